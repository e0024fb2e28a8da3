// Stand-in for the Insta360 camera SDK (not served by any registry): called members only, answering from the
// stand-in camera (CameraStandIn) over HTTP.
package com.melsatra.insta360.basecamera.camera;

import com.melsatra.sdkcamera.camera.InstaCameraManager;

public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    /** The camera InstaCameraManager has open, or null. */
    public BaseCamera getPrimaryActiveCamera(boolean includeBle) {
        int type = InstaCameraManager.getInstance().getCameraConnectedType();
        if (type == -1) return null;
        return new BaseCamera(type == 2 ? BaseCamera.ConnectType.WIFI : BaseCamera.ConnectType.USB);
    }
}
