/*
 * Turns a tracking-failure code into the capture message on screen, and for code 2 also plays a
 * spoken warning through MediaUtil.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.util.MediaUtil

/** Why tracking fails, as a message: 0 none, 2 moving too fast, 3 lens sampling, 4 too dark, 5 camera in use. */
class TrackFailAction(private val activity: PropertyCaptureActivity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // A code with no branch here, such as 1 or 6, leaves the current message as it was.
        when (code) {
            // Code 0 clears the message by setting an empty string, not null.
            0 -> activity.currentCaptureMessage.set("")
            2 -> {
                activity.currentCaptureMessage.set(activity.getString(R.string.vrkanfang_dont_move_fast))
                // Only the fast-movement case adds a spoken prompt besides the text.
                MediaUtil.speakLocalVoice(4, 0)
            }
            3 -> activity.currentCaptureMessage.set(activity.getString(R.string.vrkanfang_lens_sample))
            4 -> activity.currentCaptureMessage.set(activity.getString(R.string.vrkanfang_open_light))
            5 -> activity.currentCaptureMessage.set(activity.getString(R.string.vrkanfang_close_other_app))
        }
    }
}
