// Stand-in for the Insta360 camera SDK (not served by any registry): called members only, answering from the
// stand-in camera (CameraStandIn) over HTTP.
package com.melsatra.sdkcamera.upgrade;

public interface FwUpgradeListener {
    void onUpgradeProgress(double progress);

    void onUpgradeSuccess();

    void onUpgradeFail(int errorCode, String message);

    void onUpgradeCancel();
}
