/*
 * Turns integer capture events into state and UI changes on the PropertyCaptureActivity, serving
 * as a plain (Int) -> Unit callback. The events 7, 2 and 5 stop the pending countdown and local
 * voice prompts and mark shooting as stopped. Event 7 also disconnects the camera, while events 2
 * and 5 re-enable photos and show a one-button dialog. Events 1 and 3 only replace the status
 * message, and any other code is ignored.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.kfaiprocess.GyrosJavaWorker
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.util.MediaUtil
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.SPUtil

class CaptureEventHandler(private val activity: PropertyCaptureActivity) : (Int) -> Unit {
    override fun invoke(event: Int) {
        when(event) {
            // Event 7 blocks photo taking, disconnects the camera and starts a Wi-Fi check, and
            // only then sets autoTakePhoto to true.
            7 -> {
                activity.countDownTimer?.cancel()
                // Clearing the reference after cancelling makes any later ?.cancel() a no-op, so a
                // finished timer is never cancelled twice.
                activity.countDownTimer = null
                MediaUtil.stopSpeakLocalVoice()
                activity.currentCaptureMessage.set(activity.getString(R.string.app_camera_restarting))
                activity.ownViewModel.changeShootingStatus(false)
                activity.allowTakePhoto.set(false)
                activity.ownViewModel.cameraDelegate?.disConnectCamera()
                activity.checkWifiConnect()
                activity.autoTakePhoto = true
            }
            // Unlike event 7, the camera stays connected and photos are allowed again, so the user
            // can retry after closing the failure dialog.
            2 -> {
                activity.countDownTimer?.cancel()
                activity.countDownTimer = null
                MediaUtil.stopSpeakLocalVoice()
                activity.ownViewModel.changeShootingStatus(false)
                activity.allowTakePhoto.set(true)
                DlgManager.openOneButton(activity, activity.getString(R.string.vrkanfang_shooting_failed), activity.remindParamCommand)
            }
            1 -> {
                activity.currentCaptureMessage.set(activity.getString(R.string.vrkanfang_camera_battery_too_low))
            }
            3 -> {
                activity.currentCaptureMessage.set(activity.getString(R.string.vrkanfang_camera_memory_low_20))

            }
            4 -> {
                try {
                    GyrosJavaWorker.outputLog(activity.propertyId, 2,
                        "ar start", "ARStart")
                    // If mapHelper is null nothing is resumed, and any exception here is caught
                    // and only logged, so it does not escape the callback.
                    activity.mapHelper?.requireResume()
                }catch (e: Exception) {
                    GyrosJavaWorker.outputLog(activity.propertyId, 2, "启动路径出错", "ARStart")
                }
            }
            5 -> {
                activity.countDownTimer?.cancel()
                activity.countDownTimer = null
                MediaUtil.stopSpeakLocalVoice()
                activity.ownViewModel.changeShootingStatus(false)
                activity.allowTakePhoto.set(true)
                // The dialog text depends on an exact string match of the stored ai_api value
                // against a fixed address, so any other value, even one differing only by a
                // trailing slash, selects the generic message.
                DlgManager.openOneButtonTextAlignLeft(activity, activity.getString(
                    if (SPUtil.getString("ai_api") == "http://192.168.137.1:7070") R.string.app_capture_error_more_gab else R.string.app_capture_error_more), activity.remindParamCommand)
            }
            6 -> {
                // The dialog's single button runs a WifiCheckAction bound to the same activity.
                DlgManager.openOneButton(activity, activity.getString(R.string.vrkanfang_camera_auth_remind),
                        ParamCommand(WifiCheckAction(activity))
                )
            }
            else -> {

            }
        }
    }
}
