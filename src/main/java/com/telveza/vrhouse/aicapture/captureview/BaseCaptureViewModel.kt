/*
 * Runs one capture session for a property. It loads the property and picks a floor, rebuilds the
 * map points when capture is continued, connects the camera through a delegate, and turns the
 * delegate's callbacks into LiveData events and calls on the current capture mode. Subclasses must
 * set captureMode before init. A shot then runs beforeCapture, then toTakePhoto, then
 * clickRecordPoint or clickObsoletePoint, all sharing currentRoom and currentPoint. Two repeating
 * background loops poll the map core for track state and camera pose, and pause while a shot is
 * running or the map restarts. A gyroscope listener and a Wi-Fi broadcast receiver watch for
 * movement during a shot and for loss of the camera network, and destroy and releaseCameraResource
 * tear these resources down.
 */
package com.telveza.vrhouse.aicapture.captureview

import com.telveza.vrhouse.capture.utils.compareFirmwareVersions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telveza.vrhouse.aicapture.AICaptureSDK
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.capturemode.AoranCaptureMode
import com.telveza.vrhouse.aicapture.capturemode.BaseCaptureMode
import com.telveza.vrhouse.aicapture.capturemode.ShengliCaptureMode
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel
import com.telveza.vrhouse.aicapture.datamodel.CameraInfo
import com.telveza.vrhouse.aicapture.datamodel.MapPointBean
import com.telveza.vrhouse.aicapture.datamodel.TrackerInfo
import com.telveza.vrhouse.aicapture.datamodel.XYZPoint
import com.telveza.vrhouse.aicapture.kfaiprocess.GyrosJavaWorker
import com.telveza.vrhouse.aicapture.kfaiprocess.MapCoreManager
import com.telveza.vrhouse.aicapture.util.FileUtil
import com.telveza.vrhouse.aicapture.util.KFSensorHelper
import com.telveza.vrhouse.aicapture.util.LocationUtil
import com.telveza.vrhouse.aicapture.util.MediaUtil
import com.telveza.vrhouse.aicapture.util.ThreadPoolUtil
import com.telveza.vrhouse.capture.CameraDelegate
import com.telveza.vrhouse.capture.CaptureSDK
import com.telveza.vrhouse.capture.others.CameraInfoModel
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum
import com.telveza.vrhouse.capture.others.CaptureStateListener
import com.telveza.vrhouse.capture.others.WifiEnum
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.UuidUtil
import com.telveza.vrhouse.propertydatamodel.model.CapturePointModel
import com.telveza.vrhouse.propertydatamodel.model.FloorModel
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import com.telveza.vrhouse.propertydatamodel.model.RoomModel
import com.telveza.vrhouse.propertydatamodel.param.GeoLocationObject
import com.ralmedex.stone.action.Event
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.logd
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * captureMode is lateinit and is used by init, by most actions and by every callback, so a
 * subclass must assign it first or those calls throw. The class also implements
 * SensorEventListener so that initGyrosSensor can register the view model itself.
 */
abstract class BaseCaptureViewModel : BaseViewModel(), SensorEventListener {
    lateinit var captureMode: BaseCaptureMode
    /**
     * A subclass may assign currentProperty before init. init reads it from storage only when it
     * is still unset.
     */
    lateinit var currentProperty: PropertyModel
    var currentFloor = FloorModel()
    var currentRoom = RoomModel()
    var currentPoint = CapturePointModel()
    /**
     * init sets this when the property already has rooms, and deletePoint recomputes it from the
     * room count.
     */
    var hadPhoto = false
    var isContinueCapture = false
    /**
     * Read once when the view model is built. onlyConnectCamera refuses to reconnect when the
     * network found later differs from this stored value, and every model-specific branch below
     * keys on it.
     */
    var wifiEnum = WifiUtil.checkWifiConnect()
    var cameraDelegate: CameraDelegate? = null
    var mapCoreManager: MapCoreManager? = null
    /**
     * While this is true, both background loops skip each tick.
     */
    var restartingMap = false
    var trackFlag = true
    /**
     * Works with finishFirstGetCameraInfo. When both are true, a new connection skips the camera
     * queries, and onGetCameraInfo only calls captureMode.onlyConnectCamera.
     */
    var onlyConnect = false
    var finishFirstGetCameraInfo = false
    val trackerInfo = TrackerInfo()
    var longDistancePoint = XYZPoint()
    /**
     * Indices are 1-based. init assigns them as size + 1 while rebuilding, and deletePoint
     * renumbers them so they stay contiguous.
     */
    val mapPointList = ArrayList<MapPointBean>()

    var userName = ""
    val isShooting = ObservableBoolean(false)
    var usePictureIng = ObservableBoolean(false)
    val cameraIsZ1 = ObservableBoolean(false)
    val cameraIsInsta360 = ObservableBoolean(false)
    val showSettingParams = ObservableBoolean(false)
    val cameraLowLightMode = ObservableBoolean(false)
    val showLowLightMode = ObservableBoolean(false)
    /**
     * Counts capture, download and process errors since the last connect success or finished
     * capture. onError uses it to choose which remind code to post.
     */
    internal var captureErrorTimes = 0

    /**
     * While true, captureState ignores CAMERA_CAPTURE_FINISH. onConnectSuccess clears it, and some
     * connect errors set it.
     */
    var cameraConnectError = false

    //位置监听
    var trackStateLoop = false
    var trackPositionLoop = false

