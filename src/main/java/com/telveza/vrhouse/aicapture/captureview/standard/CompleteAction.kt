/*
 * Handles the finish-capture button by showing a two-button confirmation dialog; when the activity
 * has a non-blank layout, it first compares the captured property against it with checkLayout.
 * Each dialog's text is looked up in SPUtil under the keys completeMiddle, completeActive and
 * completeInactive, with a built-in default when the key is unset. On confirmation in the
 * matching-layout or no-layout path, PropertyDataUtil.checkPropertyData lists outstanding items
 * for the current property and floor. The capture finishes only when that list is empty; otherwise
 * a one-button reminder names the items.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.UIUtils

class CompleteAction(internal val activity: PropertyCaptureActivity) : Action0 {
    override fun call() {
        // A blank layout skips the layout comparison entirely and goes straight to the plain
        // confirmation dialog in the else branch below.
        if (activity.layout.isNotBlank()) {
            val checkResult = activity.ownViewModel.currentProperty.checkLayout(activity.layout)
            // The third component of checkLayout's result picks the dialog: true gives the plain
            // confirmation, and false gives the mismatch dialog handled by CompleteConfirmAction.
            if (checkResult.third) {
                val dlg = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
                dlg.middleText.set(SPUtil.getString("completeMiddle", UIUtils.getString(R.string.app_make_sure_capture_over)))
                dlg.activeText.set(SPUtil.getString("completeActive", UIUtils.getString(R.string.app_active_confirm)))
                dlg.inactiveText.set(SPUtil.getString("completeInactive", UIUtils.getString(R.string.app_cancel)))
                dlg.toShow(activity.supportFragmentManager, ParamCommand(Action1 {
                    // Only a first value of 0, the active button, acts; any other value leaves the
                    // capture running.
                    if (it.first == 0) {
                        val list = PropertyDataUtil.checkPropertyData(activity.propertyId, activity.ownViewModel.currentProperty, activity.ownViewModel.currentFloor)
                        if (list.isEmpty()) {
                            activity.finishCaptureProperty()
                        } else {
                            // Each item is followed by a comma, so a list of "A" and "B" becomes
                            // "A,B," and is appended to the waiting-room message.
                            var secondText = ""
                            list.forEach {
                                secondText = "$secondText$it,"
                            }
                            DlgManager.openOneButton(activity, activity.getString(R.string.app_wait_capture_room) + secondText, activity.remindParamCommand)
                        }
                    }
                }))
            } else {
                val dlg = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
                // The mismatch dialog reads the same SPUtil keys as the other branches, but its
                // fallbacks are inline string literals rather than resources.
                dlg.middleText.set(SPUtil.getString("completeMiddle", "\u60a8\u62cd\u6444\u7684\u5385\u5ba4\u6570\u91cf\u540c\u6237\u578b\u6570\u636e\u4e0d\u4e00\u81f4\u3002\u662f\u5426\u786e\u8ba4\u5b8c\u6210\u62cd\u6444?"))
                dlg.activeText.set(SPUtil.getString("completeActive", "\u786e\u8ba4\u5b8c\u6210"))
                dlg.inactiveText.set(SPUtil.getString("completeInactive", "\u7ee7\u7eed\u62cd\u6444"))
                // The confirm or continue choice is handled by CompleteConfirmAction, which
                // receives this action, not by an inline lambda.
                dlg.toShow(activity.supportFragmentManager, ParamCommand(CompleteConfirmAction(this)))
            }
        } else {
            // This branch repeats the matching-layout flow exactly, so a change to one path has to
            // be mirrored in the other.
            val dlg = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
            dlg.middleText.set(SPUtil.getString("completeMiddle", UIUtils.getString(R.string.app_make_sure_capture_over)))
            dlg.activeText.set(SPUtil.getString("completeActive", UIUtils.getString(R.string.app_active_confirm)))
            dlg.inactiveText.set(SPUtil.getString("completeInactive", UIUtils.getString(R.string.app_cancel)))
            dlg.toShow(activity.supportFragmentManager, ParamCommand(Action1 {
                if (it.first == 0) {
                    val list = PropertyDataUtil.checkPropertyData(activity.propertyId, activity.ownViewModel.currentProperty, activity.ownViewModel.currentFloor)
                    if (list.isEmpty()) {
                        activity.finishCaptureProperty()
                    } else {
                        var secondText = ""
                        list.forEach {
                            secondText = "$secondText$it,"
                        }
                        DlgManager.openOneButton(activity, activity.getString(R.string.app_wait_capture_room) + secondText, activity.remindParamCommand)
                    }
                }
            }))
        }
    }
}
