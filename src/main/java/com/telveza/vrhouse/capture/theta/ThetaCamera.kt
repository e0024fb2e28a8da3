/*
 * Drives a camera over HTTP by posting JSON commands such as camera.takePicture, camera.setOptions
 * and camera.getLivePreview to the execute endpoint, and reports results to the
 * CaptureStateListener held by the base class. Commands are built by buildCommand and sent through
 * HttpPostStringTask or HttpPostConnectionTask with callbacks. Several callbacks start the next
 * request: getOptions is followed by a captureMode switch, and exposureProgram is set before white
 * balance. The sessionActive flag and sessionId change what is sent: commands gain a sessionId,
 * and preview and download choose session-specific commands. takePhoto stores savePath, and
 * downloadFromConnection later writes the received image to that path.
 */
package com.telveza.vrhouse.capture.theta

import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telveza.vrhouse.capture.exchange.CameraTaskParams
import com.telveza.vrhouse.capture.exchange.HttpPostConnectionTask
import com.telveza.vrhouse.capture.exchange.HttpPostStringTask
import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.others.CameraInfoModel
import com.telveza.vrhouse.capture.others.CameraManager
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum
import com.telveza.vrhouse.capture.others.CaptureStateListener
import com.telveza.vrhouse.capture.others.WifiEnum
import com.telveza.vrhouse.capture.utils.BackgroundExecutor
import com.telveza.vrhouse.capture.utils.WifiUtil
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class ThetaCamera(cameraStateListener: CaptureStateListener, val mjpegView: ThetaMjpegView?) : CameraManager(cameraStateListener) {
    /**
     * When true, buildCommand adds sessionId to each command, startPreview uses
     * camera._getLivePreview, and downloadCapturedFile fetches through camera.getImage instead of
     * a plain GET.
     */
    var sessionActive = false
    var sessionId: String? = null
    /**
     * Set by startPreviewStream after a 200 response so that stopPreview can disconnect the
     * stream.
     */
    var previewConnection: HttpURLConnection? = null
    /**
     * Reset to 0 by takePhoto and after a download finishes without an IOException.
     */
    var retryCount = 0
    var photoIndex = 0
    /**
     * Target file for downloadFromConnection, replaced on each takePhoto call.
     */
    var savePath = ""
    var options: Map<String, Any>? = null

    val infoPath = "osc/info"
    val statePath = "osc/state"
    val executePath = "osc/commands/execute"
    val statusPath = "osc/commands/status"
    /**
     * Read from the vrhouse.camera.host system property, with a built-in default, so the !! cannot
     * fail. createUrl puts this host in front of every endpoint path.
     */
    val host: String = System.getProperty("vrhouse.camera.host", "192.168.1.1")!!
    val gson = Gson()
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * ThetaCamera. That thread must have a Looper.
     */
    val handler = Handler()


    override fun connectCamera() {
        BackgroundExecutor.execute(ThetaConnectTask(this, false))
    }

    override fun disConnectCamera() {
        // closeSession is sent only while a session is open. Both outcomes are ignored, and
        // sessionActive is left unchanged here.
        if (sessionActive) {
            val executeUrl = createUrl(executePath)
            val command = buildCommand("camera.closeSession", null)
            HttpPostStringTask(object : ResponseCallback<String?> {
                override fun onSuccess(response: String?) {

                }

                override fun onError(error: Exception) {

                }
            }).execute(CameraTaskParams(executeUrl, command))
        }
    }


    override fun getCameraInfo() {
        BackgroundExecutor.execute(ThetaConnectTask(this, true))
    }

    override fun updateFirmware(path: String) {
        // Always reports false with a message. No request is sent.
        cameraStateListener.onUpdateFirmware(false, "理光相机暂不支持更新固件")
    }

    override fun startPreview() {
        if (sessionActive) {
            startPreviewStream(buildCommand("camera._getLivePreview", null))
        } else
            startPreviewStream(buildCommand("camera.getLivePreview", null))
    }

    override fun stopPreview() {
        // Playback is stopped on a background thread, while the connection is disconnected at once
        // on the calling thread.
        BackgroundExecutor.execute(object : Runnable {
            override fun run() {
                mjpegView?.stopPlayback()
            }
        })
        previewConnection?.disconnect()
    }

    //调整白平衡
    override fun setSpecialOption(map: Map<String, Any>) {
        this.options = map
        // Two requests run in order. The first sets only exposureProgram, which is 2 unless the
        // map supplies its own value; that value must be an Int, or the cast throws. The second
        // request carries all the other entries and is sent only after the first succeeds.
        map?.apply {
            val optionMap: MutableMap<String, Any> = HashMap()
            //默认曝光程序为自动
            optionMap["exposureProgram"] = 2
            //先执行曝光程序，再执行白平衡
            if (this["exposureProgram"] != null) {
                val exposureMode: Int = this["exposureProgram"] as Int
                optionMap["exposureProgram"] = exposureMode
            }
            setOptions(optionMap, object : ResponseCallback<String?> {
                override fun onSuccess(response: String?) {
                    //设白平衡，清除全景曝光
                    val optionMap = hashMapOf<String, Any>()
                    // For example, {exposureProgram=1, _colorTemperature=5000} sends only
                    // {_colorTemperature=5000} in this second request. Its outcome is ignored.
                    optionMap.putAll(map)
                    optionMap.remove("exposureProgram")
                   setOptions(optionMap, object : ResponseCallback<String?> {
                       override fun onSuccess(response: String?) {

                       }

                       override fun onError(error: Exception) {

                       }
                   })
                }

                // If the first step fails, the second request is skipped and nothing is reported.
                override fun onError(error: Exception) {

                }
            })
        }
    }


    override fun takePhoto(path: String, firstFlag: Boolean, secondFlag: Boolean, index: Int) {
        savePath = path
        // Per-capture state is reset before the request is sent, so savePath points at this
        // capture's file when the download runs.
        photoIndex = 0
        retryCount = 0
        val executeUrl = createUrl(executePath)
        val command = buildCommand("camera.takePicture", null)
        HttpPostStringTask(ThetaCapturePollCallback(this)).execute(CameraTaskParams(executeUrl, command))
    }


    override fun deleteAllPhotos() {
        // Built by hand rather than with buildCommand, so no sessionId is sent even while a
        // session is active. fileUrls holds the single entry "image".
        val options: MutableMap<String, Any> = HashMap()
        options["name"] = "camera.delete"
        val parameters: MutableMap<String, Any> = HashMap()
        val fileUrls = arrayListOf("image")
        parameters["fileUrls"] = fileUrls
        options["parameters"] = parameters
        val executeUrl = createUrl(executePath)
        HttpPostStringTask(object : ResponseCallback<String?> {
            override fun onSuccess(response: String?) {
                // Success is judged only by whether the raw response text contains "done"; no JSON
                // is parsed.
                if (response != null && response.contains("done")) {
                    cameraStateListener.onDeletePhotosResult(true, "删除成功")
                } else {
                    cameraStateListener.onDeletePhotosResult(false, "删除失败")
                }

            }

            override fun onError(error: Exception) {
                error.printStackTrace()
                // Every error, including a FileNotFoundException from an HTTP error status, is
                // reported as a failed delete.
                cameraStateListener.onDeletePhotosResult(false, "删除失败")
            }
        }).execute(CameraTaskParams(executeUrl, options))
    }

    override fun startVideoCapture() {
        val optionMap: MutableMap<String, Any> = HashMap()
        optionMap["captureMode"] = "video"
        setOptions(optionMap, object : ResponseCallback<String?> {
            override fun onSuccess(response: String?) {
                //等设置完成再开启录制
                handler.postDelayed((ThetaStartCaptureTask(this@ThetaCamera)), 500)
            }

            override fun onError(error: Exception) {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_CAPTURE_ERROR, "相机录像失败")
            }
        })
    }

    override fun stopVideoCapture() {
        val executeUrl = createUrl(executePath)
        val command = buildCommand("camera.stopCapture", null)
        // The result of camera.stopCapture goes to ThetaCaptureResultCallback.
        HttpPostStringTask(ThetaCaptureResultCallback(this)).execute(CameraTaskParams(executeUrl, command))
    }

    fun downloadCapturedFile(fileUrl: String?) {
        // Covers both null and empty strings, so the !! below cannot fail.
        if (TextUtils.isEmpty(fileUrl)) {
            cameraStateListener.onError(CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, "照片下载失败")
            return
        }

        // With a session, the image is requested by POSTing camera.getImage with fileUri, and the
        // returned connection goes to DownloadCallback. Without a session, fileUrl is fetched
        // directly with a GET.
        if (sessionActive) {
            val options: MutableMap<String, Any> = HashMap()
            options["name"] = "camera.getImage"
            val parameters: MutableMap<String, Any> = HashMap()
            parameters["fileUri"] = fileUrl!!
            options["parameters"] = parameters
            HttpPostConnectionTask(DownloadCallback(this)).execute(CameraTaskParams(createUrl(executePath), options))
        } else
            try {
                val url = URL(fileUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                // The connect timeout is 6 s. openConnection does not connect, so the request
                // itself happens later in DownloadTask on BackgroundExecutor.
                connection.connectTimeout = 6000
                connection.doInput = true
                connection.useCaches = false
                BackgroundExecutor.execute(DownloadTask(connection, this))
            } catch (e: Exception) {
                // Catches a malformed fileUrl from URL() or a failure in openConnection and
                // reports it as a download error.
                e.printStackTrace()
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, "照片下载失败:" + e.message)
            }
    }


    fun downloadFromConnection(connection: HttpURLConnection) {
        try {
            // Uses integer division: 2,500,000 bytes gives 2500, and an unknown length of -1 gives
            // 0.
            val fileLengthKb = connection.contentLength / 1000
            ProgressInputStream(connection.inputStream).use { progressInputStream ->
                val progressListener = ProgressListener(progressInputStream, this, fileLengthKb)
                // The listener gets property changes from the stream while saveStreamToFile reads
                // it.
                progressInputStream.addPropertyChangeListener(progressListener)
                // saveStreamToFile catches its own exceptions and returns false, so write failures
                // reach the else branch and not the catch below.
                if (saveStreamToFile(progressInputStream, savePath)) {
                    cameraStateListener.captureState(CaptureStateEnum.CAMERA_CAPTURE_FINISH, "拍摄完成")
                } else {
                    cameraStateListener.onError(CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, "照片下载失败")
                }
            }
            // Reached whenever no IOException escaped, even if saveStreamToFile returned false.
            retryCount = 0
        } catch (e: IOException) {
            e.printStackTrace()
            cameraStateListener.onError(CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, "照片下载失败:" + e.message)
        } finally {
            // The connection is released on every path, including the failed ones.
            connection.disconnect()
        }
    }

    // 读取输入流并返回字节数组的方法
    @Throws(IOException::class)
    fun readAllBytes(inputStream: InputStream): ByteArray {
        // Reads inputStream to the end and closes it, wrapping it in a BufferedInputStream only
        // when it is not one already, and returns all the bytes.
        val baos = ByteArrayOutputStream()
        inputStream.use { input ->
            val bis = if (input is BufferedInputStream) input else BufferedInputStream(input)
            bis.copyTo(baos)
        }
        val all = baos.toByteArray()
        baos.close()
        return all
    }

    fun queryCameraInfo(cameraInfo: CameraInfoModel) {
        val parameters: MutableMap<String, Any> = HashMap()
        val optionNames = arrayListOf("totalSpace", "remainingSpace")
        // The extra color, exposure, HDR and filter options are requested only when WifiUtil
        // reports a WIFI_THETA_Z1 connection.
        if (WifiUtil.checkWifiConnect() == WifiEnum.WIFI_THETA_Z1) {
            optionNames.add("_colorTemperature")
            optionNames.add("exposureCompensation")
            optionNames.add("exposureProgram")
            optionNames.add("hdr")
            optionNames.add("hdrSupport")
            optionNames.add("_filterSupport")
            optionNames.add("_filter")
        }

        parameters["optionNames"] = optionNames
        if (sessionActive) {
            // A null sessionId is sent as an empty string.
            parameters["sessionId"] = sessionId ?: ""
        }

        val options: MutableMap<String, Any> = HashMap()
        options["name"] = "camera.getOptions"
        options["parameters"] = parameters

        HttpPostStringTask(object : ResponseCallback<String?> {
            override fun onSuccess(response: String?) {
                try {
                    // Gson turns every JSON number into a Double, which is why the values are cast
                    // to Double. A missing key or a different type throws and ends in the catch as
                    // CAMERA_INFO_ERROR.
                    val map: Map<String, Any> = gson.fromJson(response, object : TypeToken<Map<String, Any>?>() {}.type)
                    val results = map["results"] as Map<*, *>
                    val optionsMap = results["options"] as Map<*, *>
                    val totalSpace = optionsMap["totalSpace"] as Double
                    val freeSpace = optionsMap["remainingSpace"] as Double
                    if (WifiUtil.checkWifiConnect() == WifiEnum.WIFI_THETA_Z1) {
                        cameraInfo.colorTemperature = (optionsMap["_colorTemperature"] as Double).toInt()

                        Log.e("ThetaCamera","get option---->"+Gson().toJson(optionsMap))
                    }
                    // Divides by 1024 twice. For example, a totalSpace of 34,359,738,368 gives
                    // 32768.0.
                    cameraInfo.freeStorageUnitM = (freeSpace / 1024 / 1024).toFloat()
                    cameraInfo.totalStorageUnitM = (totalSpace / 1024 / 1024).toFloat()
                    // Guards against division by zero; when total is 0, freeStoragePercent keeps
                    // its earlier value. For example, 8,589,934,592 free out of 34,359,738,368
                    // gives 25.
                    if (totalSpace != 0.0) {
                        cameraInfo.freeStoragePercent = (freeSpace * 100 / totalSpace).toInt()
                    }
                    cameraStateListener.onGetCameraInfo(cameraInfo)

                    //切换到拍照模式
                    val optionMap: MutableMap<String, Any> = HashMap()
                    optionMap["captureMode"] = "image"
                    // Runs only after the info has been reported. ThetaHdrCallback gets the result
                    // of switching captureMode to image.
                    setOptions(optionMap, ThetaHdrCallback(this@ThetaCamera))

                } catch (e: Exception) {
                    // Besides parsing errors, this catch also takes exceptions thrown by the
                    // listener call or by setOptions above.
                    cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "获取相机内存信息失败")
                }
            }

            override fun onError(error: Exception) {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "获取相机内存信息失败")
            }
        }).execute(CameraTaskParams(createUrl(executePath), options))

    }


    fun createUrl(path: String): URL? {
        var url: URL? = null
        try {
            url = URL(Uri.Builder().scheme("http").encodedAuthority(host).appendEncodedPath(path).toString())
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            Log.e("libvrhouse", "createURL")
        }
        // Null when the URL is malformed. Callers pass it to CameraTaskParams without checking.
        return url
    }


    /**
     * For example, with sessionId "S1" and {captureMode=video}, this returns
     * {name=camera.setOptions, parameters={sessionId=S1, options={captureMode=video}}}. With no
     * session and no parameters, parameters is an empty map.
     */
    fun buildCommand(name: String?, parameters: Map<String, Any>? = null): Map<String, Any?> {
        val params: MutableMap<String, Any> = HashMap()
        if (sessionActive) {
            params["sessionId"] = sessionId ?: ""
        }
        if (parameters != null) {
            params["options"] = parameters
        }
        val opt: MutableMap<String, Any?> = HashMap()
        opt["name"] = name
        opt["parameters"] = params
        return opt
    }


    fun startPreviewStream(opt: Map<String, Any?>) {
        HttpPostConnectionTask(object : ResponseCallback<Any?> {
            override fun onSuccess(response: Any?) {

                    val connection= response as HttpURLConnection?

                if (connection != null && connection.responseCode == 200) {
                    previewConnection = connection
                    mjpegView?.apply {
                        val source = MjpegSource(connection.inputStream)
                        setSource(source)
                    }
                    mjpegView?.startPlayback(trackListener)
                    // Success is reported even when mjpegView is null and nothing plays.
                    cameraStateListener.onStartPreviewSuccess()
                } else {
                    cameraStateListener.onError(CaptureErrorEnum.CAMERA_PREVIEW_ERROR, "开启预览流失败")
                }
            }

            override fun onError(error: Exception) {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_PREVIEW_ERROR, "开启预览流失败:" + error.message)
            }
        }).execute(CameraTaskParams(createUrl(executePath), opt))
    }

    fun setOptions(optionMap: Map<String, Any>?, callback: ResponseCallback<String>) {
        // Option changes go through buildCommand, so they carry sessionId while a session is open.
        val params = CameraTaskParams(createUrl(executePath), buildCommand("camera.setOptions", optionMap))
        HttpPostStringTask(callback).execute(params)
    }

    fun saveStreamToFile(inputStream: InputStream, savePath: String?): Boolean {
        return try {
            // A null savePath throws at the !!, and the catch turns that into false.
            FileOutputStream(File(savePath!!)).use { outputStream ->
                inputStream.use { input ->
                    val bufferSize = 1024 * 100
                    // The buffer holds 102,400 bytes. Each pass writes only as many bytes as read
                    // returned.
                    val buffer = ByteArray(bufferSize)
                    var length = 0
                    while (input.read(buffer).also { length = it } != -1) {
                        outputStream.write(buffer, 0, length)
                    }
                }
            }
            true
        } catch (e: Exception) {
            // Every exception becomes false, and its message is dropped.
            false
        }
    }


    fun pollCaptureStatus(id: String?, callback: ResponseCallback<Any?>) {
        // Posts {id=id} to the status endpoint, not to execute. StatusPoller gets the response
        // together with this camera, id and callback.
        val options: MutableMap<String, String?> = HashMap()
        options["id"] = id
        HttpPostStringTask(StatusPoller(this, id, callback))
            .execute(CameraTaskParams(createUrl(statusPath), options))
    }
}
