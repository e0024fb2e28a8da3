/*
 * Applies the result of the free-text rename dialog to one point. Only result code 0 is handled. A
 * blank name shows a short toast and changes nothing. A non-blank name is first registered in the
 * activity's roomMap if it is new, then passed to changePointName, and the map redraws on success
 * or shows a toast on failure.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast
import com.telveza.widget.shortToast
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.utils.logd

class RenameRoomAction(private val activity: PropertyCaptureActivity,
                       private val floorName: String, private val imageFileName: String) : Action1<Pair<Int, String>> {
    override fun call(o: Pair<Int, String>) {
        when(o.first) {
            0 -> {
                if (o.second.isNotBlank()) {
                    //重命名路径和点
                    if (!activity.roomMap.keys.contains(o.second)) {
                        // The new room is added before the rename is attempted, so it stays in
                        // roomMap with the value "default" even if changePointName then fails.
                        activity.roomMap[o.second] = "default"
                    }
                    if (activity.ownViewModel.changePointName(floorName, imageFileName, o.second)) {
                        //刷新界面
                        val currentLayout = activity.ownViewModel.currentProperty.currentLayout
                        logd("123KF -> ${currentLayout[1]},${currentLayout[0]},${currentLayout[3]},${currentLayout[2]}")
                        // The layout indices are passed in the order 1, 0, 3, 2, as in
                        // PointClickAction, and the redraw is skipped if any view in the chain is
                        // null.
                        activity.mBinding?.captureDrawerMain?.captureMainKfmap?.refreshLayout(currentLayout[1], currentLayout[0], currentLayout[3], currentLayout[2])
                    } else {
                        longToast(activity.getString(R.string.vrkanfang_rename_fail), ColorOfViewUnderToast.BLACK, 0.15)
                    }
                } else {
                    shortToast(activity.getString(R.string.app_toast_name_empty), ColorOfViewUnderToast.BLACK, 0.2)
                }

            }
        }
    }
}
