/*
 * Builds a two-button text dialog, sets its body and both button labels, and shows it through the
 * activity's fragment manager.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import com.telveza.widget.middle.MiddleDialogForYWVR
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.ParamCommand

internal class YWVRCaptureActivityClickComplete1(val activity: YWVRCaptureActivity) : Action0 {
    override fun call() {
        val dialog = MiddleDialogForYWVR.instance(MiddleDialogForYWVR.DialogTypeForYWVR.TEXT_BUTTON_TWO).apply {
            middleText.set("是否完成本次采集？")
            activeText.set("完成采集")
            inactiveText.set("继续采集")
        }

        val manager = activity.supportFragmentManager
        // The dialog's Pair result goes to YWVRCaptureActivityClickComplete12, whose first value
        // is the button code that decides whether capture ends.
        dialog.toShow(manager, ParamCommand(YWVRCaptureActivityClickComplete12(this)))
    }
}
