/*
 * Hosts one draw ad inside a Weex component's view. setData registers this view as the ad's
 * listener and asks the ad to render; once rendering succeeds, the ad's view replaces any children
 * and fills the layout. Click and playback callbacks are forwarded to the owning component as the
 * events adclicked, start, pause, resume and end. Render failure, show, show error and close are
 * ignored.
 */
package io.dcloud.feature.ad.draw;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.weex.ui.component.WXComponent;

import io.dcloud.sdk.core.v2.draw.DCDrawAOL;
import io.dcloud.sdk.core.v2.draw.DCDrawAOLListener;

public class AOLDrawView extends RelativeLayout implements DCDrawAOLListener {
    DCDrawAOL adEntry;
    WXComponent component;
    View adView;

    public AOLDrawView(Context context, WXComponent component) {
        super(context);
        this.component = component;
    }

    /**
     * Ignores null and the ad that is already set, so a repeated identical prop does not
     * re-render. A new ad clears the cached view so that onRenderSuccess fetches that ad's own
     * view.
     */
    public void setData(DCDrawAOL adEntry) {
        if (adEntry == null || this.adEntry == adEntry) {
            return;
        }
        this.adEntry = adEntry;
        this.adView = null;
        adEntry.setDrawAdListener(this);
        adEntry.render();
    }

    @Override
    public void onRenderSuccess() {
        // Fetches the view once per ad. getContext is cast to Activity, so the host must be
        // created with an Activity context.
        if (adView == null && adEntry != null) {
            adView = adEntry.getDrawAdView((Activity) getContext());
        }
        if (adView != null) {
            removeAllViews();
            addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onRenderFail() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClick() {
        if (component != null) {
            component.fireEvent("adclicked");
        }
    }

    @Override
    public void onShowError() {

    }

    @Override
    public void onClosed(String closeType) {

    }

    @Override
    public void onStart() {
        if (component != null) {
            component.fireEvent("start");
        }
    }

    @Override
    public void onPause() {
        if (component != null) {
            component.fireEvent("pause");
        }
    }

    @Override
    public void onResume() {
        if (component != null) {
            component.fireEvent("resume");
        }
    }

    @Override
    public void onEnd() {
        if (component != null) {
            component.fireEvent("end");
        }
    }
}
