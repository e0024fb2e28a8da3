/*
 * Controls the camera by POSTing JSON commands to OSC-style paths on cameraHost. Each command is a
 * SessionPostStringTask that carries the current sessionId, and its ResponseCallback reports back
 * to cameraStateListener. Connecting sends an auth command and, when the state is "done", fetches
 * camera info on BackgroundExecutor; fetchStorageInfo reads storage and then applies capture-mode
 * options. takePhoto stores savePath and resets the counters before sending the capture command,
 * pollStatus re-queries status every two seconds while the camera reports inProgress, and
 * downloadPhoto streams the file to savePath, all sharing the manager's mutable fields.
 */
package com.telveza.vrhouse.capture.pi

import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telveza.vrhouse.capture.exchange.CameraTaskParams
import com.telveza.vrhouse.capture.exchange.ResponseCallback
import com.telveza.vrhouse.capture.exchange.SessionPostStringTask
import com.telveza.vrhouse.capture.others.CameraInfoModel
import com.telveza.vrhouse.capture.others.CameraManager
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum
import com.telveza.vrhouse.capture.others.CaptureStateListener
import com.telveza.vrhouse.capture.utils.BackgroundExecutor

import java.io.ByteArrayOutputStream
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 * Camera manager for the Pi VR camera, driven through its OSC HTTP commands.
 */
