// Stand-in for the Insta360 camera SDK (not served by any registry): called members only, answering from the
// stand-in camera (CameraStandIn) over HTTP.
package com.melsatra.sdkcamera.camera.resolution;

public enum PreviewStreamResolution {
    STREAM_1440_720_30FPS
}
