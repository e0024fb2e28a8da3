/*
 * Shows a two-button warning with a title through the activity's fragment manager and hands the
 * choice to YWVRCaptureActivityExitAction12.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import androidx.fragment.app.FragmentManager
import com.telveza.widget.middle.MiddleDialogForYWVR
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.ParamCommand

internal class YWVRCaptureActivityExitAction1(val activity: YWVRCaptureActivity) : Action0 {
    override fun call() {
        val dialog =
            MiddleDialogForYWVR.instance(MiddleDialogForYWVR.DialogTypeForYWVR.TEXT_BUTTON_TWO).apply {
                title.set("采集节点中")
                middleText.set("现在退出，数据将不会保留哦")
                activeText.set("继续采集")
                inactiveText.set("退出")
        }

        val sfm: FragmentManager = activity.supportFragmentManager
        // YWVRCaptureActivityExitAction12 acts only on a non-zero result code, so code 0 keeps the
        // capture going.
        dialog.toShow(sfm, ParamCommand(YWVRCaptureActivityExitAction12(this)))
    }
}
