/*
 * Handles the reply to a capture command. It first tells the listener that capture is under way. A
 * reply that carries both an id and the state "inProgress" sets progress to 10, waits 10 seconds,
 * and then polls that command's status. When polling succeeds it reports 100, picks the result
 * file URL and starts the download. Any other reply is reported as a capture error carrying the
 * camera's error message.
 */
package com.telveza.vrhouse.capture.pi

import com.google.gson.reflect.TypeToken
import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum

class CaptureCallback(val camera: PiCameraManager) : ResponseCallback<String?> {
    override fun onSuccess(s: String?) {
        try {
            camera.cameraStateListener.captureState(
                CaptureStateEnum.CAMERA_CAPTURE_ING,
                "相机正在拍摄"
            )
            val map: Map<String, Any> =
                camera.gson.fromJson(s, object : TypeToken<Map<String, Any>>() {}.type)
            // Both keys are required; without them the reply is treated as a camera error.
            if (map.containsKey("id") && map.containsKey("state")) {
                val id = map["id"].toString()
                val state = map["state"].toString()
                if ("inProgress".equals(state, ignoreCase = true)) {
                    // progress is shared state on the camera. It is published here as the first
                    // step, and the poll result later reports 100.
                    camera.progress = 10
                    camera.cameraStateListener.captureState(
                        CaptureStateEnum.CAMERA_CAPTURE_PROCESS,
                        camera.progress.toString()
                    )
                    // give the camera time to stitch before polling the command status
                    camera.handler.postDelayed({
                        // This runs later on the handler, outside the outer try, so failures here
                        // are handled by this callback's own branches.
                        camera.pollStatus(id, object : ResponseCallback<Any?> {
                            override fun onSuccess(obj: Any?) {
                                val results = obj as Map<String, Any>?
                                camera.cameraStateListener.captureState(
                                    CaptureStateEnum.CAMERA_CAPTURE_PROCESS,
                                    100.toString()
                                )
                                // 100 has already been sent before this check, so the listener
                                // sees 100 even when the result is null.
                                if (results == null) {
                                    camera.cameraStateListener.onError(
                                        CaptureErrorEnum.CAMERA_PROCESS_ERROR,
                                        "处理图片失败"
                                    )
                                } else {
                                    try {
                                        val res = results["results"] as Map<String, Any>
                                        // fileUri takes priority over stitchUrl. If neither is
                                        // present, an empty string is passed to downloadPhoto.
                                        val url = if (res.containsKey("fileUri")) {
                                            res["fileUri"].toString()
                                        } else if (res.containsKey("stitchUrl")) {
                                            res["stitchUrl"].toString()
                                        } else {
                                            ""
                                        }
                                        camera.downloadPhoto(url)
                                    } catch (e: java.lang.Exception) {
                                        camera.cameraStateListener.onError(
                                            CaptureErrorEnum.CAMERA_PROCESS_ERROR,
                                            "处理图片失败:" + e.message
                                        )
                                    }
                                }
                            }

                            override fun onError(error: java.lang.Exception) {
                                camera.cameraStateListener.onError(
                                    CaptureErrorEnum.CAMERA_PROCESS_ERROR,
                                    "处理图片失败:" + error.message
                                )
                            }
                        })
                    }, 10000)
                } else {
                    // Any state other than inProgress, for example "done" or "error", lands here.
                    // If the reply has no "error" object, the cast throws and the outer catch
                    // reports the exception message instead.
                    camera.cameraStateListener.onError(
                        CaptureErrorEnum.CAMERA_CAPTURE_ERROR,
                        "相机异常:" + (map["error"] as Map<String, Any>)["message"].toString()
                    )
                }
            } else {
                camera.cameraStateListener.onError(
                    CaptureErrorEnum.CAMERA_CAPTURE_ERROR,
                    "相机异常:" + (map["error"] as Map<String, Any>)["message"].toString()
                )
            }
        } catch (e: Exception) {
            camera.cameraStateListener.onError(
                CaptureErrorEnum.CAMERA_CAPTURE_ERROR,
                "相机拍摄失败:" + e.message
            )
        }
    }

    override fun onError(error: Exception) {
        camera.cameraStateListener.onError(
            CaptureErrorEnum.CAMERA_CAPTURE_ERROR,
            "相机拍摄失败:" + error.message
        )
    }

}
