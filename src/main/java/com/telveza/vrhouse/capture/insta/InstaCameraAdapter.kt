/*
 * Adapts the SDK's camera manager to the CameraManager contract: connection, preview, photo
 * capture, storage formatting, camera info and firmware upgrade, with results reported through the
 * CaptureStateListener. Most operations are handed to BackgroundExecutor, and results arrive
 * through SDK and OSC callbacks rather than return values. Camera info is gathered in a chain:
 * battery and storage come from the active camera, then /osc/info gives firmware and serial, then
 * camera.getOptions gives stitching, and only that last step calls onGetCameraInfo. Preview
 * creates a render thread, handler and ImageReader on first opening and keeps them in fields until
 * disConnectCamera releases them. takePhoto stores its arguments in fields that TakePhotoCallback
 * reads once an /osc/info probe answers.
 */
package com.telveza.vrhouse.capture.insta

import com.telveza.vrhouse.capture.utils.compareFirmwareVersions
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import com.melsatra.insta360.basecamera.camera.BaseCamera
import com.melsatra.sdkcamera.camera.InstaCameraManager
import com.melsatra.sdkcamera.camera.callback.ICameraChangedCallback
import com.melsatra.sdkcamera.camera.callback.ICameraOperateCallback
import com.melsatra.sdkcamera.camera.callback.IPreviewStatusListener
import com.melsatra.sdkcamera.camera.resolution.PreviewStreamResolution
import com.melsatra.sdkcamera.upgrade.FwUpgradeListener
import com.melsatra.sdkcamera.upgrade.FwUpgradeManager
import com.melsatra.sdkmedia.player.capture.CaptureParamsBuilder
import com.melsatra.sdkmedia.player.listener.PlayerViewListener
import com.telveza.vrhouse.capture.others.CameraInfoModel
import com.telveza.vrhouse.capture.others.CameraManager
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateListener
import com.telveza.vrhouse.capture.others.WifiEnum
import com.telveza.vrhouse.capture.utils.BackgroundExecutor
import com.telveza.vrhouse.capture.utils.ResponseCallbacks.OscResponseCallback
import com.telveza.vrhouse.capture.utils.WifiUtil
import org.json.JSONObject

