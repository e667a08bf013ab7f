// Stand-in for the host runtime's app helper: the app's label.
package io.dcloud.common.util;

import android.content.Context;

public class LoadAppUtils {
    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
