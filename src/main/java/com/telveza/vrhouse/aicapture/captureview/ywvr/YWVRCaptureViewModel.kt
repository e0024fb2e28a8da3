package com.telveza.vrhouse.aicapture.captureview.ywvr

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telveza.vrhouse.aicapture.captureview.BaseCaptureViewModel
import com.telveza.vrhouse.aicapture.datamodel.ArchiveData
import com.telveza.vrhouse.aicapture.util.FileUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.FloorModel

class YWVRCaptureViewModel : BaseCaptureViewModel() {
    /** The node (stage) of a snapshot capture; every room shot in it is archived under this name. */
    val currentSnapShot = ObservableField<String>("")
    var clickedRecord = false
    var clickedObsolete = false

    /** The stages offered by the stage chooser: the property's floors. */
    val stageList: List<FloorModel>
        get() = currentProperty.floors

    private val takePicDelegate = CameraTakePicDelegate()

    init {
        refreshMapViewEvent = MutableLiveData()
        trackInfoUpdateEvent = MutableLiveData()
        cameraSnumEvent = MutableLiveData()
        cameraColorTempEvent = MutableLiveData()
    }

    fun getCameraTakePicDelegate(): CameraTakePicDelegate? = takePicDelegate

    /** The shutter at the end of the countdown, in its three steps. */
    inner class CameraTakePicDelegate {
        fun beforeCaptureDoInBackground() {
            mapCoreManager?.setLostInShooting(false)
        }

        /** False when no camera is connected. */
        fun doTakePic(): Boolean {
            if (cameraDelegate == null) return false
            toTakePhoto()
            return true
        }

        fun afterCaptureDoInMainThread() {
            changeShootingStatus(true)
        }
    }

    /**
     * Writes which snapshot every captured room belongs to (ArchiveData.json in the property's folder): rooms already
     * archived keep their snapshot, the others get the current one.
     */
    fun generateArchiveData() {
        val snapShot = currentSnapShot.get() ?: ""
        val path = PropertyDataUtil.getPropertyPath(currentProperty.id) + "/ArchiveData.json"
        val archived = Gson().fromJson(FileUtil.read(path), ArchiveData::class.java)?.RoomsSnapshot ?: emptyMap()
        val rooms = currentProperty.floors.flatMap { it.rooms }.associate { it.ID to (archived[it.ID] ?: snapShot) }
        FileUtil.write(path, Gson().toJson(ArchiveData(rooms)))
    }
}
