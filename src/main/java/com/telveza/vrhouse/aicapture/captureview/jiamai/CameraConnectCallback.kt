/*
 * Handles the camera-authentication dialog's button. It asks the activity's view model to connect
 * to the camera with the current Wi-Fi connection state, and shows a long black toast only when
 * that attempt returns false.
 */
package com.telveza.vrhouse.aicapture.captureview.jiamai

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Action1

import kotlin.Pair

class CameraConnectCallback(
    private val owner: CaptureEventHandler
) : Action1<Pair<Int, String>> {
    override fun call(t: Pair<Int, String>) {
        if (!owner.activity.ownViewModel.onlyConnectCamera(
                WifiUtil.checkWifiConnect(),
                true
            )
        ) {
            val string = owner.activity.getString(R.string.app_connect_before_camera)
            longToast(
                string,
                ColorOfViewUnderToast.BLACK, 0.15
            )
        }
    }
}
