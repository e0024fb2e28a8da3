/*
 * Routes capture commands to whichever of four camera back ends matches the phone's current Wi-Fi
 * network. Each connect method asks WifiUtil which camera network is joined, builds the matching
 * manager with the shared state listener, stores it and starts its connection. On a mismatch it
 * reports CAMERA_CONNECT_ERROR instead and leaves the stored manager as it was. Every other method
 * forwards to the stored manager and does nothing while none exists, so a connect call must come
 * first.
 */
package com.telveza.vrhouse.capture

import android.content.Context
import com.hozo.camera.library.cameramanager.HZCameraEnv
import com.telveza.vrhouse.capture.insta.InstaCameraAdapter
import com.telveza.vrhouse.capture.insta.InstaMjpegView
import com.telveza.vrhouse.capture.others.CameraFirmwareListener
import com.telveza.vrhouse.capture.others.CameraManager
import com.telveza.vrhouse.capture.others.CameraTrackListener
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateListener
import com.telveza.vrhouse.capture.others.WifiEnum
import com.telveza.vrhouse.capture.pi.PiCameraManager
import com.telveza.vrhouse.capture.pi.PiMjpegView
import com.telveza.vrhouse.capture.theta.ThetaCamera
import com.telveza.vrhouse.capture.theta.ThetaMjpegView
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.capture.xixun.StitchHighQualityListener
import com.telveza.vrhouse.capture.xixun.XiXunCameraManager
import com.telveza.vrhouse.capture.xixun.XiXunMjpegView
import com.telveza.vrhouse.capture.xixun.XiXunSwitchCallback

class CameraDelegate(private val cameraStateListener: CaptureStateListener) {

    /**
     * The only manager in use; each matching connect call overwrites it, and null means no connect
     * call has matched a camera network yet.
     */
    private var manager: CameraManager? = null

    fun connectXiXunCamera(context: Context, xiXunMjpegView: XiXunMjpegView? = null) {
        when (WifiUtil.checkWifiConnect()) {
            WifiEnum.WIFI_XIXUN -> {
                // The XiXun manager is the only one built with a Context.
                manager = XiXunCameraManager(context, xiXunMjpegView, cameraStateListener).apply {
                    connectCamera()
                }
            }
            else -> {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "未连接相机wifi")
            }
        }
    }

    /**
     * Accepts any network value contained in WifiUtil.instaArray rather than one enum value.
     */
    fun connectInstaCamera(instaMjpegView: InstaMjpegView? = null) {
        when (WifiUtil.checkWifiConnect()) {
            in WifiUtil.instaArray -> {
                manager = InstaCameraAdapter(instaMjpegView, cameraStateListener).apply {
                    connectCamera()
                }
            }
            else -> {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "未连接相机wifi")
            }
        }
    }

    fun connectThetaCamera(thetaMjpegView: ThetaMjpegView? = null) {
        when (WifiUtil.checkWifiConnect()) {
            in WifiUtil.thetaArray -> {
                manager = ThetaCamera(cameraStateListener, thetaMjpegView).apply {
                    connectCamera()
                }
            }
            else -> {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "未连接相机wifi")
            }
        }
    }

    fun connectPiCamera(piMjpegView: PiMjpegView? = null) {
        when (WifiUtil.checkWifiConnect()) {
            // Two distinct network values both select the Pi manager.
            WifiEnum.WIFI_PI_X_V2, WifiEnum.WIFI_123KF_PA_V2 -> {
                manager = PiCameraManager(cameraStateListener, piMjpegView).apply {
                    connectCamera()
                }
            }
            else -> {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "未连接相机wifi")
            }
        }
    }

    fun getCameraInfo() {
        manager?.getCameraInfo()
    }

    /**
     * Reads through to the current manager on each access, and is an empty string while no manager
     * exists.
     */
    val serialNumber: String
        get() = manager?.serialNumber ?: ""

    fun queryAttributes() {
        manager?.queryAttributes()
    }

    fun queryBattery() {
        manager?.queryBattery()
    }

    fun queryColorTemp() {
        manager?.queryColorTemp()
    }

    fun queryStorage() {
        manager?.queryStorage()
    }

    /**
     * The defaults ask for a high-quality photo that is not stitched on the device, with light
     * mode 1; each manager decides how to use them.
     */
    fun takePhoto(path: String, highQuality: Boolean = true, stitchOnDevice: Boolean = false, lightMode: Int = 1) {
        manager?.takePhoto(path, highQuality, stitchOnDevice, lightMode)
    }

    fun startVideoCapture() {
        manager?.startVideoCapture()
    }

    fun stopVideoCapture() {
        manager?.stopVideoCapture()
    }

    fun startPreview() {
        manager?.startPreview()
    }

    fun stopPreview() {
        manager?.stopPreview()
    }

    fun deleteAllPhotosInCamera() {
        manager?.deleteAllPhotos()
    }

    fun bindCameraNetWork() {
        manager?.bindCameraNetwork()
    }

    fun unBindCameraNetWork() {
        manager?.unbindCameraNetwork()
    }

    fun disConnectCamera() {
        manager?.disConnectCamera()
    }

    fun updateFirmware(path: String, fwUpgradeListener: CameraFirmwareListener) {
        // The listener is attached first, so it is already in place when updateFirmware runs.
        manager?.fwUpgradeListener = fwUpgradeListener
        manager?.updateFirmware(path)
    }

    fun cancelUpdateFirmware() {
        manager?.cancelUpdateFirmware()
    }

    fun setSpecialOption(map: Map<String, Any>) {
        manager?.setSpecialOption(map)
    }

    /**
     * Returns true only when the current manager is the XiXun one and the camera switch has been
     * requested. The stitched image comes later through the listener via XiXunSwitchCallback, so
     * true does not mean the image exists yet. With no manager or any other manager type, the
     * result is false and the listener is never used.
     */
    fun createHighQualityImage(xixunCameraId: String, xixunImagePath: String, imagePath: String, listener: StitchHighQualityListener): Boolean {
        return manager?.let {
            if (it is XiXunCameraManager) {
                val switchCallback = XiXunSwitchCallback(listener, xixunImagePath, imagePath)
                // 切换到指定相机，并回调生成高质量全景图片
                HZCameraEnv.sharedEnv().switchToCamera(xixunCameraId, switchCallback)
                true
            } else false
        } ?: false
    }

    /**
     * The listener is stored on the current manager instance, so it must be registered again after
     * a later connect call replaces that manager.
     */
    fun registerTrackListener(trackListener: CameraTrackListener) {
        manager?.trackListener = trackListener
    }

    fun unregisterTrackListener() {
        manager?.trackListener = null
    }
}
