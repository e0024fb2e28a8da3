/*
 * Applies a countdown result only when its code is 0 and its text is non-empty, storing the value
 * plus one in delayTake.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import com.ralmedex.stone.action.Action1

internal class ClickTakeDelayResult(private val outer: ClickTakeDelayAction) :
    Action1<Pair<Int, String>> {
    override fun call(pair: Pair<Int, String>) {
        if (pair.first == 0 && pair.second.isNotEmpty()) {
            // For example, "3" sets delayTake to 4 and shows "3s".
            outer.activity.delayTake = pair.second.toInt() + 1
            outer.activity.currentCaptureDelay.set(pair.second + "s")
        }
    }
}
