/*
 * Renames the capture point identified by floorName and imageFileName. Result code 0 with an empty
 * string opens an input dialog whose result goes to RenameRoomInputCallback. Code 0 with a name
 * builds a numbered room name the same way AddRoomCallback does, records it in roomMap and asks
 * the view model to rename the point. On success it redraws the floor map from the current layout,
 * and other codes do nothing.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.logd

/**
 * floorName and imageFileName are fixed at construction, so each instance targets a single point.
 */
internal class RenameRoomCallback(
    val activity: PropertyCaptureActivity,
    private val floorName: String,
    private val imageFileName: String
) : Action1<Pair<Int, String>> {
    override fun call(t: Pair<Int, String>?) {
        if (t!!.first == 0) {
            if (t.second.isEmpty()) {
                val mDialogQuit = MiddleDialog.instance(MiddleDialog.DialogType.WITH_INPUT)
                mDialogQuit.title.set(activity.getString(R.string.app_edit_room_name))
                mDialogQuit.middleHint.set(activity.getString(R.string.app_input_room_name))
                mDialogQuit.activeText.set(activity.getString(R.string.app_active_confirm))
                mDialogQuit.inactiveText.set(activity.getString(R.string.app_cancel))
                mDialogQuit.toShow(
                    activity.supportFragmentManager,
                    ParamCommand(RenameRoomInputCallback(this))
                )
            } else {
                val name = t.second
                val matchNames = ArrayList<String>()
                for (it in activity.roomMap.keys) {
                    if (it.contains(name)) {
                        matchNames.add(it)
                    }
                }
                // Starts at 2 and ends one above the highest numeric suffix among keys containing
                // the name. For example, Kitchen and Kitchen3 give Kitchen4.
                var postfix = 2
                for (it in matchNames) {
                    // A key equal to the name becomes blank and is skipped, and remainders that
                    // are not numbers fail toInt inside the try and are ignored.
                    val roomName = it.replace(name, "")
                    if (roomName.isNullOrBlank()) {
                        continue
                    }
                    try {
                        val parsePostfix = roomName.toInt()
                        if (parsePostfix >= postfix) {
                            postfix = parsePostfix + 1
                        }
                    } catch (e: Exception) {
                        // suffix is not a number; skip it
                    }
                }
                // The roomMap entry is written before changePointName runs. It uses the type from
                // constRoomTypesMap for the unnumbered name, or default.
                activity.roomMap[name + postfix] = activity.constRoomTypesMap[name] ?: "default"
                val roomName =
                    name + postfix
                // A false result from changePointName only shows a failure toast, and a true
                // result leads to the map refresh.
                if (!activity.ownViewModel.changePointName(
                        floorName,
                        imageFileName,
                        roomName
                    )
                ) {
                    longToast(
                        activity.getString(R.string.vrkanfang_rename_fail),
                        ColorOfViewUnderToast.BLACK,
                        0.15
                    )
                } else {
                    // currentLayout is indexed from 0 to 3 here, so it must hold at least four
                    // values. They are passed to refreshLayout in the order 1, 0, 3, 2.
                    val roomRect =
                        activity.ownViewModel.currentProperty.currentLayout
                    logd("123KF -> ${roomRect[1]},${roomRect[0]},${roomRect[3]},${roomRect[2]}")
                    activity.mBinding?.captureDrawerMain?.captureMainKfmap?.refreshLayout(
                        roomRect[1],
                        roomRect[0],
                        roomRect[3],
                        roomRect[2]
                    )
                }
            }
        }
    }
}
