/*
 * Runnable that destroys the owner's preview view when one exists.
 */
package com.telveza.vrhouse.capture.insta

class InstaPlayerDestroyTask(val owner: InstaCameraAdapter) : Runnable {
    override fun run() {
        owner.previewView?.destroy()
    }
}
