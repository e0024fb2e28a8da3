/*
 * Pair callback that opens pre-capture for the stored property only when the result code is 0.
 */
package com.telveza.vrhouse.measurement.feature.home

import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.ralmedex.stone.action.Action1

internal class CheckTaskStateErrorAction(
    private val propertyId: String,
) : Action1<Pair<Int, String>> {
    override fun call(param: Pair<Int, String>) {
        if (param.first == 0) {
            RouterUtil.router?.gotoPreCapture("propertyId" to propertyId)
        }
    }
}
