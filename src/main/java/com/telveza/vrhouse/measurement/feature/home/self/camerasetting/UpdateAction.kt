/*
 * Handles the firmware-update action for CameraSettingFragment by showing a two-button
 * MiddleDialog on the fragment's child fragment manager. When all five stored model flags are
 * true, the dialog offers the update itself, and its confirm runs UpdateDialogConfirm. If any flag
 * is false or missing, it offers a download only, routed to UpdateDownloadOnly. Both commands
 * receive this action.
 */
package com.telveza.vrhouse.measurement.feature.home.self.camerasetting

import com.telveza.vrhouse.measurement.R
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.UIUtils

internal class UpdateAction(val fragment: CameraSettingFragment) : Action0 {

    override fun call() {
        // Each missing key reads as false, so one unset flag is enough to take the download-only
        // branch.
        if (SPUtil.getBoolean("oneRExist", false) && SPUtil.getBoolean("oneXExist", false)
            && SPUtil.getBoolean("oneX2Exist", false) && SPUtil.getBoolean("oneX3Exist", false)
            && SPUtil.getBoolean("oneRsExist", false)
        ) {
            val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
            dialog.title.set(UIUtils.getString(R.string.app_camera_firmware_update))
            dialog.middleText.set(UIUtils.getString(R.string.app_camera_firmware_update_title))
            dialog.activeText.set(UIUtils.getString(R.string.app_active_confirm))
            dialog.inactiveText.set(UIUtils.getString(R.string.app_cancel))

            // Using childFragmentManager ties the dialog to the fragment's lifecycle rather than
            // the activity's.
            dialog.toShow(fragment.childFragmentManager, ParamCommand(UpdateDialogConfirm(this)))
        } else {
            val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
            dialog.title.set(UIUtils.getString(R.string.app_camera_firmware_download))
            dialog.middleText.set(UIUtils.getString(R.string.app_camera_firmware_change_net))
            dialog.activeText.set(UIUtils.getString(R.string.app_only_download))
            dialog.inactiveText.set(UIUtils.getString(R.string.app_cancel))

            // Here the active button downloads without updating, and cancel only dismisses.
            dialog.toShow(fragment.childFragmentManager, ParamCommand(UpdateDownloadOnly(this)))
        }
    }
}
