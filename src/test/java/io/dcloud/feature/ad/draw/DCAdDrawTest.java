/*
 * Checks DCAdDraw the way Weex drives it: measuring, the data property asking the host's window
 * manager for a draw ad, the cases that leave the host view empty, and ad events becoming
 * component events. component() builds each case with a window manager that records its last
 * request into the fields below.
 */
package io.dcloud.feature.ad.draw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.layout.ContentBoxMeasurement;
import com.taobao.weex.ui.action.BasicComponentData;

import io.dcloud.common.DHInterface.IFrameView;
import io.dcloud.common.DHInterface.IMgr;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.ad.csj.CSJAdInitManagerTest;
import io.dcloud.feature.weex.WeexInstanceMgr;
import io.dcloud.sdk.core.v2.draw.DCDrawAOL;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DCAdDrawTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private IFrameView frameView;
    private IWebview webview;
    /**
     * The last type, event and args the window manager received; null until setData asks.
     */
    private Object[] request;

    /** A component as the host creates it: answerId null registers no webview, "null" makes the window manager answer null. */
    private DCAdDraw component(String answerId) {
        WXSDKInstance instance = new WXSDKInstance(activity);
        IMgr windowMgr = (type, event, args) -> {
            request = new Object[]{type, event, args};
            // Any other answerId, the empty string included, builds a draw ad with that id; an
            // empty id makes render report failure.
            return "null".equals(answerId) ? null : new DCDrawAOL(answerId);
        };
        frameView = () -> windowMgr;
        webview = () -> frameView;
        if (answerId != null) {
            WeexInstanceMgr.self().registerWebview(instance, webview);
        }
        DCAdDraw draw = new DCAdDraw(instance, null, new BasicComponentData("draw1"));
        draw.createView();
        return draw;
    }

    @Test
    public void measuresUndefinedSidesToTheScreenAndKeepsGivenOnes() {
        ContentBoxMeasurement measurement = component("945").getContentBoxMeasurement();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // NaN width is undefined, so the width becomes WXViewUtils.getScreenWidth while the given
        // 200 stays.
        measurement.measure(Float.NaN, 200, 0, 0);
        assertEquals(metrics.widthPixels, measurement.getWidth(), 0);
        assertEquals(200, measurement.getHeight(), 0);
        // The same rule for height: NaN becomes getFullScreenHeight, read from the display metrics
        // the test compares against.
        measurement.measure(100, Float.NaN, 0, 0);
        assertEquals(100, measurement.getWidth(), 0);
        assertEquals(metrics.heightPixels, measurement.getHeight(), 0);
    }

    @Test
    public void dataAsksTheWindowManagerAndShowsTheRenderedAd() {
        DCAdDraw draw = component("945");
        draw.setData("{\"\":\"945\"}");
        AOLDrawView view = draw.getHostView();
        // processEvent runs inside setData, so the request is already recorded when these checks
        // run.
        assertEquals(IMgr.MgrType.FeatureMgr, request[0]);
        assertEquals(10, request[1]);
        Object[] args = (Object[]) request[2];
        // args holds the webview registered for the instance, an empty string, the action
        // getDrawAd, and then an Object[] of frame view and id.
        assertArrayEquals(new Object[]{webview, "", "getDrawAd"}, new Object[]{args[0], args[1], args[2]});
        assertArrayEquals(new Object[]{frameView, "945"}, (Object[]) args[3]);
        assertEquals(1, view.getChildCount());
        // The rendered ad view is the only child and is kept in adView; its MATCH_PARENT height
        // fills the component.
        assertSame(view.adView, view.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.adView.getLayoutParams().height);
        View first = view.adView;
        // A second setData swaps in a fresh ad view instead of keeping the first one.
        draw.setData("{\"\":\"945\"}");
        assertNotSame(first, view.getChildAt(0));
    }

    @Test
    public void showsNothingForEmptyDataNoWebviewNoAnswerOrFailedRender() {
        // Each pair is {answerId, data}: empty data, JSON without the "" member, no registered
        // webview, a null answer, and an empty id that makes DCDrawAOL.render call onRenderFail.
        String[][] cases = {{"945", ""}, {"945", "{}"}, {null, "{\"\":\"945\"}"}, {"null", "{\"\":\"945\"}"}, {"", "{\"\":\"\"}"}};
        for (String[] c : cases) {
            DCAdDraw draw = component(c[0]);
            draw.setData(c[1]);
            assertEquals(c[0] + " " + c[1], 0, draw.getHostView().getChildCount());
        }
    }

    @Test
    public void adEventsReachTheComponentAsWeexEvents() {
        DCAdDraw draw = component("945");
        draw.setData("{\"\":\"945\"}");
        AOLDrawView view = draw.getHostView();
        // The click goes through the listener set on the draw ad and the lifecycle calls through
        // AOLDrawView; each ends in fireEvent, logged as the ref plus the event type.
        view.getChildAt(0).performClick();
        view.onStart();
        view.onPause();
        view.onResume();
        view.onEnd();
        assertEquals(List.of("draw1 adclicked", "draw1 start", "draw1 pause", "draw1 resume", "draw1 end"),
                CSJAdInitManagerTest.logs("WXComponent"));
    }
}
