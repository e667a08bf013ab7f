// Stand-in for the host runtime's device info: the host sets the application context at start.
package io.dcloud.common.adapter.util;

import android.content.Context;

public class DeviceInfo {
    public static Context sApplicationContext;
}
