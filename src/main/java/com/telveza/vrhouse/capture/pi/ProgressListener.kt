/*
 * Follows a ProgressInputStream during a photo download. On each property change it turns the
 * bytes read into a percentage and reports it, keeping the last reported value in the camera's
 * photoIndex.
 */
package com.telveza.vrhouse.capture.pi

import com.telveza.vrhouse.capture.others.CaptureStateEnum
import com.telveza.vrhouse.capture.theta.ProgressInputStream
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener

class ProgressListener(
    val thetaCamera: ProgressInputStream,
    val camera: PiCameraManager,
    val totalSize: Int
) :
    PropertyChangeListener {
    override fun propertyChange(event: PropertyChangeEvent?) {
        // bytesRead is divided by 1000, so totalSize must be in the same units. For example,
        // 2,500,000 bytes read against a totalSize of 5000 gives 2500 / 5000 * 100 = 50.
        val myCurrent = thetaCamera.bytesRead / 1000f
        val myTotal = myCurrent / totalSize * 100
        // report only when the download percentage changes
        if (myTotal.toInt() != camera.photoIndex) {
            camera.photoIndex = myTotal.toInt()
            camera.cameraStateListener.captureState(
                CaptureStateEnum.CAMERA_CAPTURE_DOWNLOAD,
                camera.photoIndex.toString()
            )
        }
    }

}
