/*
 * Drives one photo capture through the camera's OSC interface and reports progress to a
 * CaptureStateListener. startCapture resets state and builds the options JSON and output paths,
 * then applyCameraOptions sends setOptions. The done reply to setOptions triggers takePicture.
 * Each inProgress reply stores the command id and schedules StatusPollTask two seconds later on
 * the main looper. The final done reply starts a download of either one stitched file or a
 * three-file group. Camera replies arrive through onOscResponse and onOscError, while onSuccess,
 * onFail and onCancel report the end of the export step. All state lives in this single object, so
 * only one capture can be tracked at a time.
 */
package com.telveza.vrhouse.capture.insta

import android.util.Log
import com.melsatra.sdkmedia.export.IExportCallback
import com.telveza.vrhouse.capture.others.CaptureErrorEnum.CAMERA_CAPTURE_ERROR
import com.telveza.vrhouse.capture.others.CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR
import com.telveza.vrhouse.capture.others.CaptureStateEnum.CAMERA_CAPTURE_FINISH
import com.telveza.vrhouse.capture.others.CaptureStateEnum.CAMERA_CAPTURE_ING
import com.telveza.vrhouse.capture.others.CaptureStateEnum.CAMERA_CAPTURE_PROCESS
import com.telveza.vrhouse.capture.others.CaptureStateListener
import com.telveza.vrhouse.capture.utils.BackgroundExecutor
import com.telveza.vrhouse.capture.utils.FileDownloadTask
import com.telveza.vrhouse.capture.utils.FileGroupDownloadTask
import com.telveza.vrhouse.capture.utils.ResponseCallbacks.OscResponseCallback
import java.io.File
import org.json.JSONObject

object TakePhotoManager : OscResponseCallback, IExportCallback {

    private const val TAG = "TakePhotoManager"
    val instance get() = this

    /**
     * Id of the running takePicture command, used by StatusPollTask. An empty value means no poll
     * is sent.
     */
    var photoId = ""
    /**
     * Destination handed to the single-file or file-group download; set by startCapture.
     */
    var filePath = ""
    /**
     * Folder for the unstitched three-file group. It is empty when on-device stitching is active.
     */
    var groupPath = ""
    /**
     * Set from outside this object. On-device stitching is used only when both this and
     * onDeviceStitch are true.
     */
    var supportsOnDeviceStitch = false
    var onDeviceStitch = false

    var stateListener: CaptureStateListener? = null
    /**
     * Status polls share this counter across the inProgress and timeout paths. Polls are scheduled
     * while it is 0 to 25, so at most 26 polls run, about 52 seconds at 2 seconds each, before the
     * timeout error.
     */
    private var pollCount = 0
    /**
     * 400 errors are retried while this is 0, 1 or 2, giving three retries; a fourth 400 is
     * reported to the listener.
     */
    private var errorRetryCount = 0
    /**
     * JSON object text inserted as the options of each setOptions command. It is kept here so
     * PhotoRetryTask can resend it.
     */
    var cameraOptions = ""

