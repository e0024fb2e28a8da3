/*
 * Handles the camera's reply to a capture command and carries it through to a downloaded file.
 * onSuccess first reports that capture is under way, then reads the reply as a map. An
 * "inProgress" state hands the command id to camera.pollCaptureStatus and waits on a nested
 * callback. A "done" state with a results map downloads at once, and anything else is reported
 * from the reply's "error" map. Both download paths pick the file location the same way,
 * preferring "fileUri" over "fileUrl". Capture-stage failures are reported as
 * CAMERA_CAPTURE_ERROR, while failures after polling starts use CAMERA_PROCESS_ERROR.
 */
package com.telveza.vrhouse.capture.theta

import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum

class ThetaCapturePollCallback(private val camera: ThetaCamera) :
    ResponseCallback<String?> {

    /**
     * The command request itself failed, so there is no reply to parse; the exception's message is
     * appended to the report.
     */
    override fun onError(error: Exception) {
        camera.cameraStateListener.onError(
            CaptureErrorEnum.CAMERA_CAPTURE_ERROR,
            "相机拍摄失败:" + error.message
        )
    }

    override fun onSuccess(result: String?) {
        try {
            camera.cameraStateListener.captureState(
                CaptureStateEnum.CAMERA_CAPTURE_ING,
                "相机正在拍摄"
            )
            // Any parse failure or failed cast from here on falls to the catch at the end and is
            // reported as a capture error.
            val mapObject: Map<*, *> = camera.gson.fromJson(result, ThetaPollTypeToken().type)
            // Both keys are needed to tell a running command from a finished one; a reply lacking
            // either is treated as an error reply further down.
            if (mapObject.containsKey("id") && mapObject.containsKey("state")) {
                val id = mapObject["id"].toString()
                val state = mapObject["state"].toString()
                if (state.equals("inProgress", true)) {
                    // Progress is reported as a percentage string: 10 when polling begins and
                    // "100" once polling returns, with no steps in between from this class.
                    camera.photoIndex = 10
                    camera.cameraStateListener.captureState(
                        CaptureStateEnum.CAMERA_CAPTURE_PROCESS,
                        camera.photoIndex.toString()
                    )
                    camera.pollCaptureStatus(id, object : ResponseCallback<Any?> {
                        override fun onError(error: Exception) {
                            camera.cameraStateListener.onError(
                                CaptureErrorEnum.CAMERA_PROCESS_ERROR,
                                "处理图片失败:" + error.message
                            )
                        }

                        override fun onSuccess(result: Any?) {
                            val mapResult = result as Map<*, *>?
                            camera.cameraStateListener.captureState(
                                CaptureStateEnum.CAMERA_CAPTURE_PROCESS,
                                "100"
                            )
                            // The "100" report above is sent before this check, so a null result
                            // is still announced as complete before the error follows.
                            if (mapResult == null) {
                                camera.cameraStateListener.onError(
                                    CaptureErrorEnum.CAMERA_PROCESS_ERROR,
                                    "处理图片失败"
                                )
                            } else {
                                // Covers a missing or non-map "results" entry in the polled reply,
                                // reporting it as a processing error.
                                try {
                                    val results = mapResult["results"] as Map<*, *>
                                    // Example: results {"fileUrl": "a.jpg"} gives "a.jpg"; with
                                    // both keys the "fileUri" value wins; with neither, an empty
                                    // path is passed on to downloadCapturedFile.
                                    val path = if (results.containsKey("fileUri"))
                                        results["fileUri"].toString()
                                    else if (results.containsKey("fileUrl"))
                                        results["fileUrl"].toString()
                                    else ""

                                    camera.downloadCapturedFile(path)
                                } catch (ex: java.lang.Exception) {
                                    camera.cameraStateListener.onError(
                                        CaptureErrorEnum.CAMERA_PROCESS_ERROR,
                                        "处理图片失败:" + ex.message
                                    )
                                }
                            }
                        }
                    })
                } else if (state.equals("done", true) && mapObject["results"] is Map<*, *>) {
                    // The is-check above makes this cast succeed; a "done" reply without a results
                    // map goes to the else branch and is reported as an error.
                    val results = mapObject["results"] as Map<*, *>
                    val path = if (results.containsKey("fileUri"))
                        results["fileUri"].toString()
                    else if (results.containsKey("fileUrl"))
                        results["fileUrl"].toString()
                    else ""

                    camera.downloadCapturedFile(path)
                } else {
                    // Any other state is reported using the reply's error message.
                    // A missing "error" map fails the cast and the outer catch reports it.
                    val error = mapObject["error"] as Map<*, *>
                    camera.cameraStateListener.onError(
                        CaptureErrorEnum.CAMERA_CAPTURE_ERROR,
                        "相机拍摄失败:" + error["message"].toString()
                    )
                }
            } else {
                // A reply without both "id" and "state" is expected to carry an "error" map whose
                // "message" is appended to the report.
                val error = mapObject["error"] as Map<*, *>
                camera.cameraStateListener.onError(
                    CaptureErrorEnum.CAMERA_CAPTURE_ERROR,
                    "相机拍摄失败:" + error["message"].toString()
                )
            }
        } catch (ex: java.lang.Exception) {
            camera.cameraStateListener.onError(
                CaptureErrorEnum.CAMERA_CAPTURE_ERROR,
                "相机拍摄失败:" + ex.message
            )
        }

    }
}
