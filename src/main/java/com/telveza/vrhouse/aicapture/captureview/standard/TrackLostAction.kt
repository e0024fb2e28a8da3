package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.capturemode.AoranCaptureMode
import com.telveza.vrhouse.aicapture.kfaiprocess.GyrosJavaWorker

/** Tracking lost (true) or found again (false); a loss during a shot starts a new way-point group when found. */
class TrackLostAction(private val activity: PropertyCaptureActivity) : (Boolean) -> Unit {
    override fun invoke(lost: Boolean) {
        val vm = activity.ownViewModel
        val ar = vm.captureMode is AoranCaptureMode
        GyrosJavaWorker.outputLog(activity.propertyId, 4, "${if (lost) "lost" else "fond"} , support ar -> $ar", if (lost) "LostPath" else "FondPath")
        if (lost) {
            vm.mapCoreManager?.appendTrackingException(ar)
            if (vm.isShootingReal) vm.mapCoreManager?.lostInShooting = true
        } else if (ar && vm.mapCoreManager?.lostInShooting == true) {
            vm.mapCoreManager?.createWayPointGroup()
            vm.mapCoreManager?.lostInShooting = false
        }
    }
}
