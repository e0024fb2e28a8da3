/*
 * Receives the confirm result of the add-room input dialog opened by AddRoomCallback, and applies
 * the typed name to the activity reached through that owner. Unlike the numbered path in
 * AddRoomCallback, the typed name is used as-is, with no suffix added.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.shortToast
import com.telveza.widget.showCardToast
import com.ralmedex.stone.action.Action1

internal class AddRoomInputCallback(private val owner: AddRoomCallback) : Action1<Pair<Int, String>> {

    override fun call(t: Pair<Int, String>?) {
        // Only result code 0 is acted on, and a null argument throws.
        if (t!!.first == 0) {
            if (!t.second.isBlank()) {
                // An existing name keeps its room type and only a new name is added with type
                // default. In both cases the name becomes the current room.
                if (!owner.activity.roomMap.keys.contains(t.second)) {
                    owner.activity.roomMap[t.second] = "default"
                }
                owner.activity.currentRoomName.set(t.second)
                if(owner.activity.currentRoomName.get()?.contains("exterior") == true ||
                    owner.activity.currentRoomName.get()?.contains("Exterior") == true
                    ||owner.activity.currentRoomName.get()?.contains("外景") == true
                ){
                    showCardToast(owner.activity.getString(R.string.waijing_capture_remind), R.drawable.waijing)
                }
            } else {
                // A blank name only shows a toast and leaves roomMap and the current room
                // unchanged.
                shortToast(
                    owner.activity.getString(R.string.app_toast_name_empty),
                    ColorOfViewUnderToast.BLACK,
                    0.2
                )
            }
        }
    }
}
