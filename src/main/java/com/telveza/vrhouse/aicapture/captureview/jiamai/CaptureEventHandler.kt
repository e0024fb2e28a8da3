/*
 * Turns numeric camera event codes into reactions on the owning activity. Every event first
 * cancels the countdown. Codes 1, 3 and 6 only open a one-button dialog. Codes 2 and 5 also reset
 * shooting so another photo can be taken, 4 resumes map tracking with logging, and 7 disconnects
 * the camera and rechecks Wi-Fi. Any other code does nothing beyond the cancel.
 */
package com.telveza.vrhouse.aicapture.captureview.jiamai

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.kfaiprocess.GyrosJavaWorker
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.util.MediaUtil
import com.ralmedex.stone.action.ParamCommand

class CaptureEventHandler(
    val activity: JiaMaiCaptureActivity
) : (Int) -> Unit {
    override fun invoke(event: Int) {
        // 处理相机事件
        activity.countDownTimer?.cancel()
        when (event) {
            1 -> {  // 电量低
                DlgManager.openOneButton(
                    activity,
                    activity.getString(R.string.vrkanfang_camera_battery_too_low),
                    activity.remindParamCommand
                )
            }
            2 -> {  // 拍摄失败
                // 异常 取消计时器
                activity.countDownTimer?.cancel()
                // Nulling the reference, not just cancelling it, leaves no countdown recorded as
                // pending.
                activity.countDownTimer = null
                MediaUtil.stopSpeakLocalVoice()
                activity.ownViewModel.changeShootingStatus(false)
                // Together with the status reset above, this re-enables the shutter after the
                // failure.
                activity.allowTakePhoto.set(true)
                DlgManager.openOneButton(
                    activity,
                    activity.getString(R.string.vrkanfang_shooting_failed),
                    activity.remindParamCommand
                )
            }
            3 -> {  // 内存不足20张
                DlgManager.openOneButton(
                    activity,
                    activity.getString(R.string.vrkanfang_camera_memory_low_20),
                    activity.remindParamCommand
                )
            }
            4 -> {
                // 恢复跟踪
                try {
                    GyrosJavaWorker.outputLog(
                        activity.propertyId,
                        2,
                        "ar start",
                        "ARStart"
                    )
                    // Any exception from resuming is caught and logged under the same tag with a
                    // different message, so it never escapes the handler.
                    activity.mapHelper.requireResume()
                } catch (e: Exception) {
                    GyrosJavaWorker.outputLog(
                        activity.propertyId,
                        2,
                        "启动路径出错",
                        "ARStart"
                    )
                }
            }
            5 -> {      // 拍摄出错
                // 异常 取消计时器
                activity.countDownTimer?.cancel()
                activity.countDownTimer = null
                MediaUtil.stopSpeakLocalVoice()
                activity.ownViewModel.changeShootingStatus(false)
                activity.allowTakePhoto.set(true)
                // Same reset as code 2, but the longer error text is shown left-aligned.
                DlgManager.openOneButtonTextAlignLeft(
                    activity,
                    activity.getString(R.string.app_capture_error_more),
                    activity.remindParamCommand
                )
            }
            6 -> {  // 相机认证
                DlgManager.openOneButton(
                    activity,
                    activity.getString(R.string.vrkanfang_camera_auth_remind),
                    ParamCommand<Pair<Int, String>>(CameraConnectCallback(this))
                )
            }
            7 -> {  // 断开重连wifi
                activity.countDownTimer?.cancel()
                activity.countDownTimer = null
                MediaUtil.stopSpeakLocalVoice()
                activity.currentCaptureMessage.set(activity.getString(R.string.app_camera_restarting))
                activity.ownViewModel.changeShootingStatus(false)
                // Unlike codes 2 and 5, photos stay blocked while the camera restarts.
                // autoTakePhoto is raised only after disconnecting and starting the Wi-Fi check.
                activity.allowTakePhoto.set(false)
                activity.ownViewModel.cameraDelegate?.disConnectCamera()
                activity.checkWifiConnect()
                // 自动拍照
                activity.autoTakePhoto = true
            }
            else -> {
                // Do nothing
            }
        }
    }
}
