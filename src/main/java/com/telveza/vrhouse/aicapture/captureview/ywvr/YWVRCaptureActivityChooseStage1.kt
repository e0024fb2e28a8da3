/*
 * Opens the bottom archive-stage picker with a preselected stage and hands the picked stage to
 * YWVRCaptureActivityChooseStage11, which stores it back into the view model.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.aicapture.snapshot.BottomSelectArchiveDialog
import com.telveza.vrhouse.aicapture.snapshot.SnapShotUtil
import com.ralmedex.stone.action.Action0

internal class YWVRCaptureActivityChooseStage1(val activity: YWVRCaptureActivity) : Action0 {
    override fun call() {
        var chosen = activity.ownViewModel.currentSnapShot.get()
        // With no current snapshot, the first snapshot's subStage is used, or an empty string when
        // there are no snapshots or that subStage is null.
        if (chosen == null) {
            val name = SnapShotUtil.snapShots.firstOrNull()?.subStage
            chosen = name ?: ""
        }
        BottomSelectArchiveDialog(
            chosen,
            YWVRCaptureActivityChooseStage11(this)
        ).openChooseStage(activity as FragmentActivity)
    }
}
