/*
 * Downloads a file over HTTP to a local path on the thread that runs the task. On success it tells
 * the TakePhotoManager through onOscResponse with a done download reply, shaped like a camera
 * answer. On failure it reports a download error to the manager's listener, if one is set.
 */
package com.telveza.vrhouse.capture.utils

import com.telveza.vrhouse.capture.insta.TakePhotoManager
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the stitched picture and reports as the camera's "camera.download" command would.
 */
class FileDownloadTask(private val localPath: String, private val remoteUrl: String, private val manager: TakePhotoManager) : Runnable {
    override fun run() {
        if (downloadFile(remoteUrl, localPath)) {
            manager.onOscResponse("{\"name\":\"camera.download\",\"state\":\"done\"}")
        } else {
            manager.stateListener?.onError(CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, "照片下载失败")
        }
    }
}

internal fun downloadFile(remoteUrl: String, localPath: String): Boolean {
    return try {
        val connection = URL(remoteUrl).openConnection() as HttpURLConnection
        // Limits only the connect step, to 6 s.
        connection.connectTimeout = 6000
        try {
            // Any status other than 200 counts as failure, and no file is written.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return false
            File(localPath).parentFile?.mkdirs()
            // Streams straight into the file and replaces any old one; use closes both streams,
            // even on error.
            connection.inputStream.use { input -> File(localPath).outputStream().use { input.copyTo(it) } }
            true
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception, including a bad URL or a connect timeout, becomes false.
        false
    }
}
