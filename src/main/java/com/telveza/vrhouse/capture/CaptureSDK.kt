package com.telveza.vrhouse.capture

import com.telveza.vrhouse.capture.others.CaptureStateListener

/**
 * Entry point of the camera module: every capture screen gets its own delegate.
 */
object CaptureSDK {
    fun obtainDelegate(listener: CaptureStateListener): CameraDelegate = CameraDelegate(listener)
}
