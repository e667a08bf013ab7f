/*
 * Checks that init called off the main thread answers only once the main looper runs. It also
 * checks that the SDK starts with the key, app label, debug flag and stored personal-ad choice,
 * and that a later init answers success without starting again.
 */
package io.dcloud.feature.ad.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import io.dcloud.feature.ad.utils.AdUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CSJAdInitStartTest {

    private final CSJAdInitManagerTest.Callback results = new CSJAdInitManagerTest.Callback();

    @Test
    public void startsSdkOnMainLooperWithKeyLabelDebugAndStoredFlagThenOnlyOnce() throws Exception {
        Application app = CSJAdInitManagerTest.app("UNIAD_CSJ_APPID", "5001", "UNIAD_CSJ_DEBUG", "true");
        // commit writes synchronously, so init already reads the stored false and passes
        // personal_ads_type "0".
        app.getSharedPreferences(AdUtils.SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(AdUtils.KEY_PERSONAL_AD, false).commit();
        Thread thread = new Thread(() -> CSJAdInitManager.getInstance().init(app, results));
        thread.start();
        thread.join();
        // Joining the worker thread does not run the main looper, so no answer has arrived yet.
        assertTrue(results.isEmpty());

        // Idling runs the pending start; the second init, on the main thread, then answers at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
        CSJAdInitManager.getInstance().init(app, results);
        assertEquals(List.of("success", "success"), results);
        // One init line proves a single start: the debug flag comes from UNIAD_CSJ_DEBUG and the
        // label from LoadAppUtils.getAppName.
        assertEquals(List.of("init appId=5001 appName=org.robolectric.default debug=true data=" + CSJAdInitManagerTest.PERSONAL_0), CSJAdInitManagerTest.logs("TTAdSdk"));
    }
}
