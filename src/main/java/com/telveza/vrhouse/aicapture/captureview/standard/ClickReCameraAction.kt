package com.telveza.vrhouse.aicapture.captureview.standard

import com.ralmedex.stone.action.Action0

/** Drops the shot under review and lets the user shoot the room again. */
class ClickReCameraAction(private val activity: PropertyCaptureActivity) : Action0 {
    override fun call() {
        val nowTime = System.currentTimeMillis()
        if (nowTime - activity.confirmOrDeleteTime < 2000) return
        activity.confirmOrDeleteTime = nowTime
        activity.ownViewModel.clickObsoletePoint()
        activity.lastRoomName = ""
        activity.mBinding?.captureDrawerLayout?.closeDrawers()
        activity.allowTakePhoto.set(true)
    }
}
