/*
 * Collects task-state strings for one property and hides loading on each value. A blank value
 * opens pre-capture for that property. Any other value is shown as text in a one-button dialog
 * whose click does nothing.
 */
package com.telveza.vrhouse.measurement.feature.home

import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand
import kotlinx.coroutines.flow.FlowCollector

class TaskStateCollector(
    private val activity: HomeActivity,
    private val propertyId: String,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.hideLoading()
        // A whitespace-only value counts as blank here, just as an empty one does.
        if (value.isBlank()) {
            RouterUtil.router?.gotoPreCapture("propertyId" to propertyId)
        } else {
            DlgManager.openOneButton(activity, value, ParamCommand(Action1<Pair<Int, String>> { }))
        }
    }
}