class PiCameraManager(cameraStateListener: CaptureStateListener, view: PiMjpegView?)
    : CameraManager(cameraStateListener) {

    /**
     * Each helper takes the manager explicitly; the instance methods below delegate to them with
     * this.
     */
    companion object {
        fun readStreamToBytes(manager: PiCameraManager, ips: InputStream): ByteArray {
            val baos = ByteArrayOutputStream()
            ips.use { input ->
                val bi = input as? BufferedInputStream ?: BufferedInputStream(input, 8192)
                bi.copyTo(baos)
            }
            val data = baos.toByteArray()
            baos.close()
            return data
        }

        fun downloadPhoto(manager: PiCameraManager, url: String)
        {
            // Null and empty URLs are reported as a download error at once, without opening a
            // connection.
            if (TextUtils.isEmpty(url)) {
                manager.cameraStateListener.onError(CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, "照片下载失败")
                return
            }

            try {
                // openConnection does not connect; the request is made inside PhotoDownloadTask
                // when it reads the length and stream, so network failures surface there.
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connectTimeout = 6000
                connection.doInput = true
                connection.useCaches = false
                BackgroundExecutor.instance.execute(PhotoDownloadTask(connection, manager))
            } catch (e: Exception) {
                e.printStackTrace()
                // Only failures while building the connection or submitting the task reach this
                // handler, for example a malformed URL.
                manager.cameraStateListener.onError(CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, "照片下载失败:" + e.message)
            }
        }

        fun startSession(manager: PiCameraManager) {
            val map = HashMap<String, Any>()
            // The map is built by hand rather than with buildCommand, so no sessionId is added to
            // the parameters.
            map["name"] = "camera.startSession"
            val parameters = HashMap<String, Any>()
            parameters["timeout"] = 6000
            map["parameters"] = parameters
            SessionPostStringTask(ConnectCallback(manager), manager.sessionId).execute(CameraTaskParams(manager.buildUrl(manager.commandPath), map))
        }
    }

    fun readStreamToBytes(ips: InputStream) = readStreamToBytes(this, ips)
    fun downloadPhoto(url: String) = downloadPhoto(this, url)
    fun startSession() = startSession(this)

    /**
     * Relative paths joined to cameraHost by buildUrl; commands go to commandPath and polls to
     * statusPath.
     */
    val infoPath = "osc/info"
    val statePath = "osc/state"
    val commandPath = "osc/commands/execute"
    val statusPath = "osc/commands/status"

    /**
     * Read from the vrhouse.camera.host system property, and the fallback default means the value
     * is never null.
     */
    val cameraHost: String = System.getProperty("vrhouse.camera.host", "192.168.1.1")!!

    /**
     * An empty or blank value means no session: buildCommand and pollStatus then leave sessionId
     * out, and disConnectCamera resets it to empty whatever the outcome.
     */
    var sessionId = ""
    var savePath = ""
    /**
     * Capture progress from 0 to 99, advanced by StateCheckCallback and reset by takePhoto.
     */
    var progress = 0
    var photoIndex = 0
    var specialOptions: Map<String, Any>? = null

    val gson = Gson()
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the manager must
     * be created on a thread that has one, and delayed polls run there.
     */
    val handler = Handler()

    /**
     * Exposed as a plain field to Java callers; fetchStorageInfo fills in its storage values
     * before passing it to onGetCameraInfo.
     */
    @JvmField
    val cameraInfo = CameraInfoModel("Pi VR Camera", "", "", 0)

    override fun startPreview() {

    }

    override fun stopPreview() {

    }

    override fun startVideoCapture() {

    }

    override fun stopVideoCapture() {

    }

    override fun deleteAllPhotos() {
        val map = HashMap<String, Any>()
        map["name"] = "camera.delete"
        val parameters = HashMap<String, Any>()
        // Asks for deletion of the single entry "image".
        parameters["fileUrls"] = arrayListOf("image")
        map["parameters"] = parameters

        val task = CameraTaskParams(buildUrl(commandPath), map)
        SessionPostStringTask(object : ResponseCallback<String?> {
            override fun onSuccess(responseStr: String?) {
                // Success is decided by a plain substring search for "done" anywhere in the raw
                // response, without parsing the JSON.
                if (responseStr != null && responseStr.contains("done")) {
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
        }, sessionId).execute(task)
    }

    override fun connectCamera() {
        val map = HashMap<String, Any>()
        map["name"] = "_camera.auth"
        val parameters = HashMap<String, Any>()
        parameters["_auth"] = ""
        map["parameters"] = parameters

        val task = CameraTaskParams(buildUrl(commandPath), map)
        SessionPostStringTask(object : ResponseCallback<String?> {
            override fun onSuccess(responseStr: String?) {
                try {
                    // A null or empty response makes the cast throw, which the catch below reports
                    // as a connection failure.
                    val resultMap = gson.fromJson(responseStr, AuthStateTypeToken().type) as Map<*, *>
                    // A missing state key gives the string "null", which is treated as an
                    // authorisation failure.
                    val state = resultMap["state"].toString()
                    if (state != "done") {
                        cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "相机需要授权")
                        return
                    }

                    // getCameraInfo runs the same fetcher with true instead of false.
                    BackgroundExecutor.instance.execute(CameraInfoFetcher(this@PiCameraManager, false))
                } catch (e: Exception) {
                    cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "相机连接失败")
                }
            }

            override fun onError(error: Exception) {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_CONNECT_ERROR, "相机连接失败")
            }
        }, sessionId).execute(task)
    }

    override fun disConnectCamera() {
        // With no session the command carries only its name, because buildCommand adds parameters
        // only when sessionId is not blank.
        val task = CameraTaskParams(buildUrl(commandPath), buildCommand("camera.closeSession", null))
        SessionPostStringTask(object : ResponseCallback<String?> {
            override fun onSuccess(responseStr: String?) {
                sessionId = ""
            }

            override fun onError(error: Exception) {
                sessionId = ""
            }
        }, sessionId).execute(task)
    }

    override fun getCameraInfo() {
        BackgroundExecutor.instance.execute(CameraInfoFetcher(this, true))
    }

    override fun setSpecialOption(map: Map<String, Any>) {
        specialOptions = map
        // Applies options in two steps: first exposureProgram on its own, then, from
        // ExposureSetCallback, everything else. For {exposureProgram: 1, iso: 100} the first
        // request sends {exposureProgram: 1} and the second sends {iso: 100}.
        if (specialOptions == null) return

        val options = HashMap<String, Any>()
        // Defaults to 2 when the map has no exposureProgram; a value that is not an Int throws at
        // the cast.
        options["exposureProgram"] = 2
        val exposureProgram = specialOptions!!["exposureProgram"]
        if (exposureProgram != null) {
            options["exposureProgram"] = exposureProgram as Int
        }
        setOptions(options, ExposureSetCallback(specialOptions!!, this))
    }

    override fun takePhoto(path: String, isRaw: Boolean, isStitch: Boolean, rawCoefficient: Int) {
        // The download later writes to savePath, so it must be set before the capture result
        // arrives.
        savePath = path
        progress = 0
        photoIndex = 0
        val special = HashMap<String, Any>()
        // buildCommand adds sessionId to this map, and CaptureCallback handles the reply.
        special["photoStitched"] = true
        val task = CameraTaskParams(buildUrl(commandPath), buildCommand("_np.takePicture", special))
        SessionPostStringTask(CaptureCallback(this), sessionId).execute(task)
    }

    override fun updateFirmware(path: String) {
        // Always reports failure without contacting the camera.
        cameraStateListener.onUpdateFirmware(false, "圆周率相机暂不支持更新固件")
    }

    fun fetchStorageInfo() {
        val storageParam = HashMap<String, Any>()
        storageParam["optionNames"] = arrayListOf("totalSpace", "remainingSpace")
        // sessionId is added here even when it is blank, unlike buildCommand.
        storageParam["sessionId"] = sessionId
        val storageQuery = HashMap<String, Any>()
        storageQuery["name"] = "camera.getOptions"
        storageQuery["parameters"] = storageParam
        val storageTask = CameraTaskParams(buildUrl(commandPath), storageQuery)
        SessionPostStringTask(object : ResponseCallback<String?> {
            override fun onSuccess(responseStr: String?) {
                try {
                    // Gson reads JSON numbers in an untyped map as Double, hence the Double casts;
                    // a missing key or a different shape throws and is reported as an info error.
                    val resultMap = gson.fromJson(responseStr, MapTypeToken().type) as Map<*, *>
                    val infoMap = resultMap["results"] as Map<*, *>
                    val options = infoMap["options"] as Map<*, *>
                    val total = options["totalSpace"] as Double
                    val free = options["remainingSpace"] as Double
                    // Bytes are divided twice by 1024 to give MB: a total of 68,719,476,736 bytes
                    // gives 65536 MB, and a free 17,179,869,184 bytes gives 16384 MB and 25
                    // percent.
                    cameraInfo.freeStorageUnitM = (free / 1024 / 1024).toFloat()
                    cameraInfo.totalStorageUnitM = (total / 1024 / 1024).toFloat()
                    // The guard skips the percentage when total is zero, leaving the previous
                    // value.
                    if (total != 0.0) {
                        cameraInfo.freeStoragePercent = (free * 100 / total).toInt()
                    }
                    cameraStateListener.onGetCameraInfo(cameraInfo)

                    val newOptions = HashMap<String, Any>()
                    // The escaped dollar sign keeps the key literal instead of starting a string
                    // template.
                    newOptions["_np\$hdrAble"] = true
                    newOptions["_np\$resolution"] = "11968*5984"
                    // Storage reporting chains into capture-mode setup, which CaptureModeSetter
                    // handles once the options are sent.
                    setOptions(newOptions, CaptureModeSetter(this@PiCameraManager))
                } catch (e: Exception) {
                    cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "获取相机内存信息失败")
                }
            }

            override fun onError(error: Exception) {
                cameraStateListener.onError(CaptureErrorEnum.CAMERA_INFO_ERROR, "获取相机内存信息失败")
            }

        }, sessionId).execute(storageTask)
    }

    fun writeStreamToFile(ips: InputStream, path: String): Boolean {
        return try {
            FileOutputStream(File(path)).use { out ->
                ips.use { input ->
                    val data = ByteArray(102400)
                    var count: Int
                    while (input.read(data).also { count = it } != -1) {
                        out.write(data, 0, count)
                    }
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun buildUrl(path: String): URL? {
        val uri = Uri.Builder().scheme("http").encodedAuthority(cameraHost).appendEncodedPath(path)
        try {
            return URL(uri.toString())
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        // A malformed result is logged and null is returned, and callers pass that null URL
        // straight into CameraTaskParams.
        return null
    }

    /**
     * Adds sessionId into the caller's own params map. With null params the command gets a
     * parameters object only when a session exists, otherwise just its name.
     */
    fun buildCommand(cmd: String, params: HashMap<String, Any>?): Map<String, Any> {
        val command = HashMap<String, Any>()
        command["name"] = cmd
        if (params != null) {
            if (sessionId.isNotBlank()) {
                params["sessionId"] = sessionId
            }
            command["parameters"] = params
        } else if (sessionId.isNotBlank()) {
            val paramsSession = HashMap<String, Any>()
            paramsSession["sessionId"] = sessionId
            command["parameters"] = paramsSession
        }
        return command
    }

    fun setOptions(options: Map<String, Any>, callback: ResponseCallback<String>) {
        val params = HashMap<String, Any>()
        // The camera expects the option map nested under an "options" key.
        params["options"] = options
        val task = CameraTaskParams(buildUrl(commandPath), buildCommand("camera.setOptions", params))
        SessionPostStringTask(callback, sessionId).execute(task)
    }

    fun pollStatus(id: String, callback: ResponseCallback<Map<String, Any>>) {
        val p = HashMap<String, Any>()
        // The operation id sits at the top level of the status request, and sessionId goes under
        // parameters only when there is a session.
        p["id"] = id
        if (sessionId.isNotBlank()) {
            val params = HashMap<String, Any>()
            params["sessionId"] = sessionId
            p["parameters"] = params
        }
        val task = CameraTaskParams(buildUrl(statusPath), p)
        // Every poll, including the repeats from StateCheckRunnable, wraps the same id and final
        // callback in a fresh StateCheckCallback.
        SessionPostStringTask(StateCheckCallback(this, id, callback), sessionId).execute(task)
    }

    class ExposureSetCallback(private val options: Map<String, Any>, private val manager: PiCameraManager) : ResponseCallback<String?> {
        override fun onSuccess(responseStr: String?) {
            val ops = HashMap<String, Any>()
            ops.putAll(options)
            // The copy leaves the caller's map untouched, and removing exposureProgram keeps it
            // from being sent a second time.
            ops.remove("exposureProgram")
            manager.setOptions(ops, NoOpCallback())
        }

        /**
         * A failed first step ends the chain, so the remaining options are never sent.
         */
        override fun onError(error: Exception) {

        }
    }

    class StateCheckCallback(private val manager: PiCameraManager, private val id: String, private val callback: ResponseCallback<Map<String, Any>>)
        : ResponseCallback<String?> {
        /**
         * The final callback receives the parsed response on "done", and an empty map on any other
         * state, a parse failure or a transport error, so callers must treat an empty map as
         * failure.
         */
        override fun onSuccess(responseStr: String?) {
            try {
                val resultMap = manager.gson.fromJson(responseStr, StateResponseTypeToken().type) as Map<*, *>
                val state = resultMap["state"].toString()
                if (state.equals("inProgress", true)) {
                    // Poll again later and advance the reported progress, capped at 99
                    manager.handler.postDelayed(StateCheckRunnable(this), 2000)
                    // Progress shared on the manager goes 0, 10, … 90, then 99, and stays at 99
                    // for every later inProgress reply.
                    val p = manager.progress
                    if (p < 90) {
                        manager.progress = p + 10
                    } else {
                        manager.progress = 99
                    }
                    manager.cameraStateListener.captureState(CaptureStateEnum.CAMERA_CAPTURE_PROCESS, manager.progress.toString())
                } else if (state.equals("done", true)) {
                    // The response is parsed a second time so the full result map goes to the
                    // caller.
                    val stateResult = manager.gson.fromJson(responseStr, DoneResponseTypeToken().type) as Map<String, Any>
                    callback.onSuccess(stateResult)
                } else {
                    callback.onSuccess(HashMap())
                }
            } catch (e: Exception) {
                callback.onSuccess(HashMap())
            }
        }

        override fun onError(error: Exception) {
            callback.onSuccess(HashMap())
            Log.e("PiCamera", "checkState" + error.message)
        }

        /**
         * StateResponseTypeToken and DoneResponseTypeToken describe the same map type.
         */
        class StateResponseTypeToken : TypeToken<Map<String, Any>>()

        class DoneResponseTypeToken : TypeToken<Map<String, Any>>()

        class StateCheckRunnable(private val parent: StateCheckCallback) : Runnable {
            override fun run() {
                // Runs on the handler's thread after the 2000 ms delay and starts the next status
                // request.
                parent.manager.pollStatus(parent.id, parent.callback)
            }
        }
    }
}
