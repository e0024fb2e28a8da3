/*
 * Parses the camera's state response, stores the battery level as a whole number in the shared
 * camera info, and then schedules the storage query two seconds later. A parse failure or a failed
 * request is reported to the camera state listener as a camera-info error.
 */
package com.telveza.vrhouse.capture.pi

import com.google.gson.reflect.TypeToken
import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.others.CaptureErrorEnum

class BatteryCallback(val camera: PiCameraManager) : ResponseCallback<String?> {
    override fun onSuccess(s: String?) {
        try {
            val mapType = object : TypeToken<Map<String, Any>>(){}.type
            val json = camera.gson.fromJson<Map<String, Any>>(s, mapType)
            val results = json["state"] as Map<String, Any>
            // Gson reads JSON numbers into a map as Double, so 85.0 prints as "85.0" and is cut to
            // "85". A value without a dot makes indexOf return -1, substring throws, and the catch
            // reports the error.
            val batteryLevel = results["batteryLevel"].toString()
            // keep only the integer part of the reported level
            val r = batteryLevel.substring(0, batteryLevel.indexOf("."))
            camera.cameraInfo.batteryPercent = r.toInt()
            // The storage query runs only after the battery level is stored, and it goes through
            // the camera's handler.
            camera.handler.postDelayed({ camera.fetchStorageInfo() }, 2000)
        } catch (e: Exception) {
            camera.cameraStateListener.onError(
                CaptureErrorEnum.CAMERA_INFO_ERROR,
                "获取相机电量失败"
            )
        }
    }

    override fun onError(error: Exception) {
        camera.cameraStateListener.onError(
            CaptureErrorEnum.CAMERA_INFO_ERROR,
            "获取相机电量失败"
        )
    }

}
