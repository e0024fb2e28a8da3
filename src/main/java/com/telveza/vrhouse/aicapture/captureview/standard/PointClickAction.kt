/*
 * Handles a menu choice for one captured point, identified by floor name and panorama file name.
 * Choice 1 opens a room list and renames the point to the chosen room. Choice 2 shows the point's
 * panorama image, and choice 3 asks for confirmation before deleting the point. After a successful
 * rename or delete, the map redraws from the view model's current layout, and a failure shows a
 * toast. Any other choice is ignored.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.widget.ItemRoomViewModel
import com.telveza.vrhouse.aicapture.widget.NewReviewPictureDialog
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.logd

/**
 * pointName is used only in the delete confirmation text, while floorName and imageFileName
 * identify the point for the view model calls.
 */
class PointClickAction(private val activity: PropertyCaptureActivity,
                       private val floorName: String, private val imageFileName: String,
                       private val pointName: String) : Action1<Pair<Int, String>> {

    override fun call(o: Pair<Int, String>) {
        when(o.first) {
            1 -> {
                // Builds one ItemRoomViewModel per entry of the map that getShowRoomMap derives
                // from activity.roomMap, using the entry's key and value.
                val roomMap = activity.ownViewModel.getShowRoomMap(activity.roomMap).map {
                    ItemRoomViewModel(it.key, it.value)
                }.toMutableList()
                // If the current-room TextView or any view before it is null, toString on the null
                // text passes the literal string "null".
                DlgManager.openRoomList(activity, roomMap, activity.mBinding?.captureDrawerMain?.captureCurrentRoom?.text.toString(), true,
                        activity.getString(R.string.app_the_point_name),
                        ParamCommand(object : Action1<Pair<Int, String>> {
                            override fun call(o: Pair<Int, String>) {
                                when(o.first) {
                                    0 -> {
                                        // A blank selection does not rename anything; it opens
                                        // renameRoomDialog so the user can type a name instead.
                                        if (o.second.isNotBlank()) {
                                            //重命名路径和点
                                            if (activity.ownViewModel.changePointName(floorName, imageFileName, o.second)) {
                                                //刷新界面
                                                val currentLayout = activity.ownViewModel.currentProperty.currentLayout
                                                // The layout values are read in the order 1, 0, 3, 2
                                                // for both the log and refreshLayout, so
                                                // currentLayout needs at least four entries or this
                                                // throws.
                                                logd("123KF -> ${currentLayout[1]},${currentLayout[0]},${currentLayout[3]},${currentLayout[2]}")
                                                // The redraw is silently skipped when the binding or
                                                // any view along the chain is null, although the
                                                // rename has already been stored.
                                                activity.mBinding?.captureDrawerMain?.captureMainKfmap?.refreshLayout(currentLayout[1], currentLayout[0], currentLayout[3], currentLayout[2])
                                            } else {
                                                longToast(activity.getString(R.string.vrkanfang_rename_fail), ColorOfViewUnderToast.BLACK, 0.15)
                                            }
                                        } else {
                                            activity.renameRoomDialog(floorName, imageFileName)
                                        }

                                    }
                                }
                            }
                        })
                )
            }
            2 -> {
                val reviewPictureDialog = NewReviewPictureDialog(activity)
                // The directory path and file name are joined with no separator added, so the
                // result is only a valid path if the directory string already ends with one.
                reviewPictureDialog.toShowBitmap(activity, "${PropertyDataUtil.getPanoramaImagesPath(activity.propertyId)}$imageFileName")
            }
            3 -> {
                // pointName is inserted into the confirmation text, and only result code 0 from
                // the two-button dialog leads to deletion.
                DlgManager.openTwoButton(activity, activity.getString(R.string.app_confirm_delete_room, pointName),
                        ParamCommand(object : Action1<Pair<Int, String>> {
                            override fun call(o: Pair<Int, String>) {
                                when(o.first) {
                                    0 -> {
                                        //删除路径和点
                                        if (activity.ownViewModel.deletePoint(floorName, imageFileName)) {
                                            //刷新界面
                                            val currentLayout = activity.ownViewModel.currentProperty.currentLayout
                                            logd("123KF -> ${currentLayout[1]},${currentLayout[0]},${currentLayout[3]},${currentLayout[2]}")
                                            // The redraw uses the same index order as the rename
                                            // path and is skipped if any view in the chain is
                                            // null.
                                            activity.mBinding?.captureDrawerMain?.captureMainKfmap?.refreshLayout(currentLayout[1], currentLayout[0], currentLayout[3], currentLayout[2])
                                        } else {
                                            longToast(activity.getString(R.string.vrkanfang_del_fail), ColorOfViewUnderToast.BLACK, 0.15)
                                        }
                                    }
                                }
                            }
                        })
                )
            }
        }
    }
}
