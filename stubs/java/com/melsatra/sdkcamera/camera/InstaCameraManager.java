// Stand-in for the Insta360 camera SDK (not served by any registry): called members only, answering from the
// stand-in camera (CameraStandIn) over HTTP.
package com.melsatra.sdkcamera.camera;

import com.google.gson.JsonObject;
import com.melsatra.sdkcamera.camera.callback.ICameraChangedCallback;
import com.melsatra.sdkcamera.camera.callback.ICameraOperateCallback;
import com.melsatra.sdkcamera.camera.callback.IPreviewStatusListener;
import com.melsatra.sdkcamera.camera.resolution.PreviewStreamResolution;
import com.telveza.vrhouse.stubs.CameraLink;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks one camera connection. openCamera reads the camera model over CameraLink, sets
 * connectedType and notifies every registered ICameraChangedCallback. closeCamera closes any
 * preview, resets connectedType to -1 and notifies them with false. The preview listener hears
 * onOpening on the worker thread and its other states through CameraLink.onMain, and formatStorage
 * refuses while connectedType is -1.
 */
public class InstaCameraManager {
    private static final InstaCameraManager INSTANCE = new InstaCameraManager();
    private final List<ICameraChangedCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile int connectedType = -1;
    private volatile String cameraType = "";
    private volatile IPreviewStatusListener previewListener;
    private volatile InputStream preview;
    private volatile Object pipeline;

    public static InstaCameraManager getInstance() {
        return INSTANCE;
    }

    /** -1 while no camera is connected, else the connect type given to openCamera. */
    public int getCameraConnectedType() {
        return connectedType;
    }

    public String getCameraHttpPrefix() {
        return CameraLink.baseUrl();
    }

    public void registerCameraChangedCallback(ICameraChangedCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void openCamera(int connectType) {
        CameraLink.WORKER.execute(() -> {
            try {
                JsonObject info = CameraLink.get("/osc/info");
                cameraType = info.get("model").getAsString();
                connectedType = connectType;
                CameraLink.onMain(() -> {
                    for (ICameraChangedCallback c : callbacks) c.onCameraStatusChanged(true);
                });
            } catch (Exception e) {
                connectedType = -1;
                CameraLink.onMain(() -> {
                    for (ICameraChangedCallback c : callbacks) c.onCameraConnectError(-1);
                });
            }
        });
    }

    public void closeCamera() {
        closePreviewStream();
        connectedType = -1;
        CameraLink.onMain(() -> {
            for (ICameraChangedCallback c : callbacks) c.onCameraStatusChanged(false);
        });
    }

    public void setPreviewStatusChangedListener(IPreviewStatusListener listener) {
        previewListener = listener;
    }

    public void startPreviewStream(PreviewStreamResolution resolution) {
        IPreviewStatusListener listener = previewListener;
        CameraLink.WORKER.execute(() -> {
            if (listener != null) listener.onOpening();
            try {
                preview = CameraLink.stream("camera.getLivePreview");
                if (listener != null) CameraLink.onMain(listener::onOpened);
            } catch (Exception e) {
                if (listener != null) CameraLink.onMain(listener::onError);
            }
        });
    }

    public void closePreviewStream() {
        InputStream p = preview;
        preview = null;
        if (p != null) {
            try {
                p.close();
            } catch (Exception ignored) {
            }
            IPreviewStatusListener listener = previewListener;
            if (listener != null) CameraLink.onMain(listener::onIdle);
        }
    }

    public void setStreamEncode() {
    }

    public void setPipeline(Object pipeline) {
        this.pipeline = pipeline;
    }

    public String getCameraType() {
        return cameraType;
    }

    /**
     * Always empty here, while the SDK returns the connected camera's lens offset.
     */
    public String getMediaOffset() {
        return "";
    }

    public boolean isCameraSelfie() {
        return false;
    }

    /** Wipes every file on the camera. */
    public void formatStorage(ICameraOperateCallback callback) {
        if (connectedType == -1) {
            CameraLink.onMain(callback::onCameraConnectError);
            return;
        }
        CameraLink.WORKER.execute(() -> {
            try {
                CameraLink.command("camera.delete", Map.of("fileUrls", List.of("all")));
                CameraLink.onMain(callback::onSuccessful);
            } catch (Exception e) {
                CameraLink.onMain(callback::onFailed);
            }
        });
    }
}
