/*
 * Checks how CSJAdInitManager reads its app key from <meta-data>, how init answers a missing or
 * blank key, and how setPersonalAd reaches TTAdSdk. The helpers app and logs are shared with the
 * module's other test classes.
 */
package io.dcloud.feature.ad.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import io.dcloud.common.adapter.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CSJAdInitManagerTest {
    static final String PERSONAL_1 = "[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]";
    static final String PERSONAL_0 = "[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]";

    /**
     * Records each answer as one entry, "success" or the code, a space and the message, so one
     * assertion checks both the answers and their order.
     */
    static class Callback extends ArrayList<String> implements TTAdSdk.InitCallback {
        @Override
        public void success() {
            add("success");
        }

        @Override
        public void fail(int code, String msg) {
            add(code + " " + msg);
        }
    }

    /**
     * Arguments alternate name and value, so an odd count throws at metaPairs[i + 1]. Each call
     * replaces the whole bundle, dropping earlier keys.
     */
    static Application app(String... metaPairs) {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfo.sApplicationContext = app;
        Bundle meta = new Bundle();
        for (int i = 0; i < metaPairs.length; i += 2) {
            meta.putString(metaPairs[i], metaPairs[i + 1]);
        }
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        return app;
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void appKeyIsReadAgainWhileEmptyAndInitFailsWithoutUsableKey() {
        CSJAdInitManager manager = CSJAdInitManager.getInstance();
        Callback results = new Callback();
        Application app = app();
        assertTrue(manager.isAppKeyNull());
        manager.init(app, results);
        // A missing key is expected to fail with -9999 and an empty message; that comes from the
        // manager, since TTAdSdk.init answers blank ids with 4000.
        assertEquals(List.of("-9999 "), results);

        app("UNIAD_CSJ_APPID", "5001");
        // After the earlier miss the key is looked up again, so replacing the meta-data now gives
        // "5001".
        assertFalse(manager.isAppKeyNull());
        assertEquals("5001", manager.getAppKey());

        // Spaces are not empty for PdrUtil.isEmpty, so the key is passed on and TTAdSdk.init,
        // which trims it, rejects it with 4000.
        app("UNIAD_CSJ_APPID", "  ");
        manager.init(app, results);
        assertEquals(List.of("-9999 ", "4000 appId is blank"), results);
        // The failure is also logged under the empty tag, with the code directly followed by the
        // message.
        assertEquals(List.of("4000appId is blank"), logs(""));
        assertFalse(TTAdSdk.isInitSuccess());
    }

    @Test
    public void setPersonalAdHandsTheSdkOneOrZero() {
        CSJAdInitManager.getInstance().setPersonalAd(true);
        CSJAdInitManager.getInstance().setPersonalAd(false);
        // updateAdConfig logs whether or not a config was started, so this holds without init.
        assertEquals(List.of("updateAdConfig data=" + PERSONAL_1, "updateAdConfig data=" + PERSONAL_0), logs("TTAdSdk"));
    }
}
