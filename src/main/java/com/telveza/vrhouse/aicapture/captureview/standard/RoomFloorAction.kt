package com.telveza.vrhouse.aicapture.captureview.standard

import com.ralmedex.stone.action.Action1

/** The height changed: 0 on the stairs (the height becomes this floor's, shoot), 1 a new floor, else cancel. */
class RoomFloorAction(private val owner: TakeBtnAction) : Action1<Pair<Int, String>> {
    override fun call(t: Pair<Int, String>) {
        val activity = owner.activity
        when (t.first) {
            0 -> {
                activity.ownViewModel.resetFloorAltitude()
                activity.startTakeTimer(activity.delayTake)
            }
            1 -> activity.clickAddFloor.execute()
        }
    }
}
