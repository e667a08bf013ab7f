// Stand-in for the Weex engine's container component, a parent type only.
package com.taobao.weex.ui.component;

import android.view.ViewGroup;

/**
 * This stub extends nothing, whereas Weex's container is itself a WXComponent.
 */
public abstract class WXVContainer<T extends ViewGroup> {
}
