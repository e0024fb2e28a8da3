/*
 * Streams one photo from an HTTP connection that is already set up into the manager's savePath,
 * then reports capture finish or a download error to the manager's listener. A ProgressListener is
 * attached to the wrapping ProgressInputStream before the copy starts. The connection is
 * disconnected on every path.
 */
package com.telveza.vrhouse.capture.pi

import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum
import com.telveza.vrhouse.capture.theta.ProgressInputStream

import java.io.IOException
import java.net.HttpURLConnection

class PhotoDownloadTask(private val connection: HttpURLConnection, private val camera: PiCameraManager) : Runnable {
    override fun run() {
        try {
            // An unknown length of -1 becomes 0 through integer division; 2,500,000 bytes gives
            // 2500.
            val t = connection.contentLength / 1000
            val i = connection.inputStream
            ProgressInputStream(i).use {
                val listener = ProgressListener(it, camera, t)
                it.changeSupport.addPropertyChangeListener(listener)
                // writeStreamToFile closes the stream and turns any copy failure into false
                // instead of throwing.
                if (camera.writeStreamToFile(it, camera.savePath)) {
                    camera.cameraStateListener.captureState(CaptureStateEnum.CAMERA_CAPTURE_FINISH, "拍摄完成")
                } else {
                    camera.cameraStateListener.onError(CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, "照片下载失败")
                }
            }
            // Runs after both outcomes of the copy, but not when an IOException is thrown.
            camera.photoIndex = 0
        } catch (e: IOException) {
            e.printStackTrace()
            camera.cameraStateListener.onError(CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, "照片下载失败:" + e.message)
        } finally {
            connection.disconnect()
        }
    }
}
