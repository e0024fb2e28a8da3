/*
 * Applies a typed room name to the point identified by floor and image file once the dialog
 * returns code 0, adding unknown names to roomMap first.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import com.telveza.vrhouse.aicapture.R
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast
import com.telveza.widget.shortToast
import com.ralmedex.stone.action.Action1

internal class RenameRoomAction(
    private val activity: YWVRCaptureActivity,
    private val floorName: String,
    private val imageFileName: String,
) : Action1<Pair<Int, String>> {
    override fun call(params: Pair<Int, String>) {
        if (params.first == 0) {
            val roomName: String = params.second
            // A blank name shows a short empty-name toast and renames nothing.
            if (roomName.isNotBlank()) {
                // New names get the value default. For example, with only Kitchen present, Bath is
                // added as Bath to default while Kitchen keeps its value.
                if (!activity.roomMap.keys.contains(roomName)) {
                    activity.roomMap[roomName] = "default"
                }
                val ok = activity.ownViewModel.changePointName(
                    floorName,
                    imageFileName,
                    roomName
                )
                // roomMap keeps the new name even if the rename fails.
                if (!ok) {
                    longToast(
                        activity.getString(R.string.vrkanfang_rename_fail),
                        ColorOfViewUnderToast.BLACK,
                        0.15
                    )
                }
            } else {
                shortToast(
                    activity.getString(R.string.app_toast_name_empty),
                    ColorOfViewUnderToast.BLACK,
                    0.2
                )
            }

        }
    }
}
