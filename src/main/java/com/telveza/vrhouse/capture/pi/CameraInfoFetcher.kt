/*
 * Runnable that does a blocking HTTP GET of the camera's info path, so it must run off the Android
 * main thread. fetchInfo picks the flow. In info mode it records the serial number and firmware,
 * then posts a state request that BatteryCallback handles, which chains on to the storage query.
 * Otherwise it only checks that the camera answers and then starts a session. The same flag picks
 * whether a failure is reported as an info error or a connect error.
 */
package com.telveza.vrhouse.capture.pi

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.telveza.vrhouse.capture.exchange.CameraTaskParams
import com.telveza.vrhouse.capture.exchange.SessionPostStringTask
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

class CameraInfoFetcher(val camera: PiCameraManager, val fetchInfo: Boolean) : Runnable {
    override fun run() {
        try {
            // A null URL is turned into an exception so that it reaches the catch and the error
            // report.
            val url: URL = camera.buildUrl(camera.infoPath) ?: throw java.lang.Exception()
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 6_000
            conn.doInput = true
            conn.useCaches = false
            val `is` = conn.inputStream
            val response = camera.readStreamToBytes(`is`)
            // A null body throws here, and the catch reports it.
            val temp = String(response!!, StandardCharsets.UTF_8)
            Log.e("devlog", temp)
            val map = camera.gson.fromJson<Map<String, Any?>>(
                temp,
                object : TypeToken<Map<String, Any>>() {}.type
            )
            if (fetchInfo) {
                // A missing key is stored as an empty string instead of failing.
                camera.cameraInfo.ssNum = map["serialNumber"]?.toString() ?: ""
                camera.cameraInfo.firmwareVersion = map["_versionName"]?.toString() ?: ""
                SessionPostStringTask(BatteryCallback(camera), camera.sessionId).execute(
                    CameraTaskParams(camera.buildUrl(camera.statePath), null)
                )
            } else {
                camera.startSession()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (fetchInfo) {
                camera.cameraStateListener.onError(
                    CaptureErrorEnum.CAMERA_INFO_ERROR,
                    "获取相机序列号失败"
                )
            } else {
                camera.cameraStateListener.onError(
                    CaptureErrorEnum.CAMERA_CONNECT_ERROR,
                    "相机连接失败"
                )
            }
        }
    }
}
