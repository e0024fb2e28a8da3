/*
 * Runnable that resends the stored camera options through TakePhotoManager, restarting the
 * capture.
 */
package com.telveza.vrhouse.capture.insta

object PhotoRetryTask : Runnable {
    override fun run() {
        TakePhotoManager.applyCameraOptions()
    }
}
