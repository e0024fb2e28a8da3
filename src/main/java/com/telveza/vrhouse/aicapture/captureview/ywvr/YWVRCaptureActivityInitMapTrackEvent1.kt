/*
 * Switches the view model between lost and normal tracking, and animates the map view's progress
 * to 33 for lost tracking or to 100 otherwise.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

internal class YWVRCaptureActivityInitMapTrackEvent1(val activity: YWVRCaptureActivity) :
    Function1<Boolean, Unit> {
    override operator fun invoke(b: Boolean) {
        if (b) {
            // The animation is posted to the map view's queue; when the binding or view is null it
            // is skipped, while the view model still updates.
            activity.mBinding?.captureDrawerMain?.captureMainKfmap?.post(YWVRCaptureActivityInitMapTrackEvent11(this))
            activity.ownViewModel.trackLost()
        } else {
            activity.mBinding?.captureDrawerMain?.captureMainKfmap?.post(YWVRCaptureActivityInitMapTrackEvent12(this))
            activity.ownViewModel.trackNormal()
        }
    }
}
