/*
 * Runs after a Wi-Fi broadcast, waits two seconds, then posts restart code "1" unless the phone is
 * on a network listed in the camera array.
 */
package com.telveza.vrhouse.aicapture.captureview

import android.os.SystemClock
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.ralmedex.stone.action.Event

internal class WifiCheckTask(private val viewModel: BaseCaptureViewModel) : Runnable {
    override fun run() {
        SystemClock.sleep(2000L)
        val currentWifiCode = WifiUtil.checkWifiConnect()
        if (WifiUtil.cameraArray.contains(currentWifiCode)) return
        viewModel.showRestartDialogEvent.postValue(Event("1"))
    }
}
