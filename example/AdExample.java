/*
 * Plays the host for the ad module outside an app, printing each answer. It sets the app context
 * and the CSJ key, then starts the SDK through CSJAdInitManager. It then builds a Weex instance
 * whose webview's window manager answers draw-ad requests. Finally it drives a DCAdDraw component
 * through measuring, its data property, a click and the ad's lifecycle. The component finds its
 * webview through WeexInstanceMgr, so registerWebview has to run before the data property is set.
 */
package io.dcloud.feature.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.layout.ContentBoxMeasurement;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponentProp;

import io.dcloud.common.DHInterface.IFrameView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.adapter.util.DeviceInfo;
import io.dcloud.feature.ad.csj.CSJAdInitManager;
import io.dcloud.feature.ad.csj.NMTTSec;
import io.dcloud.feature.ad.draw.AOLDrawView;
import io.dcloud.feature.ad.draw.DCAdDraw;
import io.dcloud.feature.weex.WeexInstanceMgr;
import io.dcloud.sdk.core.v2.draw.DCDrawAOL;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start: does the host's part, -Dappid=… -Ddata=…, and prints what the module answers. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    @Test
    public void run() throws Exception {
        // Robolectric's captured android.util.Log output goes to stdout, so SDK log lines and
        // fired component events print among the answers.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // The meta-data lookups behind the app key read through this context, so it has to be set
        // before any of them.
        DeviceInfo.sApplicationContext = app;
        String appid = System.getProperty("appid");
        if (appid != null) {
            Bundle meta = new Bundle();
            meta.putString("UNIAD_CSJ_APPID", appid);
            // The shadow package manager's info is edited in place, and getApplicationInfo with
            // GET_META_DATA then hands back this bundle.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        }

        CSJAdInitManager manager = CSJAdInitManager.getInstance();
        manager.init(app, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                System.out.println("init: success");
            }

            @Override
            public void fail(int code, String msg) {
                System.out.println("init: fail " + code + " \"" + msg + "\"");
            }
        });
        System.out.println("app key: \"" + manager.getAppKey() + "\", isAppKeyNull: " + manager.isAppKeyNull());
        System.out.println("custom info: " + new NMTTSec().NM_getCustomInfo());
        manager.setPersonalAd(false);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WXSDKInstance instance = new WXSDKInstance(activity);
        // args is an Object[] whose index 2 is the action name and index 3 an Object[] of frame
        // view and id; data {"":"945"} yields a draw ad built with id 945.
        IFrameView frameView = () -> (type, event, args) -> {
            Object[] request = (Object[]) args;
            System.out.println("window manager: " + type + " " + event + " " + request[2]);
            return new DCDrawAOL((String) ((Object[]) request[3])[1]);
        };
        IWebview webview = () -> frameView;
        WeexInstanceMgr.self().registerWebview(instance, webview);

        DCAdDraw draw = new DCAdDraw(instance, null, new BasicComponentData("draw1"));
        draw.createView();
        ContentBoxMeasurement measurement = draw.getContentBoxMeasurement();
        // NaN counts as undefined for both sides, so the printed size is the display's width and
        // height.
        measurement.measure(Float.NaN, Float.NaN, 0, 0);
        System.out.println("measured: " + measurement.getWidth() + " x " + measurement.getHeight());
        // The data setter is found by its WXComponentProp name, as Weex binds properties;
        // getMethods lists only public methods, so the setter must be public to be reached.
        for (Method method : DCAdDraw.class.getMethods()) {
            WXComponentProp prop = method.getAnnotation(WXComponentProp.class);
            if (prop != null && prop.name().equals("data")) {
                method.invoke(draw, System.getProperty("data", ""));
            }
        }
        AOLDrawView view = draw.getHostView();
        // Empty data, data without an id, an unregistered webview, a null answer or a failed
        // render all leave the host view without children.
        if (view.getChildCount() == 0) {
            System.out.println("host view holds: nothing");
            return;
        }
        // The child is the TextView from getDrawAdView, reading "draw ad " plus the id; its click
        // and each call below fire a component event, logged as draw1 plus the event type.
        System.out.println("host view holds: " + ((TextView) view.getChildAt(0)).getText());
        view.getChildAt(0).performClick();
        view.onStart();
        view.onPause();
        view.onResume();
        view.onEnd();
    }
}
