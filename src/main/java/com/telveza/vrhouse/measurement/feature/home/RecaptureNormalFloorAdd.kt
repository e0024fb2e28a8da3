/*
 * Opens the floor-add dialog with an empty list and creates a supplement property from the
 * returned string only when the code is 0 and the string is non-blank.
 */
package com.telveza.vrhouse.measurement.feature.home

import com.telveza.vrhouse.aicapture.util.DlgManager
import com.ralmedex.stone.action.ParamCommand

fun recaptureNormalFloorAdd(activity: HomeActivity) {
    DlgManager.openFloorAdd(
        activity,
        arrayListOf(),
        ParamCommand {
            if (it.first == 0 && it.second.isNotBlank()) {
                activity.createSupplementProperty(it.second)
            }
        }
    )
}
