/*
 * Drives the camera through the Hozo SDK singletons (HZCameraEnv, HZCameraManager,
 * HZCameraSettings, HZPhotoProcessor) and turns their callbacks into CaptureStateListener events.
 * A main-looper handler holds timeout Runnables, each of which reports onError when it runs.
 * connectCamera has to report onConnectSuccess before preview, info or shooting commands make
 * sense. takePhoto stores outputPath before shooting, and the stitch callback is handed this
 * manager. disConnectCamera drops every pending timeout first.
 */
package com.telveza.vrhouse.capture.xixun

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.hozo.camera.library.cameramanager.HZCameraEnv
import com.hozo.camera.library.cameramanager.HZCameraEvent
import com.hozo.camera.library.cameramanager.HZCameraManager
import com.hozo.camera.library.cameramanager.HZCameraSettings
import com.hozo.camera.library.cameramanager.HZICommandCommonResultCallback
import com.hozo.camera.library.photoprocessor.HZPhotoProcessor
import com.telveza.vrhouse.capture.others.CameraManager
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum
import com.telveza.vrhouse.capture.others.CaptureStateListener
import com.telveza.vrhouse.capture.theta.MjpegSource
import java.io.File
import java.io.InputStream

/**
 * The setup callbacks of this package name the manager by its role.
 */
typealias XiXunCameraController = XiXunCameraManager

/**
 * Drives the XiXun camera through the Hozo SDK: connect, firmware and system info, reset, shoot,
 * then stitch on the phone into outputPath.
 */
class XiXunCameraManager(val context: Context, val mjpegView: XiXunMjpegView?, cameraStateListener: CaptureStateListener) :
    CameraManager(cameraStateListener) {

    /**
     * The handler is on the main looper, so timeout errors reach the listener on the UI thread.
     * removeCallbacksAndMessages(null) in disConnectCamera clears all of them.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The default is 60 000 ms. It is read when takePhoto posts its timeout, so changing it later
     * does not affect a timeout that is already pending.
     */
    var photoModeTimeoutMs = 1000 * 60L
    /**
     * Empty until the first takePhoto call; after that it holds the last requested panorama path.
     */
    var outputPath = ""

    /**
     * Each timeout is a single stored Runnable instance, because handler.removeCallbacks matches
     * by identity; a fresh lambda would not cancel a posted one. These three are public and all
     * report CAMERA_INFO_ERROR.
     */
    val firmwareTimeout = Runnable { cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "获取相机序列号失败") }
    val systemInfoTimeout = Runnable { cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "获取相机电量失败") }
    val resetTimeout = Runnable { cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "相机复位失败") }
    /**
     * Private: it is posted and removed only inside takePhoto.
     */
    private val takePhotoTimeout = Runnable { cameraStateListener.onError(CaptureErrorEnum.CAMERA_CAPTURE_ERROR, "相机拍摄失败") }

    /**
     * The result arrives asynchronously. The SDK error code is dropped here, unlike the shooting
     * error, which appends it.
     */
    override fun connectCamera() {
        HZCameraEnv.sharedEnv().connect(context, object : HZICommandCommonResultCallback {
            override fun onFailed(hzCameraEvent: HZCameraEvent, iErrorCode: Int) {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "相机连接失败")
            }

            override fun onSucceed(hzCameraEvent: HZCameraEvent) {
                cameraStateListener.onConnectSuccess()
            }
        })
    }

    override fun disConnectCamera() {
        // Clearing timeouts first means a pending firmware or shooting timeout cannot report an
        // error after the user has disconnected.
        handler.removeCallbacksAndMessages(null)
        // Preview is stopped before the SDK environment disconnects, so the view stops reading the
        // stream first.
        stopPreview()
        HZCameraEnv.sharedEnv().disconnect()
    }

    override fun startPreview() {
        // Each preview stream is wrapped in an MjpegSource and played with trackListener. When
        // mjpegView is null the stream is never read, yet onStartPreviewSuccess is still reported.
        HZCameraManager.sharedManager().startPreview(object : HZCameraManager.HZIPreviewCallback {
            override fun onPreviewStream(stream: InputStream) {
                mjpegView?.setSource(MjpegSource(stream))
                mjpegView?.startPlayback(trackListener)
                cameraStateListener.onStartPreviewSuccess()
            }

            override fun onFailed(hzCameraEvent: HZCameraEvent, iErrorCode: Int) {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_PREVIEW_ERROR, "开启预览流失败")
            }
        })
    }

    override fun stopPreview() {
        mjpegView?.stopPlayback()
        HZCameraManager.sharedManager().stopPreview()
    }

    override fun getCameraInfo() {
        HZCameraSettings.sharedSettings().readFirmwareInfo(XiXunFirmwareInfoCallback(this))
        // The timeout is posted after the request. If nothing removes firmwareTimeout within 2000
        // ms, CAMERA_INFO_ERROR is reported.
        handler.postDelayed(firmwareTimeout, 2000)
    }

    /**
     * The raw shots stay in XiXunImages/<name> beside the panorama folder, for a later
     * high-quality stitch.
     */
    override fun takePhoto(path: String, highQuality: Boolean, stitchOnDevice: Boolean, lightMode: Int) {
        outputPath = path
        // Example: path /data/pano/room1/p.jpg gives grandparent /data/pano, so rawDir is
        // /data/pano/XiXunImages/p. If path has no grandparent directory, the parent is null and
        // rawDir becomes the relative path XiXunImages/p.
        val rawDir = File(File(path).parentFile?.parentFile, "XiXunImages/" + File(path).nameWithoutExtension).path
        // The timeout is posted before the SDK call, so even an immediate failure callback finds
        // it and can remove it.
        handler.postDelayed(takePhotoTimeout, photoModeTimeoutMs)
        cameraStateListener.captureState(CaptureStateEnum.CAMERA_CAPTURE_ING, "相机正在拍摄")
        HZCameraManager.sharedManager().takePhoto(rawDir, object : HZCameraManager.HZITakePhotoCallback {
            override fun onTakePhotoSucceed(photoDir: String) {
                // The timeout covers only the shot. Stitching has no timeout here;
                // XiXunStitchCallback gets this manager, where outputPath was set above.
                handler.removeCallbacks(takePhotoTimeout)
                HZPhotoProcessor.stitchPhoto(photoDir, XiXunStitchCallback(this@XiXunCameraManager, "拍摄完成"))
            }

            override fun onFailed(hzCameraEvent: HZCameraEvent, iErrorCode: Int) {
                handler.removeCallbacks(takePhotoTimeout)
                // The SDK error code is appended to the message, e.g. ":3".
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_CAPTURE_ERROR, "相机拍摄失败:$iErrorCode")
            }
        })
    }

    override fun updateFirmware(path: String) {
        // Always reports false, whatever the path.
        cameraStateListener.onUpdateFirmware(false, "熙讯相机暂不支持更新固件")
    }
}
