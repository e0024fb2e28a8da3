/*
 * Turns bytes read into a percentage of totalSize kilobytes. It reports a download state only when
 * the whole percent changes, keeping the last value in camera.photoIndex.
 */
package com.telveza.vrhouse.capture.theta

import com.telveza.vrhouse.capture.others.CaptureStateEnum
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener

/**
 * Reports the download percentage when it changes; totalSize is in kilobytes.
 */
class ProgressListener(
    private val stream: ProgressInputStream,
    private val camera: ThetaCamera,
    private val totalSize: Int
) : PropertyChangeListener {
    override fun propertyChange(event: PropertyChangeEvent?) {
        // A size of zero or less reports nothing, which also avoids dividing by zero.
        if (totalSize <= 0) return
        // Counts 1000 bytes per kilobyte: 512000 bytes of a 2000 KB file give 25.
        val percent = (stream.bytesRead / 1000f / totalSize * 100).toInt()
        if (percent != camera.photoIndex) {
            camera.photoIndex = percent
            camera.cameraStateListener.captureState(CaptureStateEnum.CAMERA_CAPTURE_DOWNLOAD, percent.toString())
        }
    }
}
