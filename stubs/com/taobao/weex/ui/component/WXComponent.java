// Stand-in for the Weex engine's component: makes its host view, keeps its measurement and logs the events it fires.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.layout.ContentBoxMeasurement;
import com.taobao.weex.ui.action.BasicComponentData;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance instance;
    private final String ref;
    private ContentBoxMeasurement contentBoxMeasurement;
    private T hostView;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this.instance = instance;
        this.ref = basicComponentData.mRef;
    }

    public WXSDKInstance getInstance() {
        return instance;
    }

    public void setContentBoxMeasurement(ContentBoxMeasurement contentBoxMeasurement) {
        this.contentBoxMeasurement = contentBoxMeasurement;
    }

    // host
    public ContentBoxMeasurement getContentBoxMeasurement() {
        return contentBoxMeasurement;
    }

    protected abstract T initComponentHostView(Context context);

    // host
    public void createView() {
        hostView = initComponentHostView(instance.getContext());
    }

    public T getHostView() {
        return hostView;
    }

    public void fireEvent(String type) {
        // This stub only logs the event, unlike Weex, whose fireEvent delivers it to the page's
        // JavaScript listeners.
        Log.i("WXComponent", ref + " " + type);
    }
}