    //正在拍摄中
    var isShootingReal = false
    /**
     * onGetCameraInfo sets this for some Insta models. When true, toTakePhoto never asks the
     * camera to stitch.
     */
    var onlyOnCloud = false//只在云端拼接

    //震动手机事件
    var remindDontMove = false
    var needRestartCamera = false

    val showRestartDialogEvent = MutableLiveData<Event<String>>() //检测相机连接异常信号
    val connectCameraEvent = MutableLiveData<Event<Boolean>>()
    val initTrackEvent = MutableLiveData<Event<Boolean>>()
    val picDownProgress = MutableLiveData<Event<String>>()
    val picProcessEvent = MutableLiveData<Event<String>>()
    val cameraInitEvent = MutableLiveData<Event<Int>>()
    val finishRemindEvent = MutableLiveData<Event<Int>>()
    val remindMsgEvent = MutableLiveData<Event<Int>>()
    val cameraConnectSuccessEvent = MutableLiveData<Event<Boolean>>()
    val checkPicEvent = MutableLiveData<Event<Boolean>>()
    val completeCaptureEvent = MutableLiveData<Event<Boolean>>()
    val cameraBatteryEvent = MutableLiveData<Event<Int>>()
    var refreshMapViewEvent: MutableLiveData<Event<Boolean>>? = null
    var refreshFloorDialogEvent: MutableLiveData<Event<Boolean>>? = null
    /**
     * Room IDs issued by beforeCapture in this session, kept so a repeated ID can be detected.
     */
    private val roomIdList = ArrayList<String>()

    /**
     * Returns false only when no property is set and none can be read for propertyId. By default
     * the last floor is chosen, and a floor whose id equals floorId replaces it. For example, with
     * floors A, B and C and floorId equal to A's id, A is chosen; with an empty or unmatched
     * floorId, C is chosen. A property with no floors gets a new floor named "1".
     */
    open fun init(propertyId: String, floorId: String, phoneBattery: String): Boolean {
        // Pauses the gyros worker. destroy resumes it.
        AICaptureSDK.requireGyrosWorkerPause()
        if (!this::currentProperty.isInitialized) {
            val property = PropertyDataUtil.readProperty(propertyId) ?: return false
            currentProperty = property
        }
        if (currentProperty.floors.isNotEmpty()) {
            //默认选最后一层
            currentFloor = currentProperty.floors[currentProperty.floors.size - 1]
            if (floorId.isNotEmpty()) {
                for (floor in currentProperty.floors) {//优先选择指定的那一层
                    if (floor.id == floorId) {
                        currentFloor = floor
                        break
                    }
                }
            }
        } else {
            currentFloor = currentProperty.createKFFloor("1")
        }
        // If mapCoreManager is still null here, the ?. call skips setting the floor name.
        mapCoreManager?.currentFloorName = currentFloor.name
        PropertyDataUtil.readEquipmentData(propertyId)?.let {
            it.captureMode = captureMode.getModeName()
            it.phoneBattery = phoneBattery
            PropertyDataUtil.saveEquipmentData(propertyId, it)
        }
        // Continued capture. Each room with at least one panorama adds one map point, built from
        // its first image, in floor order and then room order. For example, floors holding 2 and 1
        // such rooms on an empty list give indices 1, 2 and 3. Rooms without images add nothing.
        if (currentProperty.roomSize > 0) {//续拍回找之前采集的点位
            hadPhoto = true
            isContinueCapture = true
            val floors = currentProperty.floors
            for (floor in floors) {
                for (room in floor.rooms) {
                    if (room.panoramaImages.isNotEmpty()) {
                        val mapBean = MapPointBean(
                            XYZPoint(
                                room.panoramaImages[0].originalPoint.x,
                                room.panoramaImages[0].originalPoint.y,
                                room.panoramaImages[0].originalPoint.z
                            ), room.panoramaImages[0].name, mapPointList.size + 1, room.panoramaImages[0].groupId, floor.name, room.panoramaImages[0].fileName
                        )
                        mapPointList.add(mapBean)
                    }
                }
            }
            // The map core is created before recoverBeforeCaptureState, so the recovery has a
            // manager to work on.
            captureMode.initMapCoreManager()
            captureMode.recoverBeforeCaptureState()
        } else {
            captureMode.initMapCoreManager()
        }
        GyrosJavaWorker.outputLog(propertyId, 2, captureMode.getModeName(), if (isContinueCapture) "ContinueCapture" else "FirstCapture")
        // Records the current group id on the floor, or 0 when there is no map core.
        currentFloor.groupIds.add(mapCoreManager?.currentGroupId ?: 0)

        // The delegate reports through captureStateListener below. The posted event asks the
        // observer to connect the camera.
        cameraDelegate = CaptureSDK.obtainDelegate(captureStateListener)
        connectCameraEvent.postValue(Event(true))//连接相机并获取相机数据
        return true
    }

    /**
     * Counts rooms per name across all floors. Rooms are sorted in descending order by their first
     * image's file name, or by their own name when they have no image, so the LinkedHashMap keeps
     * names in that order. beforeCapture builds file names from a yyyyMMddHHmmss timestamp, so
     * this order is newest first. Names from roomMap that no room uses are appended with count 0.
     * For example, rooms K, K and B with roomMap keys {B, L} give {K: 2, B: 1, L: 0} when a K room
     * sorts first.
     */
    fun getShowRoomMap(roomMap: Map<String, String>): Map<String, Int> {
        val roomNames = LinkedHashMap<String, Int>()
        val floors = currentProperty.floors
        val showRoomList = ArrayList<RoomModel>()
        for (floor in floors) {
            showRoomList.addAll(floor.rooms)
        }
        showRoomList.sortedByDescending { if (it.panoramaImages.size > 0) it.panoramaImages[0].fileName else it.name }.forEach { roomNames[it.name] = (roomNames[it.name] ?: 0) + 1 }
        roomMap.keys.forEach { if (!roomNames.containsKey(it)) roomNames[it] = 0 }
        return roomNames
    }

