/*
 * Opens the add-floor dialog with the existing floor names; on confirm it creates the floor, saves
 * the property and switches capture to the new floor.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.ParamCommand

/** Picks a new floor, adds it to the property and captures on it. */
class ClickAddFloorAction(private val activity: PropertyCaptureActivity) : Action0 {
    override fun call() {
        val property = activity.ownViewModel.currentProperty
        DlgManager.openFloorAdd(activity, property.floors.map { it.name }, ParamCommand {
            // Any button but 0, or a blank name, adds nothing.
            if (it.first != 0 || it.second.isBlank()) return@ParamCommand
            val floor = property.createKFFloor(it.second)
            PropertyDataUtil.savePropertyInfo(property.id, property)
            activity.switchFloor(floor.id)
        })
    }
}
