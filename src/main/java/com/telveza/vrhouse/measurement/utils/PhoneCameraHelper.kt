package com.telveza.vrhouse.measurement.utils

import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.loge
import java.io.File

/**
 * Takes a photo with the phone's back camera without a preview on screen, so the user can see
 * whether the tripod clamp blocks it. The result is Pair(0, path of the photo) or Pair(1, reason).
 */
@Suppress("DEPRECATION")
class PhoneCameraHelper(
    private val activity: Activity,
    private val houseId: String,
    private val callback: ParamCommand<Pair<Int, String>>
) {
    fun startTake() {
        val camera = try {
            Camera.open()
        } catch (e: Exception) {
            loge(e, "PhoneCameraHelper open")
            null
        }
        if (camera == null) {
            callback.execute(Pair(1, "no camera"))
            return
        }
        try {
            camera.setPreviewTexture(SurfaceTexture(0))
            camera.startPreview()
            camera.takePicture(null, null) { data, cam ->
                cam.release()
                val file = File(PropertyDataUtil.getPropertyPath(houseId), "phone_camera_check.jpg")
                file.parentFile?.mkdirs()
                file.writeBytes(data ?: ByteArray(0))
                activity.runOnUiThread { callback.execute(Pair(0, file.absolutePath)) }
            }
        } catch (e: Exception) {
            loge(e, "PhoneCameraHelper take")
            camera.release()
            callback.execute(Pair(1, e.message ?: ""))
        }
    }
}
