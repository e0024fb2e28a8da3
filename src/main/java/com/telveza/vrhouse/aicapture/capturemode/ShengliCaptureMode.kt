package com.telveza.vrhouse.aicapture.capturemode

import com.telveza.vrhouse.aicapture.captureview.BaseCaptureViewModel

/** Without AR: position updates pause while shooting and the preview stays on. */
class ShengliCaptureMode(vm: BaseCaptureViewModel, isJiaMai: Boolean) : BaseCaptureMode(vm, isJiaMai) {
    override fun getModeName() = "胜利版"
}