    /**
     * Returns false when no floor has that name or no room on it holds the image. Otherwise it
     * renames the room, every image with that file name in it, and every map point with that file
     * name, then saves the property and refreshes the map.
     */
    fun changePointName(floorName: String, imageFileName: String, newName: String): Boolean {
        val room = currentProperty.floors.find { it.name == floorName }?.rooms
            ?.find { room -> room.panoramaImages.any { it.fileName == imageFileName } } ?: return false
        room.name = newName
        room.panoramaImages.filter { it.fileName == imageFileName }.forEach { it.name = newName }
        mapPointList.filter { it.fileName == imageFileName }.forEach { it.name = newName }
        PropertyDataUtil.savePropertyInfo(currentProperty.id, currentProperty)
        GyrosJavaWorker.outputLog(currentProperty.id, 2, "$imageFileName -> $newName", "RenameRoom")
        captureMode.refreshMapView()
        return true
    }

    /**
     * Removes the whole room that holds the image, including any other images in it. Matching map
     * points are removed by file name from the whole list, not just this floor. Only the file in
     * the panorama folder is deleted here.
     */
    fun deletePoint(floorName: String, imageFileName: String): Boolean {
        val floor = currentProperty.floors.find { it.name == floorName } ?: return false
        val room = floor.rooms.find { room -> room.panoramaImages.any { it.fileName == imageFileName } } ?: return false
        floor.rooms.remove(room)
        mapPointList.removeAll { it.fileName == imageFileName }
        // Renumbers the remaining points from 1. For example, indices 1, 2 and 3 with 2 deleted
        // become 1 and 2.
        mapPointList.forEachIndexed { i, point -> point.index = i + 1 }
        PropertyDataUtil.deleteOrAddTask(currentProperty.id, imageFileName, true)
        File(PropertyDataUtil.getPanoramaImagesPath(currentProperty.id), imageFileName).delete()
        hadPhoto = currentProperty.roomSize > 0
        PropertyDataUtil.savePropertyInfo(currentProperty.id, currentProperty)
        GyrosJavaWorker.outputLog(currentProperty.id, 2, "delete $imageFileName", "DeletePoint")
        captureMode.refreshMapView()
        return true
    }

    /**
     * Returns false and logs both codes when the current network differs from wifiEnum. With
     * getInfo false, onlyConnect becomes true, so once the first camera info has arrived the
     * connection only calls captureMode.onlyConnectCamera instead of querying again.
     */
    fun onlyConnectCamera(checkWifiConnect: WifiEnum, getInfo: Boolean = false): Boolean {
        if (checkWifiConnect != wifiEnum) {
            GyrosJavaWorker.outputLog(
                currentProperty.id, 4, "currentWifiCode->$checkWifiConnect localWifiCode->$wifiEnum", "WIFIStatus"
            )
            return false
        }
        onlyConnect = !getInfo
        connectCameraEvent.postValue(Event(true))//连接相机并获取相机数据
        return true
    }

    /**
     * Keeps the observable flag for the UI and the plain flag for background threads in step.
     */
    fun changeShootingStatus(status: Boolean) {
        isShooting.set(status)
        isShootingReal = status
    }

