/*
 * Weex component for a draw ad whose host view is an AOLDrawView. Its measurement replaces an
 * undefined width with the screen width and an undefined height with the full screen height. When
 * the data prop arrives, it parses the JSON and asks the page's window manager, through a
 * FeatureMgr event, for a draw-ad object. It then hands that object to the host view, which
 * renders it.
 */
package io.dcloud.feature.ad.draw;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.CSSConstants;
import com.taobao.weex.layout.ContentBoxMeasurement;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXViewUtils;

import io.dcloud.common.DHInterface.IMgr;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.weex.WeexInstanceMgr;
import io.dcloud.sdk.core.v2.draw.DCDrawAOL;

public class DCAdDraw extends WXComponent<AOLDrawView> {

    public DCAdDraw(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        setContentBoxMeasurement(new ContentBoxMeasurement() {
            @Override
            public void measureInternal(float width, float height, int widthMeasureMode, int heightMeasureMode) {

                // Only undefined dimensions are replaced here; when the style sets a width or
                // height, this code leaves that dimension alone.
                if (CSSConstants.isUndefined(width)) {
                    mMeasureWidth = WXViewUtils.getScreenWidth(DCAdDraw.this.getInstance().getContext());
                }
                if (CSSConstants.isUndefined(height)) {
                    mMeasureHeight = WXViewUtils.getFullScreenHeight(DCAdDraw.this.getInstance().getContext());
                }
            }

            @Override
            public void layoutBefore() {

            }

            @Override
            public void layoutAfter(float width, float height) {

            }
        });
    }

    @Override
    protected AOLDrawView initComponentHostView(Context context) {
        // Passes this component in so the view can fire click and playback events back to it.
        return new AOLDrawView(context, this);
    }


    @WXComponentProp(name = "data")
    public void setData(String data) {
        // An empty string, a null parse result or an empty object ends the call without changing
        // the host view.
        if (TextUtils.isEmpty(data)) {
            return;
        } else {
            JSONObject jo = JSON.parseObject(data);
            if (jo == null || jo.isEmpty()) {
                return;
            }
            IWebview iWebview = WeexInstanceMgr.self().findWebview(getInstance());
            Object object = null;
            if (iWebview != null) {
                // Sends event code 10 to the feature manager with the webview, the getDrawAd
                // action, the frame view and one string field of the parsed data. The returned
                // object is taken as the ad.
                object = iWebview.obtainFrameView().obtainWindowMgr()
                        .processEvent(IMgr.MgrType.FeatureMgr,
                                10,
                                new Object[]{iWebview, "",
                                        "getDrawAd", new Object[]{iWebview.obtainFrameView(), jo.getString("")}});
            }
            // With no webview or no result, the current ad stays in place. Otherwise the cast
            // assumes the feature manager returned a DCDrawAOL.
            if (object == null) {
                return;
            }
            getHostView().setData((DCDrawAOL) object);
        }
    }
}
