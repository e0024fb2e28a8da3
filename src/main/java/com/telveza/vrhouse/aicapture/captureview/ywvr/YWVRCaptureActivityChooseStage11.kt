/*
 * Stores the stage picked in the dialog as the view model's current snapshot, so the next opening
 * preselects it.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

internal class YWVRCaptureActivityChooseStage11(private val outer: YWVRCaptureActivityChooseStage1) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        outer.activity.ownViewModel.currentSnapShot.set(it)
    }
}
