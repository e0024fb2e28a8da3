/*
 * Runnable that asks the camera for the status of the pending photo. It does nothing until
 * TakePhotoManager holds a photoId.
 */
package com.telveza.vrhouse.capture.insta

object StatusPollTask : Runnable {
    override fun run() {
        if (TakePhotoManager.photoId.isNotBlank()) {
            val json = "{\"id\":\"${TakePhotoManager.photoId}\"}"
            OscClient.sendOscCommand("/osc/commands/status", json, TakePhotoManager)
        }
    }
}
