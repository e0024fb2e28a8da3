// Stand-in for the Insta360 camera SDK (not served by any registry): called members only, answering from the
// stand-in camera (CameraStandIn) over HTTP.
package com.melsatra.insta360.basecamera.camera;

import com.google.gson.JsonObject;
import com.telveza.vrhouse.stubs.CameraLink;

import java.util.List;
import java.util.Map;

public class BaseCamera {
    public enum ConnectType { BLE, USB, WIFI }

    private final ConnectType connectType;

    BaseCamera(ConnectType connectType) {
        this.connectType = connectType;
    }

    public ConnectType getConnectType() {
        return connectType;
    }

    /** Percent, read from the camera each time; -1 when it does not answer. */
    public int getBatteryLevel() {
        try {
            return (int) Math.round(CameraLink.post("/osc/state", Map.of()).getAsJsonObject("state").get("batteryLevel").getAsDouble() * 100);
        } catch (Exception e) {
            return -1;
        }
    }

    public long getStorageFreeSpace() {
        return storage("remainingSpace");
    }

    public long getStorageTotalSpace() {
        return storage("totalSpace");
    }

    private long storage(String name) {
        try {
            JsonObject options = CameraLink.command("camera.getOptions", Map.of("optionNames", List.of(name)))
                    .getAsJsonObject("results").getAsJsonObject("options");
            return options.get(name).getAsLong();
        } catch (Exception e) {
            return 0;
        }
    }
}
