/*
 * Handles the result of a room choice made while renaming an existing capture point, and ignores
 * any first value other than 0. With code 0 and an empty name it opens a two-button input dialog
 * whose result goes to RenameRoomResultCallback. With a non-empty name it adds a numbered variant
 * of that name to the activity's roomMap. It then asks the view model to rename the point
 * identified by floorName and imageFileName to that variant.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import com.telveza.vrhouse.aicapture.R
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast
import com.telveza.widget.middle.MiddleDialogForYWVR
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand

class RenameRoomCallback(private val activity: YWVRCaptureActivity, private val floorName: String, private val imageFileName: String) :
    Action1<Pair<Int, String>> {
    override fun call(param1: Pair<Int, String>) {
        if (param1.first == 0) {
            val tempAddRoomName = param1.second
            if (tempAddRoomName.isEmpty()) {//需要弹出dlg
                val dlg = MiddleDialogForYWVR.instance(MiddleDialogForYWVR.DialogTypeForYWVR.INPUT_BUTTON_TWO).apply {
                    title.set(this.getString(R.string.app_edit_room_name))
                    middleHint.set(this.getString(R.string.app_input_room_name))
                    activeText.set(this.getString(R.string.app_active_confirm))
                    inactiveText.set(this.getString(R.string.app_cancel))
                }
                dlg.toShow(activity.supportFragmentManager, ParamCommand(RenameRoomResultCallback(this)))
            } else {//用户从列表中选择,改名,这里需要去拿他的名字
                val tempRoomList = mutableListOf<String>()
                activity.roomMap.apply {
                    val collection = keys.filter {
                        it.contains(tempAddRoomName)
                    }
                    for (i in collection) {
                        tempRoomList += i
                    }
                }
                // Numbering starts at 2 and moves past the highest integer suffix found among keys
                // containing the name; blank suffixes are skipped, and non-integer ones are
                // skipped through the caught exception. Example: keys Bedroom, Bedroom2 and
                // Bedroom3 leave suffixes empty, 2 and 3, so the index ends at 4 and the new name
                // is Bedroom4.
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
                // The new entry takes the room type listed for the base name in constRoomTypesMap,
                // or default when none is listed.
                activity.roomMap[tempAddRoomName + curMinIndex] = activity.constRoomTypesMap[tempAddRoomName]?:"default"
                val newCode = tempAddRoomName + curMinIndex
                val changePointName = activity.ownViewModel.changePointName(floorName, imageFileName, newCode)
                // A false result from the view model shows the rename-failed toast and returns.
                if(!changePointName){
                    val text = activity.getString(R.string.vrkanfang_rename_fail)
                    longToast(text,ColorOfViewUnderToast.BLACK,0.15)
                    return
                }
            }
        }
    }
}
