// Stand-in for the Insta360 camera SDK (not served by any registry): called members only, answering from the
// stand-in camera (CameraStandIn) over HTTP.
package com.melsatra.sdkcamera.camera.callback;

public interface ICameraOperateCallback {
    void onSuccessful();

    void onFailed();

    void onCameraConnectError();
}
