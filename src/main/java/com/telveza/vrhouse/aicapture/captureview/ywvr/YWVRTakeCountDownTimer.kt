/*
 * Drives the pre-shot countdown for the capture activity: each tick writes the remaining whole
 * seconds to countDownTV. On finish the text is cleared, isShooting is set and the view model
 * takes the photo.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import android.os.CountDownTimer

class YWVRTakeCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val activity: YWVRCaptureActivity,
    private val delayInlined: Int
) : CountDownTimer(
    millisInFuture,
    countDownInterval
) {
    override fun onFinish() {
        activity.countDownTV.set("")
        activity.ownViewModel.isShooting.set(true)
        activity.ownViewModel.toTakePhoto()
        this.cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Once the activity is destroyed, the timer stops before touching any view state.
        if (activity.isDestroyed) {
            this.cancel()
            return
        }
        // Seconds are truncated and capped at delayInlined - 1; with delayInlined 3, 3500 ms shows
        // 2 and 1999 ms shows 1.
        val second = (millisUntilFinished / 1000).toInt()
        if (second > delayInlined - 1) {
            activity.countDownTV.set((delayInlined - 1).toString())
        } else {
            activity.countDownTV.set(second.toString())
        }
    }
}
