// Stand-in for the host runtime's ad helper: an app key from the app's <meta-data>.
package io.dcloud.feature.gg;

import io.dcloud.common.adapter.util.AndroidResources;
import io.dcloud.common.util.PdrUtil;

public class AdSplashUtil {
    public static String getAppKey(String name, String def) {
        String value = AndroidResources.getMetaValue(name);
        return PdrUtil.isEmpty(value) ? def : value;
    }
}
