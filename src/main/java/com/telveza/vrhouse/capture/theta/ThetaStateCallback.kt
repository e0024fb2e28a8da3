/*
 * Turns the camera's state reply into a CameraInfoModel with a battery level and hands it to
 * camera.queryCameraInfo. When camera.sessionActive is set, it first stores the state's sessionId,
 * then posts camera.startSession. Once that succeeds, it replaces sessionId with the one returned
 * and builds the info. Otherwise it builds the info straight away. The serial number and firmware
 * version arrive from ThetaConnectTask.
 */
package com.telveza.vrhouse.capture.theta

import com.telveza.vrhouse.capture.exchange.CameraTaskParams
import com.telveza.vrhouse.capture.exchange.HttpPostStringTask
import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.others.CameraInfoModel
import com.telveza.vrhouse.capture.others.CaptureErrorEnum

class ThetaStateCallback(private val camera: ThetaCamera, private val serialNumber: String, private val firmwareVersion: String)
    : ResponseCallback<String?> {

    override fun onError(error: Exception) {
        this.camera.cameraStateListener.onError(
            CaptureErrorEnum.CAMERA_INFO_ERROR,
            "获取相机电量失败"
        )
    }

    override fun onSuccess(result: String?) {
        try {
            val mapObject: Map<*, *> = camera.gson.fromJson(result, ThetaStateTypeToken().type)
            val state: Map<*, *> = mapObject["state"] as Map<*, *>
            if (camera.sessionActive) {
                // A missing or non-string "sessionId" throws here and is reported through the
                // outer catch as an info error, before any session request is sent.
                camera.sessionId = state["sessionId"] as String
                val parameters = camera.buildCommand("camera.startSession")
                // Failures inside this nested callback are caught by its own try and reported as a
                // session failure, not a battery failure.
                HttpPostStringTask(object : ResponseCallback<String?> {
                    override fun onError(error: Exception) {
                        camera.cameraStateListener.onError(
                            CaptureErrorEnum.CAMERA_INFO_ERROR,
                            "开启session失败"
                        )
                    }

                    override fun onSuccess(result: String?) {
                        try {
                            val mapObject2: Map<*, *> = camera.gson.fromJson(result, ThetaResultTypeToken().type)
                            val results = mapObject2["results"] as Map<*, *>
                            camera.sessionId = results["sessionId"].toString()
                            // Battery level is a fraction; keep the integer part of the percentage
                            var level = state["batteryLevel"] as Double * 100
                            var tmpString = level.toString()
                            var index = tmpString.indexOf(".")
                            var ss = tmpString.substring(0, index)
                            val info = CameraInfoModel("Theta", serialNumber, firmwareVersion, ss.toInt())
                            camera.queryCameraInfo(info)
                        } catch (ex: Exception) {
                            camera.cameraStateListener.onError(
                                CaptureErrorEnum.CAMERA_INFO_ERROR,
                                "开启session失败"
                            )
                        }
                    }
                }).execute(CameraTaskParams(camera.createUrl(camera.executePath), parameters))
            } else {
                // This is the same battery conversion as in the session branch; a batteryLevel
                // that is missing or not a JSON number fails the Double cast and reaches the catch
                // below.
                var level = state["batteryLevel"] as Double * 100
                var tmpString = level.toString()
                var index = tmpString.indexOf(".")
                var ss = tmpString.substring(0, index)
                val info = CameraInfoModel("Theta", serialNumber, firmwareVersion, ss.toInt())
                camera.queryCameraInfo(info)
            }
        } catch (ex: Exception) {
            camera.cameraStateListener.onError(
                CaptureErrorEnum.CAMERA_INFO_ERROR,
                "获取相机电量失败"
            )
        }
    }
}
