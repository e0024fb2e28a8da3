/*
 * Lets the user change the capture countdown through a dialog seeded with the current delay.
 * delayTake stores the shown seconds plus one: an entry of "3" sets delayTake to 4 and the label
 * to "3s". Whether 0 was chosen is persisted under "useZeroToCapture".
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.util.DlgManager
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.putInSp

class TakeDelayAction(private val activity: PropertyCaptureActivity) : Action0 {
    override fun call() {
        DlgManager.openCountDown(
            activity,
            (activity.delayTake - 1).toString(),
            ParamCommand(Action1 {
                // Only a first value of 0 with non-empty text applies a change; any other result
                // leaves the delay as it is.
                if (it.first == 0) {
                    if (it.second.isNotEmpty()) {
                        activity.delayTake = it.second.toInt() + 1
                        activity.currentCaptureDelay.set("${it.second}s")
                        putInSp(it.second.toInt() == 0, "useZeroToCapture")
                    }
                }
            }), zeroCaptureMode = activity.zeroCaptureMode.toBoolean()
        )
    }
}
