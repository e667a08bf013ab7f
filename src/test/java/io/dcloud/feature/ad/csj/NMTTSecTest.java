/*
 * Checks that NMTTSec's custom info maps the empty key to null before the SDK starts and to
 * TTAdManager's plugin version after a successful init.
 */
package io.dcloud.feature.ad.csj;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NMTTSecTest {

    private final CSJAdInitManagerTest.Callback results = new CSJAdInitManagerTest.Callback();

    @Test
    public void customInfoIsNullBeforeStartAndPluginVersionAfter() {
        assertEquals(Collections.singletonMap("", null), new NMTTSec().NM_getCustomInfo());
        // init on the test's main thread starts the SDK before returning, so the version is
        // already there on the next line.
        CSJAdInitManager.getInstance().init(CSJAdInitManagerTest.app("UNIAD_CSJ_APPID", "5001"), results);
        assertEquals(Collections.singletonMap("", "stand-in plugin 1.0"), new NMTTSec().NM_getCustomInfo());
    }
}
