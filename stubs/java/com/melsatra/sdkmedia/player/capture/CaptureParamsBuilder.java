// Stand-in for the Insta360 camera SDK (not served by any registry): called members only, answering from the
// stand-in camera (CameraStandIn) over HTTP.
package com.melsatra.sdkmedia.player.capture;

import android.view.Surface;

/**
 * Collects preview render settings through chained setters that each return this, and the screen
 * ratio defaults to 2 by 1.
 */
public class CaptureParamsBuilder {
    public String cameraType = "";
    public String mediaOffset = "";
    public boolean cameraSelfie;
    public Surface renderSurface;
    public int renderWidth;
    public int renderHeight;
    public int renderModelType;
    public int ratioX = 2;
    public int ratioY = 1;
    public boolean stabEnabled;

    public CaptureParamsBuilder setCameraType(String type) { cameraType = type; return this; }

    public CaptureParamsBuilder setMediaOffset(String offset) { mediaOffset = offset; return this; }

    public CaptureParamsBuilder setCameraSelfie(boolean selfie) { cameraSelfie = selfie; return this; }

    public CaptureParamsBuilder setCameraRenderSurfaceInfo(Surface surface, int width, int height) {
        renderSurface = surface;
        renderWidth = width;
        renderHeight = height;
        return this;
    }

    public CaptureParamsBuilder setRenderModelType(int type) { renderModelType = type; return this; }

    public CaptureParamsBuilder setScreenRatio(int x, int y) { ratioX = x; ratioY = y; return this; }

    public CaptureParamsBuilder setStabEnabled(boolean enabled) { stabEnabled = enabled; return this; }
}
