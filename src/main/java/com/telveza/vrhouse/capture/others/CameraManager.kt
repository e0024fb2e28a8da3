package com.telveza.vrhouse.capture.others

/**
 * Every camera type must implement the abstract members. The open ones do nothing by default, so
 * callers may invoke them on any camera.
 */
abstract class CameraManager(val cameraStateListener: CaptureStateListener) {
    var fwUpgradeListener: CameraFirmwareListener? = null
    var trackListener: CameraTrackListener? = null

    abstract fun connectCamera()
    abstract fun disConnectCamera()

    abstract fun startPreview()
    abstract fun stopPreview()

    open fun startVideoCapture() {}

    open fun stopVideoCapture() {}

    open fun bindCameraNetwork() {}

    open fun unbindCameraNetwork() {}

    abstract fun takePhoto(
        path: String,
        highQuality: Boolean,
        stitchOnDevice: Boolean,
        lightMode: Int
    )

    open fun deleteAllPhotos() {}

    abstract fun getCameraInfo()

    abstract fun updateFirmware(path: String)

    open fun cancelUpdateFirmware() {}

    open fun setSpecialOption(map: Map<String, Any>) {}

    /**
     * The serial number the last info query read; empty before that.
     */
    open val serialNumber: String
        get() = ""

    // The info chain of getCameraInfo already reads attributes, battery, colour temperature and
    // storage for every camera here, so these follow-up queries have nothing more to ask.
    open fun queryAttributes() {}

    open fun queryBattery() {}

    open fun queryColorTemp() {}

    open fun queryStorage() {}
}
