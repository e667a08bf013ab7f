// Stand-in for the host runtime's manager interface.
package io.dcloud.common.DHInterface;

public interface IMgr {
    enum MgrType { FeatureMgr }

    Object processEvent(MgrType type, int event, Object args);
}
