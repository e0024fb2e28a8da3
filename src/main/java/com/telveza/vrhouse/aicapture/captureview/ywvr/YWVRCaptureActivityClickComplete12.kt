/*
 * On result code 0, asks PropertyDataUtil for the uncaptured points of the current property and
 * floor, then finishes the capture when there are none or lists them in a one-button reminder.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.aicapture.util.YWVRMiddleManager
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.action.Action1

internal class YWVRCaptureActivityClickComplete12(private val outer: YWVRCaptureActivityClickComplete1) :
    Action1<Pair<Int, String>> {
    override fun call(objects: Pair<Int, String>) {
        // Any other code leaves the capture running and skips the check.
        if (objects.first == 0) {
            val unchecked = PropertyDataUtil.checkPropertyData(
                outer.activity.propertyId, outer.activity.ownViewModel.currentProperty,
                outer.activity.ownViewModel.currentFloor
            )
            if (unchecked.isEmpty()) {
                outer.activity.finishCaptureProperty()
            } else {
                // Each name is followed by a comma, including the last one, so ["A", "B"] gives
                // "A,B,".
                var tips = ""
                for (s in unchecked) {
                    tips += "$s,"
                }
                YWVRMiddleManager.openOneButton(
                    outer.activity as FragmentActivity,
                    "检测到如下点位未被采集$tips",
                    outer.activity.remindParamCommand
                )
            }
        }
    }
}
