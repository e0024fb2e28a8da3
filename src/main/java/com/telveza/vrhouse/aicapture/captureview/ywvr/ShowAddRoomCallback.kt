/*
 * Reacts to the room picker's result in the capture screen by changing the activity's current
 * room. Code -1 opens the room list built from the view model's shown subset of roomMap, with the
 * current room label as the selection and roomSelectParamCommand receiving the pick. Code 0 with
 * an empty name opens a dialog for a typed room name; with a non-empty name it derives a numbered
 * name from that base name. In both code 0 paths the name is put into roomMap and set as
 * currentRoomName. Other codes do nothing.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.widget.ItemRoomViewModel
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.middle.MiddleDialogForYWVR
import com.telveza.widget.shortToast
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand

class ShowAddRoomCallback(private val activity: YWVRCaptureActivity) : Action1<Pair<Int, String>> {
    override fun call(param1: Pair<Int, String>) {
        val code = param1.first
        when (code) {
            -1 -> {
                DlgManager.openRoomList(
                    activity,
                    activity.ownViewModel.getShowRoomMap(activity.roomMap)
                        .map { ItemRoomViewModel(it.key, it.value) }.toMutableList(),
                    activity.mBinding?.captureDrawerMain?.captureCurrentRoom?.text.toString(),
                    true, null, activity.roomSelectParamCommand
                )

            }
            0 -> {
                val tempAddRoomName = param1.second
                if (tempAddRoomName.isEmpty()) {//需要弹出dlg
                    val dlg =
                        MiddleDialogForYWVR.instance(MiddleDialogForYWVR.DialogTypeForYWVR.INPUT_BUTTON_TWO)
                            .apply {
                                title.set(this.getString(R.string.app_add_room))
                                middleHint.set(this.getString(R.string.app_please_input_room_name))
                                activeText.set(this.getString(R.string.app_active_confirm))
                                inactiveText.set(this.getString(R.string.app_cancel))
                            }
                    dlg.toShow(
                        activity.supportFragmentManager,
                        ParamCommand(Action1<Pair<Int, String>> {
                            // Only the confirm result (0) is acted on; a blank typed name shows a
                            // toast and leaves the current room unchanged.
                            if (it.first == 0) {
                                if (it.second.isBlank()) {
                                    val text =
                                        activity.getString(R.string.app_toast_name_empty)
                                    shortToast(text, ColorOfViewUnderToast.BLACK, 0.2)
                                } else {
                                    // A typed name that is already a key keeps its existing room
                                    // type; only a new name is added with default.
                                    if (!activity.roomMap.keys.contains(it.second)) {
                                        activity.roomMap[it.second] = "default"
                                    }
                                    activity.currentRoomName.set(it.second)
                                }
                            }
                        })
                    )
                } else {//用户从列表中选择，这里需要取其名字
                    val tempRoomList = mutableListOf<String>()
                    activity.roomMap.apply {
                        val collection = keys.filter {
                            it.contains(tempAddRoomName)
                        }
                        for (i in collection) {
                            tempRoomList += i
                        }
                    }
                    // Uses the same numbering as the rename flow: it starts at 2 and steps past
                    // the largest integer suffix among keys that contain the chosen name. Example:
                    // choosing Kitchen when only Kitchen is in the map leaves the index at 2,
                    // giving Kitchen2.
                    var curMinIndex = 2
                    for (i in tempRoomList) {
                        val split = i.replace(tempAddRoomName, "")
                        try {
                            if (split.isNotBlank() && split.toInt() >= curMinIndex) {
                                curMinIndex = split.toInt() + 1
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // The numbered name is stored with the base name's room type from
                    // constRoomTypesMap, falling back to default. It is stored before it becomes
                    // the current room.
                    activity.roomMap[tempAddRoomName + curMinIndex] =
                        activity.constRoomTypesMap[tempAddRoomName] ?: "default"
                    val newCode = tempAddRoomName + curMinIndex
                    activity.currentRoomName.set(newCode)
                }
            }
            else -> return
        }
    }

}
