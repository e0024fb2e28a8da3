/*
 * Animates the map view's progress to 33, the lost-tracking value, and does nothing if the binding
 * or view is null.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

internal class YWVRCaptureActivityInitMapTrackEvent11(private val outer: YWVRCaptureActivityInitMapTrackEvent1) :
    Runnable {
    override fun run() {
        outer.activity.mBinding?.captureDrawerMain?.captureMainKfmap?.smoothToProgress(33)
    }
}
