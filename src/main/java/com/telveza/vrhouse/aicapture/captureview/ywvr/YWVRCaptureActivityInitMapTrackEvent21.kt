/*
 * Animates the map view's progress to 100 when index is 0 and to 66 for any other index, skipping
 * it if the binding or view is null.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

internal class YWVRCaptureActivityInitMapTrackEvent21(
    private val outer: YWVRCaptureActivityInitMapTrackEvent2,
    private val index: Int
) : Runnable {
    override fun run() {
        outer.activity.mBinding?.captureDrawerMain?.captureMainKfmap?.smoothToProgress(if (index == 0) 100 else 66)
    }
}
