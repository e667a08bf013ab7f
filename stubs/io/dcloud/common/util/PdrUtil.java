// Stand-in for the host runtime's string helper; dealString hands its argument back unchanged (no decoder).
package io.dcloud.common.util;

import java.io.UnsupportedEncodingException;

public class PdrUtil {
    public static boolean isEmpty(Object value) {
        return value == null || "".equals(value);
    }

    public static String dealString(String value) throws UnsupportedEncodingException {
        return value;
    }
}
