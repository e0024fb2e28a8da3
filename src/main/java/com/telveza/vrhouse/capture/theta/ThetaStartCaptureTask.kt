/*
 * Each run builds a fresh request and HttpPostStringTask, so the Runnable can be handed to an
 * executor more than once; the URL comes from camera.executePath.
 */
package com.telveza.vrhouse.capture.theta

import com.telveza.vrhouse.capture.exchange.CameraTaskParams
import com.telveza.vrhouse.capture.exchange.HttpPostStringTask

/**
 * Posts camera.startCapture with no parameters, and ThetaStartCaptureCallback handles the reply.
 */
class ThetaStartCaptureTask(private val camera: ThetaCamera) : Runnable {
    override fun run() {
        val startCaptureTask = HttpPostStringTask(ThetaStartCaptureCallback(camera))
        startCaptureTask.execute(
            CameraTaskParams(
                camera.createUrl(camera.executePath),
                camera.buildCommand("camera.startCapture", null)
            )
        )
    }

}
