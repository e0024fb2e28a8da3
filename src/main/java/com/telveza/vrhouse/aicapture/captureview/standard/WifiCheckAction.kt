/*
 * Checks that the device is connected to the camera's Wi-Fi, ignoring the incoming pair. When
 * onlyConnectCamera reports a camera connection it returns silently; otherwise it shows a long
 * black toast asking the user to connect the camera first.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Action1

class WifiCheckAction(private val activity: PropertyCaptureActivity) : Action1<Pair<Int, String>> {
    override fun call(t: Pair<Int, String>) {
        // The result of checkWifiConnect is passed on together with true, and only a true return
        // suppresses the toast.
        if (activity.ownViewModel.onlyConnectCamera(WifiUtil.checkWifiConnect(), true)) {
            return
        }
        activity.getString(R.string.app_connect_before_camera).longToast(ColorOfViewUnderToast.BLACK, 0.15)
    }
}
