package com.telveza.vrhouse.aicapture.capturemode

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralmedex.stone.action.Event
import com.telveza.vrhouse.aicapture.captureview.BaseCaptureViewModel
import com.telveza.vrhouse.aicapture.datamodel.CameraInfo
import com.telveza.vrhouse.aicapture.datamodel.MapPointBean
import com.telveza.vrhouse.aicapture.datamodel.XYZPoint
import com.telveza.vrhouse.aicapture.kfaiprocess.GyrosJavaWorker
import com.telveza.vrhouse.aicapture.util.FileUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.param.PointObject
import com.telveza.vrhouse.propertydatamodel.param.TaskDataBean
import java.io.File

/**
 * How a capture session tracks the phone and records its points. The modes differ in tracking:
 * AR tracking (Aoran), none while shooting (Shengli), none at all (Ziyou).
 * isJiaMai: the session runs for the JiaMai screen.
 */
abstract class BaseCaptureMode(val vm: BaseCaptureViewModel, val isJiaMai: Boolean) {
    private var poseBeforeCountDown = CameraInfo()

    abstract fun getModeName(): String

    /** Whether the map shows the walked path (false draws the points only). */
    protected open val hasPath = true

    open fun initMapCoreManager() {
        vm.mapCoreManager?.currentFloorName = vm.currentFloor.name
        vm.mapCoreManager?.start()
    }

    /** Continuing a capture: the earlier points are on the map, the new session walks a new group. */
    open fun recoverBeforeCaptureState() {
        vm.mapCoreManager?.createWayPointGroup()
        refreshMapView()
    }

    open fun recordPositionAndRotationBeforeCountDown() {
        poseBeforeCountDown = vm.trackerInfo.cameraInfo
    }

    open fun recordPositionAndRotationAfterCountDown() {
        val info = vm.trackerInfo.cameraInfo
        vm.currentPoint.originalPoint = PointObject(info.get_pos_x(), info.get_pos_y(), info.get_pos_z())
        vm.mapCoreManager?.recordShootFrame()
    }

    open fun startPreview() {
        vm.cameraDelegate?.startPreview()
    }

    open fun stopPreview() {
        vm.cameraDelegate?.stopPreview()
    }

    fun recordPoint() = recordPoint(false, false)

    /**
     * Keeps the reviewed shot: its room goes into the current floor and the property is saved, a
     * processing task is queued for it. needFilter keeps the optimised image (written to
     * PanoramaOriginalImages while reviewing) as the panorama and the untouched one as the original.
     */
    open fun recordPoint(needFilter: Boolean, needMosaic: Boolean) {
        val propertyId = vm.currentProperty.id
        val fileName = vm.currentPoint.fileName
        if (needFilter) {
            val panorama = File(PropertyDataUtil.getPanoramaImagesPath(propertyId), fileName)
            val filtered = File(PropertyDataUtil.getPanoramaOriginalImagesPath(propertyId), fileName)
            if (filtered.exists()) {
                val tmp = File(panorama.path + ".tmp")
                panorama.renameTo(tmp)
                filtered.renameTo(panorama)
                tmp.renameTo(filtered)
            }
        }
        val floor = vm.currentProperty.createKFFloor(vm.currentFloor.name)
        if (floor !== vm.currentFloor) {
            floor.groupIds.addAll(vm.currentFloor.groupIds.filter { it !in floor.groupIds })
            vm.currentFloor = floor
        }
        floor.rooms.add(vm.currentRoom)
        vm.hadPhoto = true
        PropertyDataUtil.savePropertyInfo(propertyId, vm.currentProperty)
        addTask(needFilter)
        GyrosJavaWorker.outputLog(propertyId, 2, "record ${vm.currentRoom.name} -> $fileName", "RecordPoint")
        vm.completeCaptureEvent.postValue(Event(false))
    }

    private fun addTask(needFilter: Boolean) {
        val propertyId = vm.currentProperty.id
        val path = PropertyDataUtil.getPropertyTaskPath(propertyId)
        val tasks: ArrayList<TaskDataBean?> = try {
            Gson().fromJson(FileUtil.read(path), object : TypeToken<ArrayList<TaskDataBean?>>() {}.type)
        } catch (e: Exception) {
            null
        } ?: ArrayList()
        val point = vm.currentPoint
        val rotation = vm.trackerInfo.cameraInfo
        tasks.add(
            TaskDataBean(
                vm.currentProperty.cameraHeight, vm.currentFloor.name, point.groupId, point.fileName,
                rotation.nextWayPointId, PointObject(rotation.get_rot_x(), rotation.get_rot_y(), rotation.get_rot_z()),
                rotation.get_rot_x(), rotation.get_rot_z(), vm.currentRoom.name,
                point.geoLocation.lat.toDouble(), point.geoLocation.lon.toDouble(), if (needFilter) 1 else 0,
                point.originalPoint
            )
        )
        FileUtil.write(path, Gson().toJson(tasks))
    }

    /** Drops the shot under review; BaseCaptureViewModel removes its files and map point. */
    open fun obsoletePoint() {
        vm.hadPhoto = vm.currentProperty.roomSize > 0
    }

    open fun cancleRecordPoint() {
        vm.clickObsoletePoint()
    }

    open fun refreshMapView() {
        vm.refreshMapViewEvent?.postValue(Event(hasPath))
        vm.refreshFloorDialogEvent?.postValue(Event(hasPath))
    }

    open fun onlyConnectCamera() {
        vm.cameraConnectSuccessEvent.postValue(Event(true))
    }

    open fun onFirstGetCameraInfo() {
        vm.startWork()
        vm.cameraConnectSuccessEvent.postValue(Event(true))
    }

    open fun afterStartPreview() {
        vm.isCameraPreviewing = true
    }

    open fun remindCaptureing() {
        vm.changeShootingStatus(true)
    }

    open fun remindProcessing(progress: String) {
        vm.picProcessEvent.postValue(Event(progress))
    }

    /** The shot is on the phone: it goes on the map and into review. */
    open fun finishCapture(path: String) {
        val point = vm.currentPoint
        vm.mapPointList.add(
            MapPointBean(
                XYZPoint(point.originalPoint.x, point.originalPoint.y, point.originalPoint.z),
                point.name, vm.mapPointList.size + 1, point.groupId, vm.currentFloor.name, point.fileName
            )
        )
        refreshMapView()
        vm.checkPicEvent.postValue(Event(true))
    }

    open fun getCurrentGroupId(): Int = vm.mapCoreManager?.currentGroupId ?: 0

    open fun generateData() {
        vm.mapCoreManager?.saveData()
        PropertyDataUtil.savePropertyInfo(vm.currentProperty.id, vm.currentProperty)
    }

    open fun destroy() {
        vm.mapCoreManager?.stop()
    }
}
