/*
 * Names the private preferences file and key behind the personalized-ad switch, which
 * CSJAdInitStartTest writes before starting the SDK.
 */
package io.dcloud.feature.ad.utils;

import android.content.Context;

public class AdUtils {
    public static final String SP_NAME = "dcloud_ad";
    public static final String KEY_PERSONAL_AD = "personal_ad";

    /*个性化广告是否开启：取存储的开关，未存储时开启*/
    public static boolean isPersonalAdEnable(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_PERSONAL_AD, true);
    }
}
