package com.telveza.vrhouse.capture.theta

import com.telveza.vrhouse.capture.exchange.CameraTaskParams
import com.telveza.vrhouse.capture.exchange.HttpPostStringTask

/**
 * Runs on the capture scheduler. It posts camera.startCapture with no parameters, and
 * ThetaStartCaptureCallback handles the reply.
 */
class ThetaStartCaptureTask(private val owner: ThetaCamera.ThetaCaptureScheduler) : Runnable {
    override fun run() {
        val camera = owner.camera
        val startCaptureTask = HttpPostStringTask(ThetaStartCaptureCallback(camera))
        startCaptureTask.execute(
            CameraTaskParams(
                camera.createUrl(camera.executePath),
                camera.buildCommand("camera.startCapture", null)
            )
        )
    }

}
