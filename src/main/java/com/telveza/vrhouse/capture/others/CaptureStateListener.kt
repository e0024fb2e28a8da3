/*
 * Receives camera events from initialisation and binding through preview, capture stages and
 * camera info. Each error comes with a CaptureErrorEnum and a message.
 */
package com.telveza.vrhouse.capture.others

/**
 * Every camera manager reports its results here.
 */
interface CaptureStateListener {
    fun onCameraInit(progress: Int)
    fun onBindSuccess()
    fun onBindError(errorMsg: String)
    fun onConnectSuccess()
    fun onError(cameraError: CaptureErrorEnum, errorMsg: String)
    fun onDeletePhotosResult(isSuccess: Boolean, errorMsg: String)
    fun onUpdateFirmware(isSuccess: Boolean, errorMsg: String)
    fun onStartPreviewSuccess()
    /**
     * realProgress is text, e.g. a download percentage such as "42" from ProgressListener.
     */
    fun captureState(captureStateEnum: CaptureStateEnum, realProgress: String)
    fun onGetCameraInfo(cameraInfoModel: CameraInfoModel)
}
