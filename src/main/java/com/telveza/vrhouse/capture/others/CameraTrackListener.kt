package com.telveza.vrhouse.capture.others

import android.graphics.Bitmap

/**
 * Receives the frames of the live preview, e.g. for tracking.
 */
interface CameraTrackListener {
    fun onReceiveBitmap(bitmap: Bitmap)
}