    //开始拍照的准备工作
    fun beforeCapture(name: String, type: String, parentId: String = "") {
        // Builds a fresh point and a room holding it, and makes them currentPoint and currentRoom
        // for the rest of the shot. The point's baseMapRotate is the tracker yaw, which the
        // position loop has already offset by the map core's baseMapRotate.
        val point = CapturePointModel()
        point.name = name
        point.ID = UuidUtil.uuid8Bit()
        point.fileName = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault(Locale.Category.FORMAT)).format(Date()) + ".jpg"
        point.baseMapRotate = trackerInfo.cameraInfo.get_rot_y().toFloat()
        val room = RoomModel()
        room.name = name
        room.roomType = type
        room.ID = UuidUtil.uuid8Bit()
        // With a blank parentId, the room is its own parent.
        room.parentRoomId = if (parentId.isBlank()) room.ID else parentId
        room.panoramaImages.add(point)
        currentRoom = room
        currentPoint = point
        // A repeated ID is logged and replaced with one from the uuid8Bit overload that takes the
        // room count.
        if (roomIdList.contains(currentRoom.ID)) {
            GyrosJavaWorker.outputLog(currentProperty.id, 2, "repeat id->${currentRoom.ID}", "Other")
            currentRoom.ID = UuidUtil.uuid8Bit(currentProperty.roomSize)
        }
        roomIdList.add(currentRoom.ID)
        GyrosJavaWorker.outputLog(currentProperty.id, 2, point.name, "TakingPhoto")
        // The mode records the pose before the countdown, and toTakePhoto records it again after
        // the countdown.
        captureMode.recordPositionAndRotationBeforeCountDown()
    }

    /**
     * Starts the preview for every mode except ShengliCaptureMode.
     */
    fun startSetCameraParam() {
        if (captureMode !is ShengliCaptureMode) {
            captureMode.startPreview()
        }
    }

    /**
     * Only AoranCaptureMode stops its preview here.
     */
    fun stopSetCameraParam() {
        if (captureMode is AoranCaptureMode) {
            captureMode.stopPreview()
        }
    }

    /**
     * exposureProgram is always 2. In manual mode the given values are sent. Otherwise
     * compensation goes back to 0.0 and the colour temperature is cameraColorTemperature, which
     * stays at 2800 until onGetCameraInfo stores the camera's value.
     */
    fun setCameraParams(colorTemp: Int, exposureCompensation: Double, isManual: Boolean) {
        val map = if (isManual) {
            hashMapOf("exposureProgram" to 2, "exposureCompensation" to exposureCompensation, "_colorTemperature" to colorTemp)
        } else {
            hashMapOf("exposureProgram" to 2, "exposureCompensation" to 0.0, "_colorTemperature" to cameraColorTemperature)
        }
        logd("kora -> map: ${Gson().toJson(map)}")
        cameraDelegate?.setSpecialOption(map)
    }

    /**
     * Passed unchanged as the last argument of takePhoto.
     */
    var instaExposureMode = 1

    fun setInsta360DefaultCameraParams() {
        val map = hashMapOf("exposureProgram" to 2, "exposureCompensation" to 1.3, "whiteBalance" to "auto")
        cameraDelegate?.setSpecialOption(map)
    }

    /**
     * modifyPoint runs first, so the point carries group, heading and location before the photo.
     * The preview is stopped for every network except ONE X2. The stitch flag is true only when
     * the stored instaMontageMode is 1 (1 when unset), isJiaMai is false and onlyOnCloud is false.
     * For example, a stored mode of 0 sends false.
     */
    fun toTakePhoto(isJiaMai: Boolean = false) {
        modifyPoint()
        if (wifiEnum != WifiEnum.WIFI_INSTA_ONE_X2) {
            captureMode.stopPreview()
        }
        captureMode.recordPositionAndRotationAfterCountDown()
        val type = SPUtil.getInt("instaMontageMode", 1)
        logd("kora -> stitchOnDevice: ${type == 1 && !isJiaMai && !onlyOnCloud}, lightMode: $instaExposureMode")
        cameraDelegate?.takePhoto(PropertyDataUtil.getPanoramaImagesPath(currentProperty.id) + currentPoint.fileName, false, if (type == 1 && !isJiaMai && !onlyOnCloud) true else false, instaExposureMode)
    }

    /**
     * changeShootingStatus(false) runs only when recordPoint returns normally. An exception leaves
     * the shooting flags as they were.
     */
    fun clickRecordPoint(needFilter: Boolean, needMosaic: Boolean = false) {
        try {
            GyrosJavaWorker.outputLog(currentProperty.id, 2, "use pic -> filter: $needFilter", "CheckedImage")
            captureMode.recordPoint(needFilter, needMosaic)
            changeShootingStatus(false)
        } catch (e: Exception) {
        }
    }

    /**
     * Assumes the last map point belongs to the discarded shot and removes it. It posts
     * completeCaptureEvent(false) and ends shooting. onError also calls this when a capture fails
     * mid-shot.
     */
    fun clickObsoletePoint() {
        try {
            captureMode.obsoletePoint()
            GyrosJavaWorker.outputLog(currentProperty.id, 2, "obsolete pic", "CheckedImage")
            if (mapPointList.isNotEmpty()) {
                mapPointList.removeAt(mapPointList.size - 1)
                captureMode.refreshMapView()
            }
            // File deletion runs on the pool. It removes the current point's file from the
            // panorama, fisheye and original-panorama folders, and, on XiXun, the point's image
            // directory.
            ThreadPoolUtil.execute {
                val file = File(PropertyDataUtil.getPanoramaImagesPath(currentProperty.id), currentPoint.fileName)
                if (file.exists()) file.delete()
                val originalFile = File(PropertyDataUtil.getFisheyeImagesPath(currentProperty.id), currentPoint.fileName)
                if (originalFile.exists()) originalFile.delete()
                val panoramaFile = File(PropertyDataUtil.getPanoramaOriginalImagesPath(currentProperty.id), currentPoint.fileName)
                if (panoramaFile.exists()) panoramaFile.delete()
                if (wifiEnum == WifiEnum.WIFI_XIXUN) {
                    val xixunFile = File(currentPoint.xixunImagePath)
                    if (xixunFile.exists() && xixunFile.isDirectory) {
                        FileUtil.deleteRecursive(xixunFile)
                    }
                }
            }
            completeCaptureEvent.postValue(Event(false))
            changeShootingStatus(false)
        } catch (e: Exception) {
        }
    }

    //获取相机回调
    private val captureStateListener = object : CaptureStateListener {
        // Every callback posts LiveData events with postValue, so none of them needs to run on the
        // main thread.
        override fun onCameraInit(progress: Int) {
            cameraInitEvent.postValue(Event(progress))
        }

        override fun onBindSuccess() {
        }

        override fun onBindError(errorMsg: String) {
        }

        // Runs on the IO scope because it sleeps between camera commands. It resets the error
        // state, waits 500 ms except on PI_X_V2 and 123KF_PA_V2, and requests camera info.
        override fun onConnectSuccess() {
            PropertyDataUtil.ioScope.launch {
                cameraConnectError = false
                captureErrorTimes = 0
                if (wifiEnum != WifiEnum.WIFI_PI_X_V2 && wifiEnum != WifiEnum.WIFI_123KF_PA_V2) {
                    SystemClock.sleep(500L)
                }
                cameraDelegate?.getCameraInfo()
                // The model-specific queries are skipped only on a reconnect made with onlyConnect
                // after the first info has arrived.
                if (!onlyConnect || !finishFirstGetCameraInfo) {
                    when (wifiEnum) {
                        WifiEnum.WIFI_XIXUN -> {
                            SystemClock.sleep(400L)
                            cameraDelegate?.queryAttributes()
                            cameraDelegate?.queryBattery()
                            // releaseCameraResource can clear the delegate during the sleep. This
                            // check ends the coroutine instead of sending further queries.
                            if (cameraDelegate == null) {
                                return@launch
                            }
                            cameraDelegate?.queryColorTemp()
                        }
                        WifiEnum.WIFI_PI_X_V2, WifiEnum.WIFI_123KF_PA_V2 -> {
                            remindMsgEvent.postValue(Event(8))
                            SystemClock.sleep(350L)
                            if (cameraDelegate == null) {
                                return@launch
                            }
                            cameraDelegate?.queryBattery()
                            cameraDelegate?.queryColorTemp()
                            cameraDelegate?.queryStorage()
                        }
                        in WifiUtil.instaArray -> {
                            cameraDelegate?.queryBattery()
                            // The serial number is posted right away from the delegate, before the
                            // storage query. onGetCameraInfo posts it again from the camera info.
                            cameraSnumEvent?.postValue(Event(cameraDelegate?.serialNumber ?: ""))
                            SystemClock.sleep(400L)
                            cameraDelegate?.queryStorage()
                            if (cameraDelegate == null) {
                                return@launch
                            }
                            cameraDelegate?.queryColorTemp()
                        }
                        else -> {
                        }
                    }
                    // Starts the preview only when none is running. isCameraPreviewing is not set
                    // here.
                    if (!isCameraPreviewing && cameraDelegate != null) {
                        cameraDelegate?.startPreview()
                    }
                }
            }
        }

        // Maps each error to a finish, remind or restart-dialog event, then ends shooting and
        // clears the map core's lost-in-shooting flag. Two of the connect-error messages return
        // early, which skips both the log and that final reset.
        override fun onError(
            cameraError: CaptureErrorEnum, errorMsg: String
        ) {
            when (cameraError) {
                CaptureErrorEnum.CAMERA_CONNECT_ERROR -> {
                    when (errorMsg) {
                        "相机内存卡空间不足" -> {
                            // Sets cameraConnectError, so a later CAMERA_CAPTURE_FINISH is ignored
                            // until a connect succeeds.
                            cameraConnectError = true
                            finishRemindEvent.postValue(Event(1))
                        }
                        "相机需要授权" -> {
                            remindMsgEvent.postValue(Event(6))
                            return
                        }
                        "相机电量低" -> {
                            remindMsgEvent.postValue(Event(1))
                            return
                        }
                        else -> {
                            // Any other connect message sets cameraConnectError too. It posts
                            // restart code "2", or "5" on PI_X_V2 and 123KF_PA_V2.
                            cameraConnectError = true
                            if (wifiEnum != WifiEnum.WIFI_PI_X_V2 && wifiEnum != WifiEnum.WIFI_123KF_PA_V2) {
                                showRestartDialogEvent.postValue(Event("2"))
                            } else {
                                showRestartDialogEvent.postValue(Event("5"))
                            }
                        }
                    }
                    GyrosJavaWorker.outputLog(currentProperty.id, 4, "相机连接错误->$errorMsg ", "CameraConnectError")
                }
                // Unmatched info-error messages post restart code "3".
                CaptureErrorEnum.CAMERA_INFO_ERROR -> {
                    when (errorMsg) {
                        "获取相机序列号失败", "相机序列号异常" -> {
                            finishRemindEvent.postValue(Event(4))
                        }
                        "相机复位失败" -> {
                            finishRemindEvent.postValue(Event(3))
                        }
                        "相机没有内存卡", "相机内存卡不可用" -> {
                            finishRemindEvent.postValue(Event(1))
                        }
                        else -> {
                            showRestartDialogEvent.postValue(Event("3"))
                        }
                    }
                    GyrosJavaWorker.outputLog(currentProperty.id, 4, "相机交互错误->$errorMsg ", "GetCameraInfoError")
                }
                // A download error from an Insta camera with its listed message, or a capture
                // error with its listed message, posts a finish event. Another listed capture
                // message is forwarded to the restart dialog as it is. Every other case posts a
                // remind code and increments captureErrorTimes.
                CaptureErrorEnum.CAMERA_CAPTURE_ERROR, CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR, CaptureErrorEnum.CAMERA_PROCESS_ERROR -> {
                    if (cameraError == CaptureErrorEnum.CAMERA_DOWNLOAD_ERROR && wifiEnum in WifiUtil.instaArray && errorMsg == "该手机GPU不支持") {
                        finishRemindEvent.postValue(Event(2))
                    } else if (cameraError == CaptureErrorEnum.CAMERA_CAPTURE_ERROR && errorMsg == "相机内存不足") {
                        finishRemindEvent.postValue(Event(1))
                    } else if (cameraError == CaptureErrorEnum.CAMERA_CAPTURE_ERROR && errorMsg.contains("相机异常")) {
                        showRestartDialogEvent.postValue(Event(errorMsg))
                    } else {
                        // Other models, or messages without the given phrase, get 2 on the first
                        // error and 5 afterwards. On PI_X_V2 and 123KF_PA_V2 with that phrase, the
                        // code is 7 while the count is at most 1. For example, three failures in a
                        // row give 7, 7 and then 5.
                        if ((wifiEnum != WifiEnum.WIFI_PI_X_V2 && wifiEnum != WifiEnum.WIFI_123KF_PA_V2) || !errorMsg.contains("相机拍摄失败")) {
                            remindMsgEvent.postValue(Event(if (captureErrorTimes > 0) 5 else 2))
                        } else {
                            remindMsgEvent.postValue(Event(if (captureErrorTimes <= 1) 7 else 5))
                        }
                        captureErrorTimes++
                    }
                    GyrosJavaWorker.outputLog(currentProperty.id, 4, "相机拍摄错误->$errorMsg ", "TakePhotoFailed")
                    // When a shot was in progress, its point and files are discarded.
                    if (isShootingReal) {
                        clickObsoletePoint()
                    }
                }
                CaptureErrorEnum.CAMERA_PREVIEW_ERROR -> {
                    showRestartDialogEvent.postValue(Event("4"))
                }
                else -> {
                }
            }
            changeShootingStatus(false)
            mapCoreManager?.setLostInShooting(false)
        }

        override fun onDeletePhotosResult(isSuccess: Boolean, errorMsg: String) {
        }

        override fun onUpdateFirmware(isSuccess: Boolean, errorMsg: String) {
        }

        override fun onStartPreviewSuccess() {
            captureMode.afterStartPreview()
        }

        // The download progress is shown as the localized label followed by the percent value. The
        // finish state is dropped while cameraConnectError is set, and otherwise resets the error
        // counter before the mode finishes the point.
        override fun captureState(captureStateEnum: CaptureStateEnum, realProgress: String) {
            when (captureStateEnum) {
                CaptureStateEnum.CAMERA_CAPTURE_SET_PARAMS, CaptureStateEnum.CAMERA_CAPTURE_ING -> {
                    captureMode.remindCaptureing()
                }
                CaptureStateEnum.CAMERA_CAPTURE_DOWNLOAD -> {
                    picDownProgress.postValue(Event(UIUtils.getString(R.string.app_downloading) + " " + realProgress + "%"))
                }
                CaptureStateEnum.CAMERA_CAPTURE_PROCESS -> {
                    captureMode.remindProcessing(realProgress)
                }
                CaptureStateEnum.CAMERA_CAPTURE_FINISH -> {
                    if (cameraConnectError) return
                    captureErrorTimes = 0
                    captureMode.finishCapture(realProgress)
                }
                else -> {
                }
            }
        }

        override fun onGetCameraInfo(cameraInfoModel: CameraInfoModel) {
            logd("kora -> onGetCameraInfo ${Gson().toJson(cameraInfoModel)}")
            // A reconnect made through onlyConnectCamera(getInfo = false) after the first info
            // stops here.
            if (onlyConnect && finishFirstGetCameraInfo) {
                captureMode.onlyConnectCamera()
                return
            }
            logd("kora -> wifiEnum ${wifiEnum.name}")
            if (wifiEnum in WifiUtil.instaArray) {
                cameraIsInsta360.set(true)
                when (wifiEnum) {
                    // These five models stitch only in the cloud and default instaMontageMode to
                    // 0. The other Insta models show the settings and default it to 1. A stored
                    // value other than -1 is never overwritten.
                    WifiEnum.WIFI_INSTA_NANO_S, WifiEnum.WIFI_INSTA_ONE_R, WifiEnum.WIFI_INSTA_ONE_RS, WifiEnum.WIFI_INSTA_ONE_X2, WifiEnum.WIFI_INSTA_ONE_X3 -> {
                        if (SPUtil.getInt("instaMontageMode", -1) == -1) {
                            SPUtil.putInt("instaMontageMode", 0)
                        }
                        onlyOnCloud = true
                        showSettingParams.set(false)
                    }
                    else -> {
                        showSettingParams.set(true)
                        if (SPUtil.getInt("instaMontageMode", -1) == -1) {
                            SPUtil.putInt("instaMontageMode", 1)
                        }
                        onlyOnCloud = false
                    }
                }
            } else {
                showSettingParams.set(false)
                cameraIsInsta360.set(false)
            }
            finishFirstGetCameraInfo = true//true代表已经经过一次交互，后续连接相机只是连接声明
            PropertyDataUtil.readEquipmentData(currentProperty.id)?.let {
                it.cameraBrand = when (wifiEnum) {
                    WifiEnum.WIFI_THETA_SC -> "Theta SC"
                    WifiEnum.WIFI_THETA_S -> "Theta S"
                    WifiEnum.WIFI_THETA_V -> "Theta V"
                    // Z1 also turns on the Z1 flag and the settings panel. This happens only when
                    // equipment data could be read, because it sits inside the let block.
                    WifiEnum.WIFI_THETA_Z1 -> {
                        cameraIsZ1.set(true)
                        showSettingParams.set(true)
                        "Theta Z1"
                    }
                    WifiEnum.WIFI_INSTA_NANO_S -> "Insta NanoS"
                    WifiEnum.WIFI_INSTA_ONE_X -> "Insta OneX"
                    WifiEnum.WIFI_INSTA_ONE_R -> "Insta OneR"
                    WifiEnum.WIFI_INSTA_ONE_X2 -> "Insta OneX2"
                    WifiEnum.WIFI_INSTA_ONE_X3 -> "Insta OneX3"
                    WifiEnum.WIFI_INSTA_ONE_RS -> "Insta OneRS"
                    WifiEnum.WIFI_XIXUN -> "XiXun"
                    WifiEnum.WIFI_PI_X_V2 -> "Pi_X_V2"
                    WifiEnum.WIFI_123KF_PA_V2 -> "123KF_PA_V2"
                    else -> "Unknown"
                }
                it.cameraSSID = WifiUtil.getWifiName().replace("\"", "")
                it.cameraBattery = cameraInfoModel.batteryPercent.toString()
                it.cameraSerialNumber = cameraInfoModel.ssNum
                it.cameraFirmwareVersion = cameraInfoModel.firmwareVersion
                // Like the brand, this is set only when equipment data exists, so it keeps its
                // previous value otherwise.
                ignoreTimerToCapture = if (wifiEnum == WifiEnum.WIFI_PI_X_V2 || wifiEnum == WifiEnum.WIFI_123KF_PA_V2) true else false
                PropertyDataUtil.saveEquipmentData(currentProperty.id, it)
            }

            if (wifiEnum == WifiEnum.WIFI_XIXUN || wifiEnum in WifiUtil.instaArray || wifiEnum == WifiEnum.WIFI_PI_X_V2 || wifiEnum == WifiEnum.WIFI_123KF_PA_V2) {
                // Warns for 1 to 20 percent free storage inclusive. A value of 0 does not warn.
                if (cameraInfoModel.freeStoragePercent in 1..20) {
                    remindMsgEvent.postValue(Event(3))
                }
            }
            // Stored here and used by setCameraParams in auto mode.
            freeStoragePercent = cameraInfoModel.freeStoragePercent
            cameraColorTemperature = cameraInfoModel.colorTemperature
            cameraBatteryEvent.postValue(Event(cameraInfoModel.batteryPercent))
            cameraSnumEvent?.postValue(Event(cameraInfoModel.ssNum))
            cameraColorTempEvent?.postValue(Event(cameraInfoModel.colorTemperature))
            // && binds tighter than ||, so each model is checked against its own threshold. For
            // example, ONE X3 on "v1.0.30" is below "v1.0.35" and is stopped with finish code 5
            // before onFirstGetCameraInfo. finishFirstGetCameraInfo is already true at that point.
            if (wifiEnum == WifiEnum.WIFI_INSTA_ONE_X2 && versionBelow(cameraInfoModel.firmwareVersion, "v1.0.57") || wifiEnum == WifiEnum.WIFI_INSTA_ONE_X3 && versionBelow(cameraInfoModel.firmwareVersion, "v1.0.35") || wifiEnum == WifiEnum.WIFI_INSTA_ONE_RS && versionBelow(cameraInfoModel.firmwareVersion, "v8.0.8")) {
                finishRemindEvent.postValue(Event(5))
                return
            }
            captureMode.onFirstGetCameraInfo()
        }
    }

    /**
     * A missing location is stored as 0f, 0f. After reading the values it turns off magnitude
     * calculation and stops location listening. Any exception leaves the point with whatever
     * fields were set before it.
     */
    private fun modifyPoint() {//modify gps geo-Mag heading
        try {
            currentPoint.groupId = captureMode.getCurrentGroupId()
            currentPoint.heading = KFSensorHelper.getInstance().heading
            currentPoint.geoMagnitude = KFSensorHelper.getInstance().geoMagnitude
            val mLocation = LocationUtil.mLocation
            currentPoint.geoLocation = GeoLocationObject(
                mLocation?.latitude?.toFloat() ?: 0f, mLocation?.longitude?.toFloat() ?: 0f
            )
            KFSensorHelper.getInstance().calcMagnitude = false
            LocationUtil.stopLocationListen()
        } catch (e: Exception) {
        }
    }

    /**
     * Less than 0 means version is older. Both strings are passed already split on ".".
     */
    private fun versionBelow(version: String, threshold: String) =
        compareFirmwareVersions(version.split("."), threshold.split(".")) < 0

    /**
     * Each loop starts only once. A loop's flag is cleared when its body throws, which lets a
     * later startWork schedule it again.
     */
    fun startWork() {
        startPositionLoop()
        startStateLoop()
    }

    private fun startStateLoop() {
        if (trackStateLoop) return
        trackStateLoop = true
        ThreadPoolUtil.timeExecute(3000, 1000L, {
            try {
                mapCoreManager?.let { core ->
                    if (!core.started() || isShootingReal || restartingMap) return@timeExecute
                    core.checkTrackState(captureMode.getModeName() == "傲然版")
                }
            } catch (e: Exception) {
                trackStateLoop = false
                GyrosJavaWorker.outputLog(currentProperty.id, 4, "state loop error -> ${e.cause} ---${e.message}", "Loop Thread Stop");
            }
        })
    }

    private fun startPositionLoop() {
        if (trackPositionLoop) return
        trackPositionLoop = true
        // Every tick clears the shared point list, reads the pose (an empty CameraInfo when there
        // is no map core), adds the map core's baseMapRotate to the yaw, and refills the waypoints
        // for the current floor. One mode also calls track first, and the other pauses while
        // shooting.
        ThreadPoolUtil.timeExecute(1000, 100L, {
            try {
                if (restartingMap) return@timeExecute
                if (isShootingReal && captureMode.getModeName() == "胜利版") return@timeExecute
                trackerInfo.points.clear()
                if (captureMode.getModeName() == "傲然版") {
                    mapCoreManager?.track()
                }
                val info = mapCoreManager?.getCameraInfo(captureMode.getModeName() == "傲然版", false) ?: CameraInfo()
                trackerInfo.cameraInfo = info
                // For example, a yaw of 30 with baseMapRotate 90 stores 120. A null map core adds
                // 0.
                trackerInfo.cameraInfo.set_rot_y(trackerInfo.cameraInfo.get_rot_y() + (mapCoreManager?.baseMapRotate ?: 0f))
                mapCoreManager?.getWayPoints(trackerInfo.points, currentFloor.name)
                // The points are copied into a new list so the observer is unaffected when the
                // next tick clears trackerInfo.points. The cameraInfo object is shared, not
                // copied.
                val snapshot = TrackerInfo()
                snapshot.cameraInfo = trackerInfo.cameraInfo
                snapshot.points.addAll(trackerInfo.points)
                trackInfoUpdateEvent?.postValue(Event(snapshot))
            } catch (e: Exception) {
                trackPositionLoop = false
                GyrosJavaWorker.outputLog(
                    currentProperty.id, 4, "path loop error -> ${e.cause} ---${e.message}", "Loop Thread Stop"
                );
            }
        })
    }

    //camera event
    var cameraColorTempEvent: MutableLiveData<Event<Int>>? = null
    /**
     * Nullable and unset in this class. Posts through ?. do nothing until a subclass or caller
     * assigns these.
     */
    var cameraSnumEvent: MutableLiveData<Event<String>>? = null
    var trackInfoUpdateEvent: MutableLiveData<Event<TrackerInfo>>? = null

    //camera info
    var currentCameraInfo = CameraInfo()
    /**
     * releaseCameraResource tears down the preview only when this is true, and onConnectSuccess
     * starts a preview only when it is false.
     */
    var isCameraPreviewing = false
    var ignoreTimerToCapture = false
    var freeStoragePercent = 100
    var cameraColorTemperature = 2800

    /**
     * Swaps the first two components and negates the third. For example, [0.2, 1.5, 0.3] becomes
     * [1.5, 0.2, -0.3]. Input needs at least three values, and any extra positions come back as 0.
     * The method is synchronized on the view model.
     */
    @Synchronized
    fun vNed(data: FloatArray): FloatArray {//NED->SlamNavNED
        val tmp = FloatArray(data.size)
        tmp[0] = data[1]
        tmp[1] = data[0]
        tmp[2] = -data[2]
        return tmp.copyOf()
    }

    /**
     * Reacts only while a shot is really running, and only to gyroscope events.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (!isShootingReal || event == null) return
        if (event.sensor.type == Sensor.TYPE_GYROSCOPE) {
            event.values.let { values ->
                val va = vNed(values)
                // Any axis beyond 1 in magnitude counts as movement. The vector above trips on its
                // first value, 1.5.
                if ((abs(va[0]) > 1f || abs(va[1]) > 1f || abs(va[2]) > 1f)) {
                    if (remindDontMove) return
                    remindDontMove = true
                    MediaUtil.speakLocalVoice(16, 0)
                    GyrosJavaWorker.outputLog(
                        currentProperty.id, 2,
                        "正在拍摄时,可能移动了支架", "Move in shooting"
                    )
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Registers nothing when the device has no gyroscope. stopGyrosSensor unregisters this
     * listener from every sensor.
     */
    fun initGyrosSensor(sensorManager: SensorManager) {
        val accelerationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        accelerationSensor?.let {
            sensorManager.registerListener(this@BaseCaptureViewModel, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun stopGyrosSensor(sensorManager: SensorManager) {
        sensorManager.unregisterListener(this@BaseCaptureViewModel)
    }

    var isDestroyed = false

    //从正常到检测不到 对应wifi变化广播
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Each broadcast hands the check to the pool, where WifiCheckTask waits before checking,
        // so the receiver returns at once.
        override fun onReceive(context: Context?, intent: Intent?) {
            ThreadPoolUtil.execute(WifiCheckTask(this@BaseCaptureViewModel))
        }
    }

    /**
     * Resumes the gyros worker paused by init. Text data is refreshed only when the process data
     * path exists. If currentProperty was never set, that read throws and the catch skips the
     * refresh and captureMode.destroy.
     */
    fun destroy() {
        try {
            isDestroyed = true
            KFSensorHelper.getInstance().stopSensorListen()
            AICaptureSDK.resumeGyrosWorker()
            val processStatePath = PropertyDataUtil.getProcessDataPath(currentProperty.id)
            if (File(processStatePath).exists()) AICaptureSDK.refreshAllTxtData(currentProperty.id)
            captureMode.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The preview and track listener are torn down only when previewing. Disconnecting and
     * clearing the delegate always happen, and the null checks in onConnectSuccess rely on that.
     */
    fun releaseCameraResource() {
        if (isCameraPreviewing) {
            isCameraPreviewing = false
            if (this is PropertyCaptureViewModel) {
                GyrosJavaWorker.outputLog(currentProperty.id, 2, "stop slam", "SLAMStop")
            }
            trackFlag = false
            cameraDelegate?.unregisterTrackListener()
            captureMode.stopPreview()
        }
        cameraDelegate?.disConnectCamera()
        cameraDelegate = null
    }
}
