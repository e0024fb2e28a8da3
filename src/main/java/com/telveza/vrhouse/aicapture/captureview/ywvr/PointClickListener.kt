/*
 * Handles a tap on a capture point by opening a point menu and acting on the chosen option: 1
 * renames the point through a room list, 2 previews its panorama image, and 3 asks for
 * confirmation and then deletes it. Each dialog returns its choice through a ParamCommand that
 * wraps an Action1 whose pair carries a code and a string. Renames and deletes go through
 * ownViewModel, which reports success as a Boolean. Failures show a black long toast.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.gyrosview.PointViewClickListener
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.util.YWVRMiddleManager
import com.telveza.vrhouse.aicapture.widget.ItemRoomViewModel
import com.telveza.vrhouse.aicapture.widget.NewReviewPictureDialog
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand

class PointClickListener(private val activity: YWVRCaptureActivity) : PointViewClickListener {
    override fun onclick(pointName: String, imageFileName: String, floorName: String) {
        // The menu's result pair carries the chosen option in first, and options other than 1, 2
        // and 3 are ignored.
        DlgManager.openPointFun(
            activity,
            false,
            ParamCommand(Action1 { params: Pair<Int, String> ->
                when (params.first) {
                    1 -> {
                        // Builds the room choices from the view model's view of roomMap, one
                        // ItemRoomViewModel per key and value.
                        val roomList = activity.ownViewModel.getShowRoomMap(activity.roomMap)
                            .map { ItemRoomViewModel(it.key, it.value) }
                            .toMutableList()
                        // If the binding or view is null, the nullable toString yields the string
                        // null rather than throwing.
                        val currentRoom =
                            activity.mBinding?.captureDrawerMain?.captureCurrentRoom?.text.toString()
                        // Opens the room list with the current room marked, and only result code 0
                        // leads to a rename.
                        DlgManager.openRoomList(
                            activity,
                            roomList,
                            currentRoom,
                            false,
                            "重命名",
                            ParamCommand(Action1 { result: Pair<Int, String> ->
                                if (result.first == 0) {
                                    if (result.second.isNotBlank()) {
                                        val ok = activity.ownViewModel.changePointName(
                                            floorName,
                                            imageFileName,
                                            result.second
                                        )
                                        if (!ok) {
                                            longToast(
                                                activity.getString(R.string.vrkanfang_rename_fail),
                                                ColorOfViewUnderToast.BLACK,
                                                0.15
                                            )
                                        }
                                    } else {
                                        // A blank selection hands off to activity.renameRoomDialog
                                        // for the same floor and image file instead of renaming.
                                        activity.renameRoomDialog(floorName, imageFileName)
                                    }
                                }
                            })
                        )
                    }
                    2 -> {
                        // The image path is PropertyDataUtil's panorama images path for the
                        // property joined to imageFileName by plain concatenation.
                        val dlg = NewReviewPictureDialog(activity)
                        dlg.toShowBitmap(
                            activity,
                            PropertyDataUtil.getPanoramaImagesPath(activity.propertyId) + imageFileName
                        )
                    }
                    3 -> {
                        // The confirmation text embeds pointName, and only result code 0 deletes,
                        // so any other code leaves the point in place.
                        YWVRMiddleManager.openTwoButton(
                            activity,
                            activity.getString(R.string.app_confirm_delete_room, pointName),
                            ParamCommand(Action1 { result: Pair<Int, String> ->
                                if (result.first == 0) {
                                    val ok = activity.ownViewModel.deletePoint(
                                        floorName,
                                        imageFileName
                                    )
                                    if (!ok) {
                                        longToast(
                                            activity.getString(R.string.vrkanfang_del_fail),
                                            ColorOfViewUnderToast.BLACK,
                                            0.15
                                        )
                                    }
                                }
                            })
                        )
                    }
                }
            })
        )
    }
}
