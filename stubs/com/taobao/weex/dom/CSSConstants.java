// Stand-in for the Weex engine's layout constants: an undefined size is NaN.
package com.taobao.weex.dom;

public class CSSConstants {
    public static boolean isUndefined(float value) {
        return Float.isNaN(value);
    }
}
