/*
 * Opens a countdown dialog for delayed capture. The dialog shows one less than the activity's
 * delayTake, sends its result to ClickTakeDelayResult, and receives the AI flag and whether the
 * Wi-Fi type is WIFI_XIXUN.
 */
package com.telveza.vrhouse.aicapture.captureview.jiamai

import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.capture.others.WifiEnum
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.ParamCommand

class ClickTakeDelayAction(
    internal val activity: JiaMaiCaptureActivity
) : Action0 {

    override fun call() {
        DlgManager.openCountDown(
            activity,
            (activity.delayTake - 1).toString(),
            ParamCommand<Pair<Int, String>>(ClickTakeDelayResult(this)),
            activity.ownViewModel.isAiJia.get(),
            activity.ownViewModel.wifiEnum == WifiEnum.WIFI_XIXUN
        )
    }
}
