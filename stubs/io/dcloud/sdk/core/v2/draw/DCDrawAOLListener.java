// Stand-in for the host ad SDK's draw-ad listener.
package io.dcloud.sdk.core.v2.draw;

public interface DCDrawAOLListener {
    void onRenderSuccess();

    void onRenderFail();

    void onShow();

    void onClick();

    void onShowError();

    void onClosed(String closeType);

    void onStart();

    void onPause();

    void onResume();

    void onEnd();
}
