/*
 * Asks the user to confirm deleting the photo to retake, but only when clickedRecord is not set,
 * and passes the answer to YWVRCaptureActivityClickReCamera12.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.util.YWVRMiddleManager
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.ParamCommand

internal class YWVRCaptureActivityClickReCamera1(val activity: YWVRCaptureActivity) : Action0 {
    override fun call() {
        val vm = activity.ownViewModel
        // clickedObsolete is raised before the dialog opens and cleared by
        // YWVRCaptureActivityClickReCamera12 once the dialog answers, whichever button was
        // pressed.
        if (!vm.clickedRecord) {
            vm.clickedRecord = false
            vm.clickedObsolete = true

            // Show a confirmation dialog to delete obsolete (retake) photo
            YWVRMiddleManager.openTwoButton(
                activity as FragmentActivity,
                activity.getString(R.string.app_confirm_to_delete_pic),
                ParamCommand(YWVRCaptureActivityClickReCamera12(this))
            )
        }
    }
}
