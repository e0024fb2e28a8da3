/*
 * Opens a countdown dialog showing the activity's delayTake minus one, and passes the user's
 * result to ClickTakeDelayResult, which writes the new delay back.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.ParamCommand

internal class ClickTakeDelayAction(val activity: YWVRCaptureActivity) : Action0 {
    override fun call() {
        DlgManager.openCountDown(
            activity as FragmentActivity,
            (activity.delayTake - 1).toString(),
            ParamCommand(ClickTakeDelayResult(this))
        )
    }
}
