/*
 * Handles the shutter button, deciding between starting a capture and asking for a room first. A
 * capture starts only when the current room name differs from lastRoomName and is not the
 * placeholder. Before the timer starts, a low battery triggers a warning, and checkCanCapture can
 * divert to a floor or stairs dialog handled by RoomFloorAction. Otherwise the room list dialog
 * opens, and lastRoomName is reset so the next press after picking a room can pass the check.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.widget.ItemRoomViewModel
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.ParamCommand

class TakeBtnAction(internal val activity: PropertyCaptureActivity) : Action0 {
    override fun call() {
        // With noRoomName set to the string "true", an unchanged or unchosen room is named by
        // number; roomSize 3 gives "4".
        if (activity.noRoomName == "true" && (activity.lastRoomName == activity.currentRoomName.get() || activity.currentRoomName.get() == activity.getString(R.string.app_choose_please))) {
            activity.currentRoomName.set((activity.ownViewModel.currentProperty.roomSize + 1).toString())
        }
        if (activity.lastRoomName != activity.currentRoomName.get() && activity.currentRoomName.get() != activity.getString(R.string.app_choose_please)) {
            // A missing binding or battery view defaults to 20, which is not below the threshold,
            // so no warning appears.
            val batteryProgress = activity.mBinding?.captureDrawerMain?.captureMainKfmap?.batteryView?.progress ?: 20
            if (batteryProgress < 20) {
                // The warning does not stop the capture; execution continues to the checks below.
                DlgManager.openOneButton(
                    activity,
                    activity.getString(R.string.vrkanfang_camera_battery_low_20),
                    activity.remindParamCommand
                )
            }
            // 检查是否需要提醒换空间
            if (activity.ownViewModel.checkCanCapture()) {
                // delayTake is the shown delay plus one, as set by TakeDelayAction.
                activity.startTakeTimer(activity.delayTake)
            } else {
                val dlg = MiddleDialog.instance(MiddleDialog.DialogType.WITH_MORE_BUTTON)
                dlg.title.set(activity.getString(R.string.app_change_altitude_dialog_text))
                dlg.btns = mutableListOf(
                    activity.getString(R.string.app_on_louti),
                    activity.getString(R.string.app_new_floor),
                    activity.getString(R.string.app_floor_cancel)
                )
                // RoomFloorAction receives this action and handles the choice among the three
                // buttons.
                dlg.toShow(activity.supportFragmentManager, ParamCommand(RoomFloorAction(this)))
            }
        } else {
            val roomData = activity.ownViewModel.getShowRoomMap(activity.roomMap)
            val list = mutableListOf<ItemRoomViewModel>()
            roomData.forEach {
                // Map values are converted with toInt, so each value must be a numeric string.
                list.add(ItemRoomViewModel(it.key, it.value.toInt()))
            }
            val roomName = activity.mBinding?.captureDrawerMain?.captureCurrentRoom?.text.toString()
            DlgManager.openRoomList(
                activity,
                list,
                roomName,
                true,
                null,
                activity.roomSelectParamCommand
            )
            // Resetting to the placeholder makes any real room picked next differ from
            // lastRoomName, so the following press captures.
            activity.lastRoomName = activity.getString(R.string.app_choose_please)
        }
    }
}