class InstaCameraAdapter(val previewView: InstaMjpegView?, cameraStateListener: CaptureStateListener) :
    CameraManager(cameraStateListener) {
    /**
     * Number of /osc/info retries already scheduled by TakePhotoCallback for the current photo;
     * takePhoto resets it to 0.
     */
    var retryCount = 0
    val cameraInfo = CameraInfoModel()
    /**
     * photoFlag, photoPath and photoMode hold the last takePhoto arguments until TakePhotoCallback
     * passes them to TakePhotoManager.
     */
    var photoFlag = false
    var photoPath = ""
    var photoMode = 1
    /**
     * imageReader, renderHandler and renderThread are created together in onOpening and cleared
     * together in disConnectCamera.
     */
    var imageReader: ImageReader? = null
    var renderHandler: Handler? = null
    var renderThread: HandlerThread? = null
    var previewBitmap: Bitmap? = null
    /**
     * Sampled once per connectCamera call; getCameraInfo picks its query path from its ordinal and
     * the SD card handler checks it.
     */
    var wifiState = WifiEnum.NO_NET
    /**
     * Empty until CameraInfoCallback has parsed a serialNumber from an /osc/info response.
     */
    override val serialNumber: String
        get() = cameraInfo.ssNum
    /**
     * Bridges SDK upgrade events to the nullable fwUpgradeListener; events are dropped while it is
     * null.
     */
    val firmwareUpgradeListener: FwUpgradeListener = object : FwUpgradeListener {
        override fun onUpgradeProgress(p: Double) {
            // Progress arrives as a fraction and is truncated to a whole percent, so 0.456 becomes
            // 45.
            fwUpgradeListener?.onUpgradeProgress((p * 100).toInt())
        }

        override fun onUpgradeSuccess() {
            fwUpgradeListener?.onUpgradeSuccess()
        }

        override fun onUpgradeFail(errorCode: Int, errStr: String?) {
            fwUpgradeListener?.onUpgradeFail(errorCode, errStr)
        }

        override fun onUpgradeCancel() {
            fwUpgradeListener?.onUpgradeCancel()
        }
    }

    /**
     * Shared error path for every operation that finds no camera connected.
     */
    fun reportNotConnected() {
        cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "请先连接相机")
    }

    override fun updateFirmware(firmwarePath: String) {
        // Returns without any callback on a blank path or with no camera connected, so the caller
        // receives no upgrade event in those cases.
        if (firmwarePath.isBlank() || !isCameraConnected) return
        val fwMgr = FwUpgradeManager.getInstance()
        fwMgr.startUpgrade(firmwarePath, firmwareUpgradeListener)
    }

    /**
     * Re-read from the SDK on every access; a connected type of -1 means no camera.
     */
    val isCameraConnected: Boolean
        get() {
            val cameraType = InstaCameraManager.getInstance().cameraConnectedType
            return cameraType != -1
        }

    override fun cancelUpdateFirmware() {
        val fwMgr = FwUpgradeManager.getInstance()
        // Cancels only an upgrade the SDK reports as running, so calling this while idle does
        // nothing.
        if (fwMgr.isUpgrading) fwMgr.cancelUpgrade()
    }

    override fun connectCamera() {
        wifiState = WifiUtil.checkWifiConnect()
        // The callback is registered before openCamera so the resulting status change is delivered
        // to it.
        InstaCameraManager.getInstance().registerCameraChangedCallback(cameraChangedCallback)
        InstaCameraManager.getInstance().openCamera(2)
    }

    override fun disConnectCamera() {
        // All of the teardown runs on the background executor. The camera is closed only while
        // one is connected. The preview release is posted to the view's thread.
        BackgroundExecutor.instance.execute {
            val connected = isCameraConnected
            if (connected) {
                // Set before closeCamera so the disabled status that follows is treated as
                // requested and not reported as a connect error.
                disconnected = true
                previewView?.post(InstaPlayerDestroyTask(this@InstaCameraAdapter))
            }
            // The handler and reader are dropped only when a render thread exists. The reader
            // is closed before it is dropped.
            val thread = renderThread
            if (thread != null) {
                // Quitting the thread stops further image callbacks on renderHandler before the
                // reader is closed.
                thread.quit()
                renderThread = null
                if (renderHandler != null) {
                    renderHandler = null
                }
                if (imageReader != null) {
                    imageReader?.close()
                    imageReader = null
                }
            }
            val bitmap = previewBitmap
            if (bitmap != null) {
                // The bitmap is recycled whether or not a camera was connected.
                bitmap.recycle()
                previewBitmap = null
            }
            if (connected) {
                // Uses the connection state sampled at the start, so the camera is closed only if
                // it was connected before the teardown began.
                InstaCameraManager.getInstance().closeCamera()
            }
        }
    }

    /**
     * Read by cameraChangedCallback; true only between a requested disconnect and the next enabled
     * status.
     */
    var disconnected = false
    override fun getCameraInfo() {
        // The not-connected check runs on the caller's thread, so that error is reported before
        // any background work is queued.
        if (!isCameraConnected) {
            reportNotConnected()
            return
        }
        BackgroundExecutor.instance.execute {
            // Ordinal 8 is queried through OSC options, ordinals 9 to 13 through the SDK's active camera
            when (wifiState.ordinal) {
                8 -> {
                    getInstaNanoSCameraInfo()
                }

                9, 10, 11, 12, 13 -> {
                    getInstaCameraInfo()
                }

                else -> {
                    reportNotConnected()
                }
            }
        }
    }

    private fun getInstaNanoSCameraInfo() {
        // The fully qualified name selects the package-level CameraInfoCallback, not the
        // two-argument nested class of the same name below.
        OscClient.instance.sendOscCommand(
            "/osc/commands/execute",
            "{\"name\":\"camera.getOptions\",  \"parameters\": {\"optionNames\": [\"_batteryCapacity\",\"totalSpace\",\"remainingSpace\"]}}",
            com.telveza.vrhouse.capture.insta.CameraInfoCallback(this)
        )
    }

    private fun getInstaCameraInfo() {
        // Uses the basecamera CameraManager singleton, not InstaCameraManager, to reach the active
        // camera's battery and storage values.
        val baseCamera: BaseCamera? =
            com.melsatra.insta360.basecamera.camera.CameraManager.getInstance().getPrimaryActiveCamera(false)
        if (null != baseCamera) {
            cameraInfo.batteryPercent = baseCamera.batteryLevel
            // Byte counts are divided by 1024 twice, so 1073741824 free bytes becomes 1024.0.
            cameraInfo.freeStorageUnitM =
                baseCamera.storageFreeSpace.toFloat() / 1024 / 1024
            cameraInfo.totalStorageUnitM =
                baseCamera.storageTotalSpace.toFloat() / 1024 / 1024
            // A zero total both reports the card as unusable and skips the percent, which would
            // otherwise divide by zero; the info chain still continues below.
            if (cameraInfo.totalStorageUnitM == 0f) {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "相机内存卡不可用")
            } else {
                cameraInfo.freeStoragePercent =
                    (baseCamera.storageFreeSpace * 100 / baseCamera.storageTotalSpace).toInt()
            }
            // Continues the chain in infoCallback, which adds firmware and serial and then
            // requests the stitching options.
            OscClient.instance.sendOscCommand("/osc/info", null, infoCallback)
        } else {
            cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "获取相机电量失败")
        }
    }

    override fun takePhoto(mediaPath: String, burstEnabled: Boolean, faceEnhance: Boolean, shootMode: Int) {
        // These fields are read later by TakePhotoCallback, so a second takePhoto before the first
        // probe answers overwrites the first call's values.
        photoPath = mediaPath
        photoFlag = faceEnhance
        photoMode = shootMode
        retryCount = 0

        val cameraInfoRunnable: Runnable = object : Runnable {
            override fun run() {
                if (isCameraConnected) {
                    // The /osc/info probe runs first; capture starts only after it answers, and
                    // errors may retry through photoInfoCallback.
                    OscClient.instance.sendOscCommand("/osc/info", null, photoInfoCallback)
                } else {
                    reportNotConnected()
                }
            }
        }
        BackgroundExecutor.instance.execute(cameraInfoRunnable)
    }

    //初始预览
    override fun startPreview() {
        val previewTask = StartPreviewTask(this)
        // StartPreviewTask checks the connection and the view itself on the background thread.
        BackgroundExecutor.instance.execute(previewTask)
    }

    override fun stopPreview() {
        val stopPreviewTask: Runnable = object : Runnable {
            override fun run() {
                // With no camera connected nothing is closed and no callback is made.
                if (isCameraConnected) {
                    InstaCameraManager.getInstance().closePreviewStream()
                }
            }
        }
        BackgroundExecutor.instance.execute(stopPreviewTask)
    }

    /**
     * One instance serves every takePhoto call, which is why per-photo values are kept in the
     * adapter's fields.
     */
    val photoInfoCallback: OscResponseCallback =
        TakePhotoCallback(this, cameraStateListener)

    override fun deleteAllPhotos() {
        // Runs without a connection check; the SDK's onCameraConnectError reports the failure
        // through onDeletePhotosResult.
        val taskDeleteAll: Runnable = object : Runnable {
            override fun run() {
                // Formats the camera storage, removing every file on it, not only photos.
                InstaCameraManager.getInstance().formatStorage(object : ICameraOperateCallback {
                    override fun onSuccessful() {
                        cameraStateListener.onDeletePhotosResult(true, "删除成功")
                    }

                    override fun onFailed() {
                        cameraStateListener.onDeletePhotosResult(false, "删除失败")
                    }

                    override fun onCameraConnectError() {
                        cameraStateListener.onDeletePhotosResult(false, "删除失败")
                    }
                })
            }
        }
        BackgroundExecutor.instance.execute(taskDeleteAll)
    }

    val cameraChangedCallback: ICameraChangedCallback = object : ICameraChangedCallback {
        override fun onCameraStatusChanged(enabled: Boolean) {
            super.onCameraStatusChanged(enabled)
            Log.e("InstaCameraManager", "onCameraStatusChanged enabled$enabled")
            // An enabled status clears the disconnected flag so a later unexpected drop is
            // reported again.
            if (enabled) {
                disconnected = false
                cameraStateListener.onConnectSuccess()
            } else {
                // Drops that follow disConnectCamera are silent; any other disabled status is
                // reported as a connect error.
                if (!disconnected) {
                    cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "相机连接失败:$enabled")
                }
            }
        }

        override fun onCameraConnectError(errorCode: Int) {
            super.onCameraConnectError(errorCode)
            Log.e("InstaCameraManager", "onCameraConnectError->$errorCode")
            cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "相机连接错误:$errorCode")
        }

        override fun onCameraBatteryLow() {
            super.onCameraBatteryLow()
            Log.e("InstaCameraManager", "onCameraBatteryLow")
            // Low battery is reported under the connect error category.
            cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "相机电量低")
        }

        override fun onCameraBatteryUpdate(batteryLevel: Int, isCharging: Boolean) {
            super.onCameraBatteryUpdate(batteryLevel, isCharging)
            Log.e(
                "InstaCameraManager",
                "batteryLevel batteryLevel=$batteryLevel  isCharging=$isCharging"
            )
            //电量改变
        }

        override fun onCameraStorageChanged(freeSpace: Long, totalSpace: Long) {
            super.onCameraStorageChanged(freeSpace, totalSpace)
            Log.e("InstaCameraManager", "onCameraStorageChanged")
        }

        override fun onCameraSDCardStateChanged(enabled: Boolean) {
            super.onCameraSDCardStateChanged(enabled)
            Log.e("InstaCameraManager", "onCameraSDCardStateChanged")
            // A disabled card is not reported when connected through WIFI_INSTA_NANO_S.
            if (!enabled && wifiState != WifiEnum.WIFI_INSTA_NANO_S) {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "相机内存卡空间不足")
            }
        }
    }

    // Reads the camera name, firmware version and serial number
    val infoCallback: OscResponseCallback =
        CameraInfoCallback(this, cameraStateListener)

    //初始预览
    private class StartPreviewTask(private val instaCameraManager: InstaCameraAdapter) :
        Runnable {
        // Does nothing when no camera is connected or no preview view was given, and then no
        // preview callback reaches the listener.
        override fun run() {
            if (instaCameraManager.isCameraConnected) {
                val previewView: InstaMjpegView? = instaCameraManager.previewView
                previewView?.let {
                    Log.e("InstaMj","setPreviewStatusChangedListener")
                    // The status listener is set before the stream starts so it receives onOpening
                    // and onOpened for this stream.
                    InstaCameraManager.getInstance().setPreviewStatusChangedListener(InstaPreviewStatusListener(it, this))
                    // Any running stream is closed first, so repeated startPreview calls restart
                    // the stream rather than open a second one.
                    InstaCameraManager.getInstance().closePreviewStream()
                    InstaCameraManager.getInstance().startPreviewStream(PreviewStreamResolution.STREAM_1440_720_30FPS)
                }
            }
        }

        class InstaPreviewStatusListener(val view: InstaMjpegView, val startPreviewTask: StartPreviewTask) :
            IPreviewStatusListener {
            override fun onOpening() {
                // Setup happens only when no reader exists, so the thread, handler and reader are
                // reused across preview restarts until disConnectCamera clears them.
                if (startPreviewTask.instaCameraManager.imageReader == null) {
                    startPreviewTask.instaCameraManager.renderThread = HandlerThread("camera render surface")
                    startPreviewTask.instaCameraManager.renderThread!!.start()
                    startPreviewTask.instaCameraManager.renderHandler =
                        Handler(startPreviewTask.instaCameraManager.renderThread!!.looper)
                    startPreviewTask.instaCameraManager.imageReader =
                        ImageReader.newInstance(1024, 512, PixelFormat.RGBA_8888, 1)
                    startPreviewTask.instaCameraManager.imageReader?.setOnImageAvailableListener(
                        InstaImageListener(
                            startPreviewTask.instaCameraManager
                        ), startPreviewTask.instaCameraManager.renderHandler
                    )
                }
            }

            override fun onOpened() {
                InstaCameraManager.getInstance().setStreamEncode()
                // The view's pipeline is handed to the SDK once loading finishes and withdrawn
                // when the view releases it.
                view.setPlayerViewListener(object : PlayerViewListener {
                    override fun onLoadingFinish() {
                        InstaCameraManager.getInstance().setPipeline(view.getPipeline())
                    }

                    override fun onReleaseCameraPipeline() {
                        InstaCameraManager.getInstance().setPipeline(null)
                    }
                })
                val previewParamsBuilder = CaptureParamsBuilder()
                    .setCameraType(InstaCameraManager.getInstance().getCameraType())
                    .setMediaOffset(InstaCameraManager.getInstance().getMediaOffset())
                    .setCameraSelfie(InstaCameraManager.getInstance().isCameraSelfie())
                    .setCameraRenderSurfaceInfo(
                        startPreviewTask.instaCameraManager.imageReader?.surface,
                        startPreviewTask.instaCameraManager.imageReader?.width ?: 0,
                        startPreviewTask.instaCameraManager.imageReader?.height ?: 0
                    )
                    .setRenderModelType(10)
                    .setScreenRatio(2, 1)
                    .setStabEnabled(false)
                view.prepare(previewParamsBuilder)
                view.play()
                // Success is reported right after play is requested, not after the first frame
                // arrives.
                startPreviewTask.instaCameraManager.cameraStateListener.onStartPreviewSuccess()
            }

            override fun onIdle() {

            }

            override fun onError() {
                startPreviewTask.instaCameraManager.cameraStateListener.onError(
                    CaptureErrorEnum.CAMERA_PREVIEW_ERROR,
                    "开启预览流失败"
                )
            }


        }

    }

    private class TakePhotoCallback(
        private val instaCameraManager: InstaCameraAdapter,
        private val cameraStateListener: CaptureStateListener
    ) : OscResponseCallback {
        override fun onOscResponse(response: String?) {
            // A response of any content, even null, starts the capture with the values stored by
            // takePhoto.
            TakePhotoManager.instance.startCapture(
                instaCameraManager.photoPath,
                cameraStateListener,
                instaCameraManager.photoFlag,
                instaCameraManager.photoMode
            )
        }

        override fun onOscError(error: String?) {
            // A null error is dropped without any report or retry.
            if (error != null) {
                // By operator precedence this fails at once on any error other than a timeout or
                // one containing 400, and otherwise once retryCount exceeds 2; counts 0, 1 and 2
                // retry, so the fourth such error is reported.
                if (error != "timeout" && !error.contains("400") || instaCameraManager.retryCount > 2) {
                    cameraStateListener.onError(CaptureErrorEnum.CAMERA_CAPTURE_ERROR, error)
                } else {
                    // On a timeout or a 400, retry after a short delay
                    val infoCommandRunnable: Runnable = object : Runnable {
                        override fun run() {
                            OscClient.instance.sendOscCommand("/osc/info", null, this@TakePhotoCallback)
                        }
                    }

                    // The retry is posted on the main looper after 1000 ms, and the counter is
                    // raised when it is scheduled, not when it runs.
                    Handler(Looper.getMainLooper()).postDelayed(infoCommandRunnable, 1000L)
                    instaCameraManager.retryCount++
                }
            }
        }
    }

    // Reads the camera name, firmware version and serial number
    private class CameraInfoCallback(
        private val instaCameraManager: InstaCameraAdapter,
        private val cameraStateListener: CaptureStateListener
    ) :
        OscResponseCallback {
        override fun onOscResponse(response: String?) {
            val info = instaCameraManager.cameraInfo
            val cameraType = InstaCameraManager.getInstance().getCameraType()
            // The name comes from the SDK camera type, not from the OSC response.
            info.name = cameraType
            if (response != null) {
                if (response.isBlank()) {
                    // Blank response: wait and request the info again
                    BackgroundExecutor.instance.execute {
                        // Sleeps on a background thread, and each blank response schedules another
                        // request with no limit here.
                        Thread.sleep(1000)
                        requestInfo(instaCameraManager)
                    }
                } else {
                    val jsonObject = JSONObject(response)
                    val iterator = jsonObject.keys()
                    // Only firmwareVersion and serialNumber are read; other keys are ignored.
                    while (iterator.hasNext()) {
                        when (iterator.next()) {
                            "firmwareVersion" -> {
                                val firmwareVersion = jsonObject.getString("firmwareVersion")
                                instaCameraManager.cameraInfo.firmwareVersion = firmwareVersion
                            }

                            "serialNumber" -> {
                                val ssNum = jsonObject.getString("serialNumber")
                                instaCameraManager.cameraInfo.ssNum = ssNum
                            }
                        }
                    }
                    // Sent only after a non-empty response has been parsed; getOptionsCallback
                    // then reports the gathered info.
                    OscClient.instance.sendOscCommand(
                        "/osc/commands/execute",
                        "{\"name\":\"camera.getOptions\",  \"parameters\": {\"optionNames\": [\"photoStitchingSupport\",\"photoStitching\"]}}",
                        getOptionsCallback
                    )
                }
            }
        }

        override fun onOscError(error: String?) {
            if (error != null) {
                Log.e("InstaCameraManager", error)
                // Only a timeout is retried, after one second; any other error ends the chain with
                // CAMERA_INFO_ERROR.
                if (error == "timeout") {
                    // Timed out: wait and request the info again
                    BackgroundExecutor.instance.execute {
                        Thread.sleep(1000)
                        requestInfo(instaCameraManager)
                    }
                } else {
                    cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, error)
                }
            }
        }

        private val getOptionsCallback: OscResponseCallback = object : OscResponseCallback {
            override fun onOscResponse(response: String?) {
                Log.e("jordan", "getOptions->" + response)
                // A plain substring test on the raw response; a null response counts as no
                // support.
                val supportsOnDeviceStitch = response?.contains("ondevice") ?: false
                TakePhotoManager.supportsOnDeviceStitch = supportsOnDeviceStitch
                instaCameraManager.cameraInfo.supportStitchOnDevice = supportsOnDeviceStitch
                try {
                    if (response != null) {
                        // Reads results.options.photoStitching; a missing key or a non-string
                        // value is caught below and stored as none.
                        instaCameraManager.cameraInfo.stitchState =
                            JSONObject(response).getJSONObject("results").getJSONObject("options")
                                .get("photoStitching") as String
                    } else {
                        instaCameraManager.cameraInfo.stitchState = "none"
                    }
                } catch (e: Exception) {
                    instaCameraManager.cameraInfo.stitchState = "none"
                }
                // The final step of the info chain; the listener receives the shared cameraInfo
                // object.
                cameraStateListener.onGetCameraInfo(instaCameraManager.cameraInfo)
            }

            override fun onOscError(error: String?) {
                // Without options, support is derived from the parsed firmware version, while
                // cameraInfo's stitch fields keep their previous values.
                TakePhotoManager.supportsOnDeviceStitch =
                    isVersionAtLeast(instaCameraManager.cameraInfo.firmwareVersion, "1.18.48")
                cameraStateListener.onGetCameraInfo(instaCameraManager.cameraInfo)
            }
        }

        private fun isVersionAtLeast(version: String, minimum: String) =
            compareFirmwareVersions(version.split("."), minimum.split(".")) >= 0
    }

    companion object {
        /**
         * Restarts the info chain at /osc/info; used by CameraInfoCallback after a blank response
         * or a timeout.
         */
        fun requestInfo(instaCameraManager: InstaCameraAdapter) {
            OscClient.instance.sendOscCommand("/osc/info", null, instaCameraManager.infoCallback)
        }
    }
}
