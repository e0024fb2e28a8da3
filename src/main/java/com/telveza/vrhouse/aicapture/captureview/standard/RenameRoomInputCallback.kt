/*
 * Receives the result of the rename input dialog. For result code 0 with a non-blank entry it only
 * shows the rename-failure toast, and it leaves roomMap and the point untouched.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Action1

internal class RenameRoomInputCallback(private val owner: RenameRoomCallback) : Action1<Pair<Int, String>> {
    override fun call(t: Pair<Int, String>?) {
        if (t!!.first == 0) {
            if (!t.second.isBlank()) {
                longToast(
                    owner.activity.getString(R.string.vrkanfang_rename_fail),
                    ColorOfViewUnderToast.BLACK,
                    0.15
                )
            }
        }
    }
}
