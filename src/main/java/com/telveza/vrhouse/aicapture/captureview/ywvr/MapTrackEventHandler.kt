/*
 * Maps integer tracking codes to the activity's capture message text, posting a MapTrackRunnable
 * to the map view and voicing a local prompt for code 2.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.util.MediaUtil
import kotlin.jvm.functions.Function1

internal class MapTrackEventHandler(private val activity: YWVRCaptureActivity) :
    Function1<Int, Unit> {
    override fun invoke(code: Int) {
        // Posted for every code whenever the map view exists, including codes that the when below
        // ignores.
        activity.mBinding?.captureDrawerMain?.captureMainKfmap?.post(MapTrackRunnable(this, code))
        // Codes outside 0 and 2 to 5, such as 1, leave currentCaptureMessage unchanged.
        when (code) {
            //清空提示
            0 -> {
                activity.currentCaptureMessage.set("")
            }
            //请勿快速移动
            2 -> {
                activity.currentCaptureMessage.set(activity.getString(R.string.vrkanfang_dont_move_fast))
                MediaUtil.speakLocalVoice(4, 0)
            }
            //镜头采样
            3 -> {
                activity.currentCaptureMessage.set(activity.getString(R.string.vrkanfang_lens_sample))
            }
            //开启灯光
            4 -> {
                activity.currentCaptureMessage.set(activity.getString(R.string.vrkanfang_open_light))
            }
            //关闭占用
            5 -> {
                activity.currentCaptureMessage.set(activity.getString(R.string.vrkanfang_close_other_app))
            }
        }
    }
}
