/*
 * Handles the answer to the finish-anyway dialog: it checks the property's data for the current
 * floor and either finishes capture or shows what is still missing.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.action.Action1

/** The rooms differ from the layout: button 0 finishes anyway once every room's data is there. */
class CompleteConfirmAction(private val owner: CompleteAction) : Action1<Pair<Int, String>> {
    override fun call(t: Pair<Int, String>) {
        if (t.first != 0) return
        val activity = owner.activity
        val list = PropertyDataUtil.checkPropertyData(activity.propertyId, activity.ownViewModel.currentProperty, activity.ownViewModel.currentFloor)
        // An empty result finishes. Otherwise each entry is followed by a comma, so ["a", "b"] is
        // shown as "a,b," after the message.
        if (list.isEmpty()) activity.finishCaptureProperty()
        else DlgManager.openOneButton(activity, activity.getString(R.string.app_wait_capture_room) + list.joinToString("") { "$it," }, activity.remindParamCommand)
    }
}
