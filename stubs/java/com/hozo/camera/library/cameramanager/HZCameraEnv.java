// Stand-in for the Hozo camera SDK (XiXun camera; not served by any registry): called members only, answering from
// the stand-in camera (CameraStandIn) over HTTP.
package com.hozo.camera.library.cameramanager;

import android.content.Context;

import com.telveza.vrhouse.stubs.CameraLink;

public class HZCameraEnv {
    private static final HZCameraEnv INSTANCE = new HZCameraEnv();
    volatile boolean connected;
    volatile String currentCameraId = "";

    public static HZCameraEnv sharedEnv() {
        return INSTANCE;
    }

    public void connect(Context context, HZICommandCommonResultCallback callback) {
        CameraLink.WORKER.execute(() -> {
            try {
                currentCameraId = CameraLink.get("/osc/info").get("serialNumber").getAsString();
                connected = true;
                CameraLink.onMain(() -> callback.onSucceed(HZCameraEvent.kConnect));
            } catch (Exception e) {
                connected = false;
                CameraLink.onMain(() -> callback.onFailed(HZCameraEvent.kConnect, -1));
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    /** Selects the camera with this serial number; only the connected one can be selected. */
    public void switchToCamera(String cameraId, HZICommandCommonResultCallback callback) {
        boolean ok = connected && cameraId.equals(currentCameraId);
        CameraLink.onMain(() -> {
            if (ok) callback.onSucceed(HZCameraEvent.kSwitchCamera);
            else callback.onFailed(HZCameraEvent.kSwitchCamera, -2);
        });
    }
}
