package com.telveza.vrhouse.aicapture.captureview.standard

import androidx.lifecycle.MutableLiveData
import com.telveza.vrhouse.aicapture.capturemode.AoranCaptureMode
import com.telveza.vrhouse.aicapture.captureview.BaseCaptureViewModel
import com.telveza.vrhouse.aicapture.datamodel.ChangeFloorBean
import com.telveza.vrhouse.aicapture.kfaiprocess.GyrosJavaWorker
import com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import java.io.File
import kotlin.math.abs

class PropertyCaptureViewModel : BaseCaptureViewModel() {
    /** Camera height (m) of the first shot on each floor; a shot far above or below it asks for a new floor. */
    private val floorAltitudes = HashMap<String, Float>()

    init {
        refreshMapViewEvent = MutableLiveData()
        refreshFloorDialogEvent = MutableLiveData()
        trackInfoUpdateEvent = MutableLiveData()
        cameraSnumEvent = MutableLiveData()
        cameraColorTempEvent = MutableLiveData()
    }

    fun getFloorDataList(currentFloorId: String): MutableList<ItemFloorViewModel> =
        currentProperty.floors.map {
            ItemFloorViewModel(ChangeFloorBean(it.name, it.rooms.size.toString(), it.id, it.id == currentFloorId))
        }.toMutableList()

    /** Only AR tracking knows the height: a change over 1.5 m from the floor's first shot means stairs or a new floor. */
    fun checkCanCapture(): Boolean {
        if (captureMode !is AoranCaptureMode) return true
        val altitude = trackerInfo.cameraInfo.get_pos_y()
        val base = floorAltitudes.getOrPut(currentFloor.name) { altitude }
        return abs(altitude - base) <= 1.5f
    }

    /** Accepts the height now as the floor's own (on stairs or after choosing a new floor). */
    fun resetFloorAltitude() {
        floorAltitudes[currentFloor.name] = trackerInfo.cameraInfo.get_pos_y()
    }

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

    fun deletePoint(floorName: String, imageFileName: String): Boolean {
        val floor = currentProperty.floors.find { it.name == floorName } ?: return false
        val room = floor.rooms.find { room -> room.panoramaImages.any { it.fileName == imageFileName } } ?: return false
        floor.rooms.remove(room)
        mapPointList.removeAll { it.fileName == imageFileName }
        mapPointList.forEachIndexed { i, point -> point.index = i + 1 }
        PropertyDataUtil.deleteOrAddTask(currentProperty.id, imageFileName, true)
        File(PropertyDataUtil.getPanoramaImagesPath(currentProperty.id), imageFileName).delete()
        hadPhoto = currentProperty.roomSize > 0
        PropertyDataUtil.savePropertyInfo(currentProperty.id, currentProperty)
        GyrosJavaWorker.outputLog(currentProperty.id, 2, "delete $imageFileName", "DeletePoint")
        captureMode.refreshMapView()
        return true
    }
}
