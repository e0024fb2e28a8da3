// Stand-in for the Insta360 camera SDK (not served by any registry): called members only, answering from the
// stand-in camera (CameraStandIn) over HTTP.
package com.melsatra.sdkcamera.camera.callback;

public interface ICameraChangedCallback {
    default void onCameraStatusChanged(boolean enabled) {}

    default void onCameraConnectError(int errorCode) {}

    default void onCameraBatteryLow() {}

    default void onCameraBatteryUpdate(int batteryLevel, boolean isCharging) {}

    default void onCameraStorageChanged(long freeSpace, long totalSpace) {}

    default void onCameraSDCardStateChanged(boolean enabled) {}
}
