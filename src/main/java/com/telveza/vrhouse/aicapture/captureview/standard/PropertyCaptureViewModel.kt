package com.telveza.vrhouse.aicapture.captureview.standard

import androidx.lifecycle.MutableLiveData
import com.telveza.vrhouse.aicapture.capturemode.AoranCaptureMode
import com.telveza.vrhouse.aicapture.captureview.BaseCaptureViewModel
import com.telveza.vrhouse.aicapture.datamodel.ChangeFloorBean
import com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel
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
}
