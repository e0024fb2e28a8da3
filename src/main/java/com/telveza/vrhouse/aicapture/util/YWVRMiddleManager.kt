/*
 * Builds and shows preset MiddleDialogForYWVR dialogs from a FragmentActivity. Each method creates
 * a one- or two-button dialog instance, fills its text fields from string resources and the
 * caller's text, then calls toShow with the activity's supportFragmentManager and the caller's
 * resultCommand, which receives the dialog's Pair<Int, String> result.
 */
package com.telveza.vrhouse.aicapture.util

import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.aicapture.R
import com.telveza.widget.middle.MiddleDialogForYWVR
import com.ralmedex.stone.action.ParamCommand
import kotlin.Pair

object YWVRMiddleManager {

    /**
     * Two-button dialog whose buttons read as confirm-restart-camera and cancel-to-capture; unlike
     * openTwoButton, it passes false as a second argument to instance.
     */
    fun openRestartCamera(
        context: FragmentActivity,
        text: String,
        resultCommand: ParamCommand<Pair<Int, String>>
    ) {
        val ywvr =
            MiddleDialogForYWVR.instance(MiddleDialogForYWVR.DialogTypeForYWVR.TEXT_BUTTON_TWO, false)
        ywvr.activeText.set(context.getString(R.string.app_confirm_restart_camera))
        ywvr.inactiveText.set(context.getString(R.string.app_cancel_to_capture))
        ywvr.title.set(text)
        ywvr.toShow(context.supportFragmentManager, resultCommand)
    }

    fun openOneButton(
        context: FragmentActivity,
        text: String,
        resultCommand: ParamCommand<Pair<Int, String>>
    ) {
        val ywvr = MiddleDialogForYWVR.instance(MiddleDialogForYWVR.DialogTypeForYWVR.TEXT_BUTTON_ONE)
        ywvr.activeText.set(context.getString(R.string.app_active_confirm))
        ywvr.title.set(text)
        ywvr.toShow(context.supportFragmentManager, resultCommand)
    }

    /**
     * Same dialog type as openOneButton, but the caller's text goes into middleText, and the title
     * is fixed to the app_take_error string.
     */
    fun openOneButtonTextAlignLeft(
        context: FragmentActivity,
        text: String,
        resultCommand: ParamCommand<Pair<Int, String>>
    ) {
        val ywvr = MiddleDialogForYWVR.instance(MiddleDialogForYWVR.DialogTypeForYWVR.TEXT_BUTTON_ONE)
        ywvr.activeText.set(context.getString(R.string.app_active_confirm))
        ywvr.middleText.set(text)
        ywvr.title.set(context.getString(R.string.app_take_error))
        ywvr.toShow(context.supportFragmentManager, resultCommand)
    }

    /**
     * Generic confirm and cancel dialog with the caller's text as its title.
     */
    fun openTwoButton(
        context: FragmentActivity,
        text: String,
        resultCommand: ParamCommand<Pair<Int, String>>
    ) {
        val ywvr = MiddleDialogForYWVR.instance(MiddleDialogForYWVR.DialogTypeForYWVR.TEXT_BUTTON_TWO)
        ywvr.activeText.set(context.getString(R.string.app_active_confirm))
        ywvr.inactiveText.set(context.getString(R.string.app_cancel))
        ywvr.title.set(text)
        ywvr.toShow(context.supportFragmentManager, resultCommand)
    }
}
