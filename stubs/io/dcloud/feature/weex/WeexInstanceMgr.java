// Stand-in for the host runtime's Weex instance registry: the webview that the host registered for an instance.
package io.dcloud.feature.weex;

import com.taobao.weex.WXSDKInstance;

import io.dcloud.common.DHInterface.IWebview;

import java.util.Map;
import java.util.WeakHashMap;

public class WeexInstanceMgr {
    private static final WeexInstanceMgr SELF = new WeexInstanceMgr();
    private final Map<WXSDKInstance, IWebview> webviews = new WeakHashMap<>();

    public static WeexInstanceMgr self() {
        return SELF;
    }

    // host
    public void registerWebview(WXSDKInstance instance, IWebview webview) {
        webviews.put(instance, webview);
    }

    public IWebview findWebview(WXSDKInstance instance) {
        return webviews.get(instance);
    }
}
