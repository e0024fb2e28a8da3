/*
 * On a non-zero result, discards the session's property and closes the activity; code 0 does
 * nothing.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.action.Action1

internal class YWVRCaptureActivityExitAction12(private val outer: YWVRCaptureActivityExitAction1) :
    Action1<Pair<Int, String>> {
    override fun call(objects: Pair<Int, String>) {
        if (objects.first != 0) {
            outer.activity.ownViewModel.hadPhoto = false
            // The stored property is deleted and the deletion logged with its id before
            // completeCanClick is cleared and finish() runs.
            PropertyDataUtil.deleteKFProperty(outer.activity.propertyId)
            PropertyDataUtil.recordPropertyStateChange("delete property (by user) ->" + outer.activity.propertyId)
            outer.activity.completeCanClick.set(false)
            outer.activity.finish()
        }
    }
}
