// Stand-in for the host runtime's logger.
package io.dcloud.common.adapter.util;

import android.util.Log;

public class Logger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
