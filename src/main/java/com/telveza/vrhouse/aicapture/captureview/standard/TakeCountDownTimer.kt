/*
 * Drives the photo countdown. Each tick writes the remaining seconds to the activity's
 * countDownTV, and onFinish clears that text, sets the shooting status and takes the photo. When
 * ignoreTimerToCapture is set, a tick can take the photo early, and isShootingReal then marks it
 * so onFinish skips a second shot.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import android.os.CountDownTimer

internal class TakeCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val activity: PropertyCaptureActivity,
    private val delay: Int
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        activity.countDownTV.set("")
        activity.ownViewModel.changeShootingStatus(true)
        // The condition is equivalent to ignoreTimerToCapture and isShootingReal not both being
        // true, so a shot already taken during a tick is not repeated.
        if (
            (activity.ownViewModel.ignoreTimerToCapture && !activity.ownViewModel.isShootingReal)
            || (!activity.ownViewModel.ignoreTimerToCapture)
        ) {
            activity.ownViewModel.toTakePhoto()
        }
        cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        if (activity.isDestroyed) {
            cancel()
            return
        }
        val time = (millisUntilFinished / 1000).toInt()
        // The displayed value is capped at delay minus 1. For example, with delay 3 and 3500 ms
        // left, the integer division gives 3, which is shown as 2.
        if (time > delay - 1) {
            activity.countDownTV.set((delay - 1).toString())
        } else {
            activity.countDownTV.set(time.toString())
        }
        // The comparison is on strings, so the values 0 and 1 and an empty value all pass this
        // check.
        if (
            (activity.countDownTV.get() ?: "0") <= "1"
            && (activity.ownViewModel.ignoreTimerToCapture)
            && !activity.ownViewModel.isShootingReal
        ) {
            activity.ownViewModel.toTakePhoto()
            activity.ownViewModel.isShootingReal = true
        }
    }

}
