/*
 * Connects to the camera by fetching its info document over HTTP GET and deciding from it whether
 * the camera uses sessions. With fetchSerial false it only reports a successful connection. With
 * fetchSerial true it keeps the serial number and firmware version and chains a state request,
 * whose reply ThetaStateCallback turns into camera info. camera.sessionActive is written here
 * before that request goes out, and ThetaStateCallback reads it.
 */
package com.telveza.vrhouse.capture.theta

import com.google.gson.reflect.TypeToken
import com.telveza.vrhouse.capture.exchange.CameraTaskParams
import com.telveza.vrhouse.capture.exchange.HttpPostStringTask
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import java.net.HttpURLConnection

class ThetaConnectTask(private val camera: ThetaCamera, private val fetchSerial: Boolean) : Runnable {

    override fun run() {
        try {
            // A null URL is turned into an exception so the catch reports it the same way as a
            // network failure.
            val url = this.camera.createUrl(this.camera.infoPath) ?: throw Exception()
            val httpURLConnection = url.openConnection() as HttpURLConnection
            httpURLConnection.requestMethod = "GET"
            httpURLConnection.connectTimeout = 6000
            httpURLConnection.doInput = true
            httpURLConnection.useCaches = false
            val inputStream = httpURLConnection.inputStream
            val data = camera.readAllBytes(inputStream)
            val result = String(data)
            // Gson reads JSON numbers into a Map<String, Any> as Double, so an apiLevel of [1, 2]
            // arrives as [1.0, 2.0]; that is why the check below looks for 1.0.
            val mapObject: Map<String, Any> = camera.gson.fromJson(result, ThetaMapTypeToken().type)
            // Stays true when "apiLevel" is missing or unreadable
            var active = true
            try {
                val apiLevel = mapObject["apiLevel"] as List<*>
                active = apiLevel.contains(1.0)
            } catch (_: Exception) {
            }
            camera.sessionActive = active
            if (this.fetchSerial) {
                // A missing value becomes an empty string, since ThetaStateCallback takes non-null
                // strings.
                var serialNumber = mapObject["serialNumber"]?.toString()
                if (serialNumber.isNullOrEmpty()) {
                    serialNumber = ""
                }
                var firmwareVersion = mapObject["firmwareVersion"]?.toString()
                if (firmwareVersion.isNullOrEmpty()) {
                    firmwareVersion = ""
                }
                val task = HttpPostStringTask(
                    ThetaStateCallback(
                        this.camera, serialNumber,
                        firmwareVersion
                    )
                )

                task.execute(
                    CameraTaskParams(
                        camera.createUrl(this.camera.statePath), null
                    )
                )
            } else {
                this.camera.cameraStateListener.onConnectSuccess()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // The error code follows the mode: with fetchSerial set the failure is reported as an
            // info error, otherwise as a connection error.
            if (this.fetchSerial) {
                this.camera.cameraStateListener.onError(
                    CaptureErrorEnum.CAMERA_INFO_ERROR,
                    "获取相机序列号失败"
                )
            } else {
                this.camera.cameraStateListener.onError(
                    CaptureErrorEnum.CAMERA_CONNECT_ERROR,
                    "相机连接失败"
                )
            }
        }
    }

    /**
     * Holds the full generic type for Gson, which cannot learn it from the erased Map class.
     */
    class ThetaMapTypeToken : TypeToken<Map<String, Any>>()

}
