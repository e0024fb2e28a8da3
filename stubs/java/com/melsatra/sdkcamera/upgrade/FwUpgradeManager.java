// Stand-in for the Insta360 camera SDK (not served by any registry): called members only, answering from the
// stand-in camera (CameraStandIn) over HTTP.
// The firmware file is read in parts as if sent to the camera; the stand-in camera keeps no firmware.
package com.melsatra.sdkcamera.upgrade;

import com.telveza.vrhouse.stubs.CameraLink;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FwUpgradeManager {
    private static final FwUpgradeManager INSTANCE = new FwUpgradeManager();
    private volatile boolean upgrading;
    private volatile boolean cancelled;

    public static FwUpgradeManager getInstance() {
        return INSTANCE;
    }

    public boolean isUpgrading() {
        return upgrading;
    }

    public void cancelUpgrade() {
        cancelled = true;
    }

    public void startUpgrade(String path, FwUpgradeListener listener) {
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            CameraLink.onMain(() -> listener.onUpgradeFail(-1, "firmware file not found"));
            return;
        }
        upgrading = true;
        cancelled = false;
        CameraLink.WORKER.execute(() -> {
            long sent = 0;
            byte[] part = new byte[(int) Math.max(1, file.length() / 10)];
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(part)) > 0) {
                    if (cancelled) {
                        upgrading = false;
                        CameraLink.onMain(listener::onUpgradeCancel);
                        return;
                    }
                    sent += n;
                    double p = (double) sent / file.length();
                    CameraLink.onMain(() -> listener.onUpgradeProgress(p));
                }
                upgrading = false;
                CameraLink.onMain(listener::onUpgradeSuccess);
            } catch (Exception e) {
                upgrading = false;
                CameraLink.onMain(() -> listener.onUpgradeFail(-2, e.getMessage()));
            }
        });
    }
}
