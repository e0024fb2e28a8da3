// Stand-in for the Hozo camera SDK (XiXun camera; not served by any registry): called members only, answering from
// the stand-in camera (CameraStandIn) over HTTP.
package com.hozo.camera.library.cameramanager;

import com.google.gson.JsonObject;
import com.telveza.vrhouse.stubs.CameraLink;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * Serves the camera's reset, photo and live-preview calls, with HTTP work on CameraLink.WORKER and
 * replies handed to CameraLink.onMain. takePhoto polls the command status every 200 ms until it
 * leaves inProgress, then downloads the file into photoDir. stopPreview closes the stream that
 * startPreview opened.
 */
public class HZCameraManager {
    private static final HZCameraManager INSTANCE = new HZCameraManager();
    private volatile InputStream preview;

    public interface HZIResetCameraPositionDelegate {
        void onFailed(HZCameraEvent event, int errorCode);

        void onRotateStart();

        void onRotateEnd();
    }

    public interface HZITakePhotoCallback {
        /** photoDir holds the camera's raw shots. */
        void onTakePhotoSucceed(String photoDir);

        void onFailed(HZCameraEvent event, int errorCode);
    }

    public interface HZIPreviewCallback {
        void onPreviewStream(InputStream stream);

        void onFailed(HZCameraEvent event, int errorCode);
    }

    public static HZCameraManager sharedManager() {
        return INSTANCE;
    }

    /** The stand-in camera has no motor: a connected one is at its start position at once. */
    public void resetCameraPosition(HZIResetCameraPositionDelegate delegate) {
        boolean connected = HZCameraEnv.sharedEnv().connected;
        CameraLink.onMain(() -> {
            if (!connected) {
                delegate.onFailed(HZCameraEvent.kResetPosition, -1);
                return;
            }
            delegate.onRotateStart();
            delegate.onRotateEnd();
        });
    }

    /** Takes a picture, waits until the camera has it and downloads it into photoDir. */
    public void takePhoto(String photoDir, HZITakePhotoCallback callback) {
        CameraLink.WORKER.execute(() -> {
            try {
                JsonObject reply = CameraLink.command("camera.takePicture", Map.of());
                while ("inProgress".equals(reply.get("state").getAsString())) {
                    Thread.sleep(200);
                    reply = CameraLink.post("/osc/commands/status", Map.of("id", reply.get("id").getAsString()));
                }
                String url = reply.getAsJsonObject("results").get("fileUrl").getAsString();
                CameraLink.download(url, new File(photoDir, url.substring(url.lastIndexOf('/') + 1)));
                CameraLink.onMain(() -> callback.onTakePhotoSucceed(photoDir));
            } catch (Exception e) {
                CameraLink.onMain(() -> callback.onFailed(HZCameraEvent.kTakePhoto, -1));
            }
        });
    }

    public void startPreview(HZIPreviewCallback callback) {
        CameraLink.WORKER.execute(() -> {
            try {
                preview = CameraLink.stream("camera.getLivePreview");
                InputStream stream = preview;
                CameraLink.onMain(() -> callback.onPreviewStream(stream));
            } catch (Exception e) {
                CameraLink.onMain(() -> callback.onFailed(HZCameraEvent.kPreview, -1));
            }
        });
    }

    public void stopPreview() {
        InputStream p = preview;
        preview = null;
        if (p != null) {
            try {
                p.close();
            } catch (Exception ignored) {
            }
        }
    }
}
