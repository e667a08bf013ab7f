// Stand-in for the host runtime's webview interface.
package io.dcloud.common.DHInterface;

public interface IWebview {
    IFrameView obtainFrameView();
}
