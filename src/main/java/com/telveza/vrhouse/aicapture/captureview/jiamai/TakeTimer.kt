/*
 * Shows the delayed-capture countdown and triggers the photo. If ignoreTimerToCapture is set, the
 * photo is taken when the display reads 3; otherwise onFinish takes it.
 */
package com.telveza.vrhouse.aicapture.captureview.jiamai

import android.os.CountDownTimer

import com.telveza.vrhouse.aicapture.captureview.BaseCaptureViewModel

class TakeTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val activity: JiaMaiCaptureActivity,
    private val delay:Int
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        activity.countDownTV.set("")
        activity.ownViewModel.changeShootingStatus(true)
        if (!activity.ownViewModel.ignoreTimerToCapture) {
            activity.ownViewModel.toTakePhoto()
        }
        cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        if (activity.isDestroyed) {
            cancel()
            return
        }
        val t = (millisUntilFinished / 1000).toInt()
        // The displayed value is capped at delay minus 1. For example, with delay 5 and 5.2 s
        // left, t is 5 and the display shows 4.
        if (t > (delay - 1)){
            activity.countDownTV.set((delay - 1).toString())
        }else {
            activity.countDownTV.set("" + t)
        }
        if (activity.countDownTV.get() == "3" &&
            activity.ownViewModel.ignoreTimerToCapture
        ) {
            activity.ownViewModel.toTakePhoto()
            activity.ownViewModel.isShootingReal = true
        }
    }

}
