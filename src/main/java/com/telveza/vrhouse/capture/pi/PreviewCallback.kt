/*
 * Handles the reply to the live-preview command. A state of inProgress or done counts as started
 * and is only logged. Any other state, a missing state or a parse failure is reported as a
 * camera-info error. The camera is reached through PreviewStarter and then CaptureModeSetter,
 * which is why parent.parent appears.
 */
package com.telveza.vrhouse.capture.pi

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.others.CaptureErrorEnum

class PreviewCallback(val parent: PreviewStarter) : ResponseCallback<String?> {
    override fun onSuccess(s: String?) {
        try {
            val map =
                parent.parent.camera.gson.fromJson<Map<String, Any>>(
                    s,
                    object : TypeToken<Map<String, Any>>() {}.type
                )
            if (map.containsKey("state")) {
                val state = map["state"].toString()
                if ("inProgress".equals(state, ignoreCase = true) || "done".equals(
                        state,
                        ignoreCase = true
                    )
                ) {
                    Log.d("devlog", "pi camera already startPreview")
                } else {
                    // If there is no "error" object, this cast throws and the catch reports the
                    // exception message instead.
                    val results = map["error"] as Map<String, Any>
                    parent.parent.camera.cameraStateListener.onError(
                        CaptureErrorEnum.CAMERA_INFO_ERROR,
                        "调用预览流失败:" + results["message"].toString()
                    )
                }
            } else {
                // A reply without a state is taken as an error reply carrying the camera's
                // message.
                val results = map["error"] as Map<String, Any>
                parent.parent.camera.cameraStateListener.onError(
                    CaptureErrorEnum.CAMERA_INFO_ERROR,
                    "调用预览流失败:" + results["message"].toString()
                )
            }
        } catch (e: Exception) {
            parent.parent.camera.cameraStateListener.onError(
                CaptureErrorEnum.CAMERA_INFO_ERROR,
                "调用预览流失败:" + e.message
            )
        }
    }

    override fun onError(error: Exception) {
        parent.parent.camera.cameraStateListener.onError(
            CaptureErrorEnum.CAMERA_INFO_ERROR,
            "调用预览流失败:" + error.message
        )
    }

}
