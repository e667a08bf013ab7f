// Stand-in for the Weex engine's view sizes, from the display metrics.
package com.taobao.weex.utils;

import android.content.Context;

public class WXViewUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getFullScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
