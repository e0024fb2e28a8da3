package com.telveza.vrhouse.aicapture.captureview.jiamai

import com.ralmedex.stone.action.Action1

/** The chosen countdown: delayTake is kept one above the shown seconds, as TakeTimer counts from delay - 1. */
class ClickTakeDelayResult(private val owner: ClickTakeDelayAction) : Action1<Pair<Int, String>> {
    override fun call(t: Pair<Int, String>) {
        if (t.first == 0 && t.second.isNotEmpty()) {
            owner.activity.delayTake = t.second.toInt() + 1
            owner.activity.currentCaptureDelay.set(t.second + "s")
        }
    }
}
