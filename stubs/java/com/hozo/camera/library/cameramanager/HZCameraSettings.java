// Stand-in for the Hozo camera SDK (XiXun camera; not served by any registry): called members only, answering from
// the stand-in camera (CameraStandIn) over HTTP.
package com.hozo.camera.library.cameramanager;

import com.google.gson.JsonObject;
import com.telveza.vrhouse.stubs.CameraLink;

import java.util.List;
import java.util.Map;

/**
 * Reads firmware and system info and sets the photo mode, each on CameraLink.WORKER with results
 * handed to CameraLink.onMain. The two read calls give the model first and then onSucceed, and any
 * exception gives onFailed with -1. Bytes become GiB by dividing by 2^30 (32212254720 gives 30.0),
 * and the free percent is 0 when the total is 0.
 */
public class HZCameraSettings {
    private static final HZCameraSettings INSTANCE = new HZCameraSettings();

    public interface HZIReadFirmwareInfoCallback {
        void onFailed(HZCameraEvent event, int errorCode);

        void onFirmwareInfoReceived(HZFirmwareInfoModel model);

        void onSucceed(HZCameraEvent event);
    }

    public interface HZIReadSystemInfoCallback {
        void onFailed(HZCameraEvent event, int errorCode);

        void onSystemInfoReceived(HZSystemInfoModel model);

        void onSucceed(HZCameraEvent event);
    }

    public static HZCameraSettings sharedSettings() {
        return INSTANCE;
    }

    public void readFirmwareInfo(HZIReadFirmwareInfoCallback callback) {
        CameraLink.WORKER.execute(() -> {
            try {
                JsonObject info = CameraLink.get("/osc/info");
                HZFirmwareInfoModel model = new HZFirmwareInfoModel();
                model.mSNNumber = info.get("serialNumber").getAsString();
                model.mFirmwareVersion = info.get("firmwareVersion").getAsString();
                CameraLink.onMain(() -> {
                    callback.onFirmwareInfoReceived(model);
                    callback.onSucceed(HZCameraEvent.kReadFirmwareInfo);
                });
            } catch (Exception e) {
                CameraLink.onMain(() -> callback.onFailed(HZCameraEvent.kReadFirmwareInfo, -1));
            }
        });
    }

    public void setTakingPhotoMode(HZCameraStateModel.HZTakingPhotoMode mode, HZICommandCommonResultCallback callback) {
        CameraLink.WORKER.execute(() -> {
            try {
                CameraLink.command("camera.setOptions", Map.of("options", Map.of("_takingPhotoMode", mode.name())));
                CameraLink.onMain(() -> callback.onSucceed(HZCameraEvent.kSetTakingPhotoMode));
            } catch (Exception e) {
                CameraLink.onMain(() -> callback.onFailed(HZCameraEvent.kSetTakingPhotoMode, -1));
            }
        });
    }

    public void getSystemInfo(HZIReadSystemInfoCallback callback) {
        CameraLink.WORKER.execute(() -> {
            try {
                JsonObject state = CameraLink.post("/osc/state", Map.of()).getAsJsonObject("state");
                JsonObject options = CameraLink.command("camera.getOptions", Map.of("optionNames", List.of("totalSpace", "remainingSpace")))
                        .getAsJsonObject("results").getAsJsonObject("options");
                double total = options.get("totalSpace").getAsDouble();
                double free = options.get("remainingSpace").getAsDouble();
                HZSystemInfoModel model = new HZSystemInfoModel();
                model.mBatteryPercent = (int) Math.round(state.get("batteryLevel").getAsDouble() * 100);
                model.mMemoryFreeSpacePercent = total == 0 ? 0 : (int) (free * 100 / total);
                model.totalMemorySpaceWithUnitG = (float) (total / (1 << 30));
                model.freeMemorySpaceWithUnitG = (float) (free / (1 << 30));
                CameraLink.onMain(() -> {
                    callback.onSystemInfoReceived(model);
                    callback.onSucceed(HZCameraEvent.kReadSystemInfo);
                });
            } catch (Exception e) {
                CameraLink.onMain(() -> callback.onFailed(HZCameraEvent.kReadSystemInfo, -1));
            }
        });
    }
}
