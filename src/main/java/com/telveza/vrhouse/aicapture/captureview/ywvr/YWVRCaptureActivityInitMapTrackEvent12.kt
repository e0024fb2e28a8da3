/*
 * Animates the map view's progress to 100, the normal-tracking value, and does nothing if the
 * binding or view is null.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

internal class YWVRCaptureActivityInitMapTrackEvent12(private val outer: YWVRCaptureActivityInitMapTrackEvent1) :
    Runnable {
    override fun run() {
        outer.activity.mBinding?.captureDrawerMain?.captureMainKfmap?.smoothToProgress(100)
    }
}
