/*
 * Takes the HTTP connection returned by a camera.getImage request and starts the image download on
 * BackgroundExecutor. A null connection and a failed request are both reported to the camera's
 * listener as CAMERA_DOWNLOAD_ERROR.
 */
package com.telveza.vrhouse.capture.theta

import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.utils.BackgroundExecutor
import java.net.HttpURLConnection

internal class DownloadCallback(val camera: ThetaCamera) : ResponseCallback<Any?> {

    override fun onSuccess(response: Any?) {
        // A null response counts as a failed download and is not thrown.
        val connection = response as HttpURLConnection?
        if (connection != null) {
            BackgroundExecutor.execute(ImageDownloadTask(this, connection))
        } else {
            camera.cameraStateListener.onError(
                CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, "照片下载失败"
            )
        }
    }

    override fun onError(error: Exception) {
        camera.cameraStateListener.onError(
            CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, "照片下载失败:" + error.message
        )
    }
}
