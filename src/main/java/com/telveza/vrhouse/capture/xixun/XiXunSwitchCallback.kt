/*
 * Chains two SDK steps: first the result of the camera selection command, then a stitch of the
 * raw-shot folder, with both reported through StitchHighQualityListener. A failure in either step
 * arrives as onFailed with the SDK's code, and a failed rename arrives as -1.
 */
package com.telveza.vrhouse.capture.xixun

import com.hozo.camera.library.cameramanager.HZCameraEvent
import com.hozo.camera.library.cameramanager.HZICommandCommonResultCallback
import com.hozo.camera.library.photoprocessor.HZPhotoProcessor
import java.io.File

/**
 * Once the camera that took the raw shots is selected, stitches xixunImagePath again into
 * imagePath.
 */
class XiXunSwitchCallback(
    private val listener: StitchHighQualityListener,
    private val xixunImagePath: String,
    private val imagePath: String
) : HZICommandCommonResultCallback {
    /**
     * If selection fails, no stitch is started.
     */
    override fun onFailed(hzCameraEvent: HZCameraEvent, iErrorCode: Int) {
        listener.onFailed(iErrorCode)
    }

    override fun onSucceed(hzCameraEvent: HZCameraEvent) {
        // Stitching starts only after the camera is selected.
        HZPhotoProcessor.stitchPhoto(xixunImagePath, object : HZPhotoProcessor.IProcessorStitchPhotoResult {
            override fun onStitchFailed(iErrorCode: Int) {
                listener.onFailed(iErrorCode)
            }

            override fun onStitchProgress(p: Int) {
                listener.onProgress(p)
            }

            override fun onStitchSucceed(s: String) {
                // The SDK output at s is moved to imagePath. renameTo returns false instead of
                // throwing; in that case -1 is reported and the stitched file stays at s.
                if (File(s).renameTo(File(imagePath))) listener.onSuccess(imagePath) else listener.onFailed(-1)
            }
        })
    }
}
