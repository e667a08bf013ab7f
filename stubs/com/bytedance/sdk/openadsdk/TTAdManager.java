// Stand-in for the Pangle ad SDK's manager: reports the stand-in's versions.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public String getSDKVersion() {
        // A fixed string here, unlike Pangle's manager, which reports the SDK's real version.
        return "stand-in 1.0";
    }

    public String getPluginVersion() {
        return "stand-in plugin 1.0";
    }
}
