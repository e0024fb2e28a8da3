/*
 * Opens camera settings by deep link when the current Wi-Fi is one of the camera networks.
 * Otherwise it first shows the Wi-Fi auto-connect dialog, whose command opens them.
 */
package com.telveza.vrhouse.measurement.feature.home.self

import androidx.navigation.fragment.findNavController
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.measurement.feature.dialog.wifi.WifiAutoConnectDialog
import com.telveza.vrhouse.measurement.utils.toDeepLink
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.ParamCommand

/** Opens the camera settings; without a camera on the phone's Wi-Fi, first the camera Wi-Fi dialog. */
class CameraSettingAction(private val fragment: SelfFragment) : Action0 {
    override fun call() {
        if (WifiUtil.cameraArray.contains(WifiUtil.checkWifiConnect())) {
            openCameraSetting()
        } else {
            // Whenever the dialog invokes this command, settings open and its parameter is
            // ignored.
            WifiAutoConnectDialog.openWifiDlg(fragment.requireActivity(), false, ParamCommand { openCameraSetting() }, true)
        }
    }

    private fun openCameraSetting() {
        fragment.findNavController().navigate("kf://common/cameraSetting".toDeepLink())
    }
}
