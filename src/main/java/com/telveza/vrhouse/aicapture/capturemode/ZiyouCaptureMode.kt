package com.telveza.vrhouse.aicapture.capturemode

import com.telveza.vrhouse.aicapture.captureview.BaseCaptureViewModel

/** Free capture: no tracking, the map shows the points only. */
class ZiyouCaptureMode(vm: BaseCaptureViewModel, isJiaMai: Boolean) : BaseCaptureMode(vm, isJiaMai) {
    override fun getModeName() = "自由版"

    override val hasPath = false

    override fun recordPositionAndRotationAfterCountDown() {
        vm.mapCoreManager?.recordShootFrame()
    }
}
