// Stand-in for the Insta360 camera SDK (not served by any registry): called members only, answering from the
// stand-in camera (CameraStandIn) over HTTP.
package com.melsatra.sdkmedia.export;

public interface IExportCallback {
    void onSuccess();

    void onFail(int errorCode, String errorMsg);

    void onCancel();
}
