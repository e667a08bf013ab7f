// Stand-in for the host runtime's frame view interface.
package io.dcloud.common.DHInterface;

public interface IFrameView {
    IMgr obtainWindowMgr();
}
