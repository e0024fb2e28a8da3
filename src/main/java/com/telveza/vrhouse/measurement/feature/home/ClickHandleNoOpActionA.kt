/*
 * Pair callback whose call ignores its input and does nothing.
 */
package com.telveza.vrhouse.measurement.feature.home

import com.ralmedex.stone.action.Action1

internal object ClickHandleNoOpActionA : Action1<Pair<Int, String>> {
    override fun call(param: Pair<Int, String>) {}
}
