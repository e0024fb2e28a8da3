/*
 * Two Runnables that hand an open HTTP connection to ThetaCamera.downloadFromConnection on the
 * thread that runs them; ImageDownloadTask finds the camera through its DownloadCallback.
 */
package com.telveza.vrhouse.capture.theta

import java.net.HttpURLConnection

class DownloadTask(private val connection: HttpURLConnection, private val camera: ThetaCamera) : Runnable {
    override fun run() {
        camera.downloadFromConnection(connection)
    }
}

internal class ImageDownloadTask(private val callback: DownloadCallback, private val connection: HttpURLConnection) : Runnable {
    override fun run() {
        callback.camera.downloadFromConnection(connection)
    }
}
