/*
 * Adds AR tracking to the base capture mode: tracking starts before the shot pose is recorded, and
 * every shooting reminder reports whether tracking was lost.
 */
package com.telveza.vrhouse.aicapture.capturemode

import com.telveza.vrhouse.aicapture.captureview.BaseCaptureViewModel

/** AR tracking with the phone camera; the walked path is drawn. */
class AoranCaptureMode(vm: BaseCaptureViewModel, isJiaMai: Boolean) : BaseCaptureMode(vm, isJiaMai) {
    override fun getModeName() = "傲然版"

    override fun recordPositionAndRotationAfterCountDown() {
        // Called before the base call, which reads the pose and records the shoot frame.
        vm.mapCoreManager?.track()
        super.recordPositionAndRotationAfterCountDown()
    }

    override fun remindCaptureing() {
        super.remindCaptureing()
        vm.mapCoreManager?.appendTrackingException(vm.mapCoreManager?.lostInShooting == true)
    }
}
