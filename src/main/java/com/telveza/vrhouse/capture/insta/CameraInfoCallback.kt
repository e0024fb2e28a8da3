/*
 * Parses the camera's reply to an OSC options query and writes battery and storage figures into
 * the owner's cameraInfo. A getOptions reply that mentions _batteryCapacity always updates the
 * battery level. It updates storage only if totalSpace also appears, and then calls
 * InstaCameraAdapter.requestInfo with the owner. Any other reply, or a transport error, goes to
 * the owner's state listener as CAMERA_INFO_ERROR.
 */
package com.telveza.vrhouse.capture.insta

import com.telveza.vrhouse.capture.others.CaptureErrorEnum.CAMERA_INFO_ERROR
import com.telveza.vrhouse.capture.utils.ResponseCallbacks.OscResponseCallback
import org.json.JSONObject

class CameraInfoCallback(val owner: InstaCameraAdapter) : OscResponseCallback {
    override fun onOscResponse(byteString: String?) {
        byteString ?: return
        val jsonObject = JSONObject(byteString)
        if ("camera.getOptions" == jsonObject.getString("name") && byteString.contains("_batteryCapacity")) {
            try {
                val powerLevel = jsonObject.getJSONObject("results").getJSONObject("options")
                    .getJSONObject("_batteryCapacity").getString("powerLevel")
                // powerLevel arrives as a string. A missing key or non-numeric text is swallowed,
                // and batteryPercent keeps its earlier value.
                owner.cameraInfo.batteryPercent = powerLevel.toInt()
            } catch (e: Exception) {
                // ignore
            }
            if (byteString.contains("totalSpace")) {
                try {
                    // Both storage figures are divided by 1024 twice, so 2147483648 becomes
                    // 2048.0.
                    owner.cameraInfo.freeStorageUnitM =
                        jsonObject.getJSONObject("results").getJSONObject("options")
                            .getDouble("remainingSpace")
                            .toFloat() / 1024 / 1024
                    owner.cameraInfo.totalStorageUnitM =
                        jsonObject.getJSONObject("results").getJSONObject("options")
                            .getDouble("totalSpace")
                            .toFloat() / 1024 / 1024
                    // A zero total is reported as an error and skips the percentage, which would
                    // otherwise divide by zero.
                    if (owner.cameraInfo.totalStorageUnitM == 0.0f) {
                        owner.cameraStateListener.onError(
                            CAMERA_INFO_ERROR, "相机内存卡不可用"
                        )
                    } else {
                        // toInt truncates, so 500 free of 2048 total gives 24.4, which is stored
                        // as 24.
                        owner.cameraInfo.freeStoragePercent = (owner.cameraInfo.freeStorageUnitM
                            * 100
                            / owner.cameraInfo.totalStorageUnitM
                            ).toInt()
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
            InstaCameraAdapter.requestInfo(owner)
        } else {
            owner.cameraStateListener.onError(CAMERA_INFO_ERROR, "获取相机电量失败")
        }
    }

    override fun onOscError(errorMsg: String?) {
        owner.cameraStateListener.onError(CAMERA_INFO_ERROR, "获取相机电量失败")
    }
}
