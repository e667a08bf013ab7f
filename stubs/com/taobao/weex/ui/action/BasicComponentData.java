// Stand-in for the Weex engine's component data: the component's ref.
package com.taobao.weex.ui.action;

public class BasicComponentData {
    public final String mRef;

    // host
    public BasicComponentData(String ref) {
        mRef = ref;
    }
}
