// Stand-in for the Pangle ad SDK's entry point: keeps the config it is started with and logs what it receives.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {
    private static TTAdConfig config;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        if (adConfig.appId == null || adConfig.appId.trim().isEmpty()) {
            callback.fail(4000, "appId is blank");
            return;
        }
        config = adConfig;
        Log.i("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName
                + " debug=" + config.debug + " data=" + config.data);
        callback.success();
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return config == null ? null : new TTAdManager();
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null) {
            config.data = adConfig.data;
        }
        Log.i("TTAdSdk", "updateAdConfig data=" + adConfig.data);
    }
}