    /**
     * Dispatches on the reply's name field, and replies without a name are ignored. Any parse
     * error or missing key anywhere below ends in the catch at the bottom.
     */
    override fun onOscResponse(json: String?) {
        json ?: return
        try {
            Log.d(TAG, json)
            val jsonObject = JSONObject(json)
            if (jsonObject.has("name")) {
                when (jsonObject.getString("name")) {
                    "camera.setOptions" -> {
                        val state = jsonObject.getString("state")
                        // Only a state containing done moves on to takePicture; other setOptions
                        // states do nothing.
                        if (jsonObject.has("state") && state.contains("done")) {
                            val commandJson = "{\"name\":\"camera.takePicture\"}"
                            OscClient.sendOscCommand(
                                "/osc/commands/execute", commandJson, this
                            )
                            stateListener?.captureState(
                                CAMERA_CAPTURE_ING, "相机正在拍摄"
                            )
                        }
                    }
                    "camera.download" -> {
                        // Download progress is only logged, while done reports the capture as
                        // finished.
                        if (jsonObject.has("state")) {
                            when (jsonObject.getString("state")) {
                                "inProgress" -> Log.d(TAG, "正在下载")
                                "done" -> stateListener?.captureState(
                                    CAMERA_CAPTURE_FINISH, "拍摄完成"
                                )
                            }

                        }
                    }
                    "camera.takePicture" -> {
                        if (jsonObject.has("state")) {
                            when (jsonObject.getString("state")) {
                                "inProgress" -> {
                                    if (jsonObject.has("id")) {
                                        // Each inProgress reply overwrites photoId, so the next
                                        // poll asks about the latest id.
                                        photoId = jsonObject.getString("id")
                                        // 进度
                                        val p = jsonObject.getString("progress")
                                        val pj = JSONObject(p)
                                        val completion = pj.getString("completion")
                                        // progress is itself a JSON string. The PROCESS state is
                                        // reported only when completion contains 0.5, so 0.5 or
                                        // 0.55 pass but 0.4 does not.
                                        if (completion.contains("0.5")) {
                                            stateListener?.captureState(
                                                CAMERA_CAPTURE_PROCESS, pj.getString("completion")
                                            )
                                        }

                                        // state未完成
                                        if (pollCount > 25) {
                                            stateListener?.onError(
                                                CAMERA_CAPTURE_ERROR,
                                                "相机应答超时"
                                            )
                                        } else {
                                            // The next status request is posted to the main looper
                                            // with a 2 second delay. Its reply is handled again by
                                            // onOscResponse, because StatusPollTask passes this
                                            // object as the callback.
                                            pollCount++
                                            val statusHandler = android.os.Handler(android.os.Looper.getMainLooper())
                                            statusHandler.postDelayed(StatusPollTask, 2000)
                                        }
                                    }
                                }
                                "done" -> {
                                    // A done reply without results is reported as no return from
                                    // the camera.
                                    if (jsonObject.has("results")) {
                                        Log.d(TAG, jsonObject.getString("results"))
                                        val results = jsonObject.getJSONObject("results")
                                        // With on-device stitching, the camera returns one
                                        // fileUrl, which is downloaded straight to filePath.
                                        // Otherwise the results must hold a _fileGroup.
                                        if (isOnDeviceStitchEnabled()) {
                                            if (results.has("fileUrl") && results.getString("fileUrl").isNotBlank()) {
                                                val remoteFileUrl =
                                                    results.getString("fileUrl")
                                                // An empty filePath stops here with an error instead
                                                // of starting a download.
                                                if (filePath.isNotEmpty()) {
                                                    BackgroundExecutor.instance.execute(
                                                        FileDownloadTask(
                                                            this.filePath,
                                                            remoteFileUrl,
                                                            this
                                                        )
                                                    )
                                                } else {
                                                    stateListener?.onError(
                                                        CAMERA_CAPTURE_ERROR,
                                                        "路径异常"
                                                    )
                                                }
                                            } else {
                                                stateListener?.onError(
                                                    CAMERA_CAPTURE_ERROR,
                                                    "相机无响应"
                                                )
                                            }
                                        } else if (results.has("_fileGroup")) {
                                            val fileGroup = results.getJSONArray("_fileGroup")
                                            // Exactly three entries are required. They are passed
                                            // in array order as camera_a, camera_b and fisheye,
                                            // with groupPath as the group folder.
                                            if (fileGroup.length() == 3) {
                                                val camera_a = fileGroup.get(0).toString()
                                                val camera_b = fileGroup.get(1).toString()
                                                val fisheye = fileGroup.get(2).toString()
                                                BackgroundExecutor.instance.execute(
                                                    FileGroupDownloadTask(
                                                        this,
                                                        filePath,
                                                        arrayListOf(camera_a, camera_b, fisheye),
                                                        groupPath
                                                    )
                                                )
                                            } else {
                                                stateListener?.onError(
                                                    CAMERA_CAPTURE_ERROR,
                                                    "相机返回异常"
                                                )
                                            }
                                        } else {
                                            stateListener?.onError(CAMERA_CAPTURE_ERROR, "相机无响应")
                                        }
                                    } else {
                                        stateListener?.onError(CAMERA_CAPTURE_ERROR, "相机无返回")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any JSON exception in this handler, such as a missing progress or results key,
            // becomes a generic capture error.
            stateListener?.onError(CAMERA_CAPTURE_ERROR, "相机拍摄过程异常")
        }
    }

    /**
     * A null message is ignored. Errors other than timeout and 400 reach the listener with the raw
     * message.
     */
    override fun onOscError(errorMsg: String?) {
        Log.e(TAG, "errorMsg=${errorMsg}")
        errorMsg?.let {
            // A timeout keeps polling through the same counter and limit as an inProgress reply.
            if (it == "timeout") {
                if (pollCount > 25) {
                    stateListener?.onError(CAMERA_CAPTURE_ERROR, "相机应答超时")
                } else {
                    pollCount++
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(StatusPollTask, 2000)
                }
            } else if (it.contains("400") && errorRetryCount <= 2) {
                //失败自动重试3次, 1秒后重试
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(PhotoRetryTask, 1000)
                // Counted after the retry is posted. errorRetryCount is reset only in
                // startCapture.
                errorRetryCount++
            } else {
                stateListener?.onError(CAMERA_CAPTURE_ERROR, it)
            }
        }
    }

    override fun onCancel() {
        Log.d(TAG, "Export onCancel")
        stateListener?.onError(CAMERA_DOWNLOAD_ERROR, "导出取消")
    }

    override fun onFail(errorCode: Int, errorMsg: String?) {
        Log.d(TAG, "Export onFail code=${errorCode} msg=${errorMsg}")
        var error = "导出失败"
        // These two export codes get their own message instead of the generic export failure text.
        if (errorCode == -13020 || errorCode == -10003) {
            error = "该手机GPU不支持"
        }
        stateListener?.onError(CAMERA_DOWNLOAD_ERROR, error)
    }

    /**
     * Reports the same finished state as a camera.download done reply.
     */
    override fun onSuccess() {
        Log.d(TAG, "Export onSuccess")
        stateListener?.captureState(
            CAMERA_CAPTURE_FINISH, "拍摄完成"
        )
    }

    /**
     * Sends setOptions with the stored cameraOptions, and the reply continues the flow in
     * onOscResponse. PhotoRetryTask calls this to restart after a 400 error.
     */
    fun applyCameraOptions() {
        val commandJson =
            "{\"name\":\"camera.setOptions\",\"parameters\":{\"options\":$cameraOptions}}"
        OscClient.sendOscCommand(
            "/osc/commands/execute", commandJson, this
        )
    }

    fun isOnDeviceStitchEnabled(): Boolean {
        return supportsOnDeviceStitch && onDeviceStitch
    }

    fun startCapture(
        path: String,
        stateListener: CaptureStateListener?,
        onDeviceStitch: Boolean,
        lightType: Int
    ) {
        this.onDeviceStitch = onDeviceStitch
        // lightType 0 gives -0.3 and 2 gives 0.3. Anything else gives the integer 0, so the JSON
        // receives -0.3, 0.3 or 0.
        val exposureCompensation: Number =
            when (lightType) {
                0 -> -0.3
                2 -> 0.3
                else -> 0
            }
        // On-device stitching asks the camera for a stitched photo. Otherwise the camera is asked
        // for unstitched HDR with a three-shot exposure bracket.
        cameraOptions = if (isOnDeviceStitchEnabled()) {
            "{\"captureMode\":\"image\",\"hdr\":\"hdr\",\"exposureProgram\":2,\"exposureCompensation\":$exposureCompensation,\"whiteBalance\":\"auto\",\"photoStitching\":\"ondevice\"}"
        } else {
            "{\"captureMode\":\"image\",\"hdr\":\"hdr\",\"photoStitching\":\"none\",\"exposureProgram\":2,\"exposureCompensation\":$exposureCompensation,\"whiteBalance\":\"auto\",\"exposureBracket\":{ \"shots\":3, \"increment\":2}}"
        }
        // Counters and photoId are cleared so a previous capture's polls and retries do not count
        // against this one. A StatusPollTask still queued from before sends nothing until a new id
        // arrives.
        errorRetryCount = 0
        photoId = ""
        pollCount = 0
        this.stateListener = stateListener
        filePath = path
        // For /x/PanoramaImages/abc.jpg, lastName is abc. Every .jpg in the file name is removed,
        // and a path ending in / gives an empty name.
        val lastName = if (path.substringAfterLast("/").isNotEmpty()) {
            path.substringAfterLast("/").replace(".jpg", "")
        } else {
            ""
        }
        // Without on-device stitching, the group folder mirrors the path with PanoramaImages
        // swapped for HDRFisheyeImages, giving /x/HDRFisheyeImages/abc.
        groupPath = if (!isOnDeviceStitchEnabled()) {
            val i = path.substringBeforeLast("/")
            i.replace("PanoramaImages", "HDRFisheyeImages") + "/" + lastName
        } else {
            ""
        }
        // The group folder is created before any command is sent to the camera.
        if (groupPath.isNotBlank()) {
            File(groupPath).mkdirs()
        }
        applyCameraOptions()
    }


}
