/*
 * Keeps each property's files under one folder per property id inside the app's external files
 * area, and keeps a Room database of property rows beside them. init must run first, because it
 * sets rootPath, which every path getter builds on, and opens propertyDb. Readers and writers
 * parse JSON text files with Gson and go through read and write, which never throw. Blocking
 * public wrappers use runBlocking on the IO dispatcher to call suspend or "OnIo" helpers. The task
 * editors read Tasks.txt, or else ExpressTasks.txt, change one task and write the list back to the
 * same file.
 */
package com.telveza.vrhouse.propertydatamodel

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.room.Room

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telveza.vrhouse.propertydatamodel.db.PropertyDBEntity
import com.telveza.vrhouse.propertydatamodel.db.migration_1_2
import com.telveza.vrhouse.propertydatamodel.db.migration_2_3
import com.telveza.vrhouse.propertydatamodel.db.PropertyDataBase
import com.telveza.vrhouse.propertydatamodel.model.FloorModel
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import com.telveza.vrhouse.propertydatamodel.param.EquipmentDataBean
import com.telveza.vrhouse.propertydatamodel.param.TaskDataBean

import java.io.File

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object PropertyDataUtil {
    /**
     * Names of the folders inside each property folder. getResourceFullPath turns them into paths
     * that end in a slash.
     */
    private const val SlamFrames = "SlamFrames"
    private const val PanoramaImages = "PanoramaImages"
    private const val ThumbnailImages = "ThumbnailImages"
    private const val FootPrints = "FootPrints"
    private const val CaliPanoImages = "CaliPanoImages"
    private const val ObjectsImage = "ObjectsImages"
    private const val PanoramaThumbImages = "PanoramaThumbImages"
    private const val PanoramaOriginalImages = "PanoramaOriginalImages"
    private const val PanoramaTileImages = "PanoramaTileImages"
    private const val PanoramaBlurTileImages = "PanoramaBlurTileImages"
    private const val PanoramaBlurImages = "PanoramaBlurImages"
    private const val Room_Faces = "RoomFaces"
    private const val PanoramaFilterImages = "PanoramaFilterImages"
    private const val MP4Images = "MP4Images"
    private const val SegmentationImages = "SegmentationImages"
    private const val OffsetImages = "OffsetImages"
    private const val HDRFisheyeImages = "HDRFisheyeImages"
    private const val FloorPlans = "FloorPlans"
    private const val VideoAnchors = "VideoAnchors"
    private const val AudioAnchors = "AudioAnchors"
    private const val PictureAnchors = "PictureAnchors"
    private const val FileAnchors = "FileAnchors"
    private const val CoverImage = "CoverImage"
    private const val FisheyeImages = "FisheyeImages"
    private const val ExtraImages = "ExtraImages"
    /**
     * Names of data files that sit directly in a property folder, or in rootPath for the task
     * files further down.
     */
    private const val MAPMSG = "map.msg"
    private const val EquipmentData = "EquipmentData.txt"
    private const val SingleViewData = "SingleViewData.txt"
    private const val ProcessData = "ProcessData.txt"
    private const val PanoramaData = "PanoramaData.txt"
    private const val VideoData = "VideoData.txt"

    private const val PanoramaEffect = "PanoramaEffect.txt"
    private const val ViewData = "ViewData.txt"
    private const val AnchorsFromApp = "AnchorsFromApp.txt"
    private const val ShootFrameData = "ShootFrameData.txt"
    private const val PAV2_WhiteList = "123KFPAV2_WhiteList.txt"
    private const val FloorPlanData = "FloorPlanData.json"
    private const val TaskFile = "tasks.json"
    private const val failedTaskFile = "failedTask.json"
    private const val expressTaskFile = "expressTasks.json"
    private const val cloudTaskFile = "cloudTasks.json"
    private const val floorPlanTaskFile = "floorPlanTasks.json"
    private const val VideoHouseData = "VideoHouseData.txt"
    /**
     * Empty until init runs. Before that, getPropertyPath("a") gives "/a" and not a path under
     * Houses.
     */
    internal var rootPath = ""
    var appFileRootPath = ""
    /**
     * ioScope keeps the Job it was built with, so assigning a new job later does not change
     * ioScope. Cancelling that first Job cancels the work that removePropertyDic launched.
     */
    var job: CompletableJob = Job()
    val ioScope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Set only by initDB. Any DAO call made before init throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var propertyDb: PropertyDataBase
    private val ioDispatcher = Dispatchers.IO

    fun init(context: Context) {
        // appFileRootPath ends in a slash. rootPath does not, so path getters add "/" themselves.
        appFileRootPath = "${context.getExternalFilesDir(null)?.absolutePath}/"
        rootPath = "${context.getExternalFilesDir(null)?.absolutePath}/Houses"
        createDirIfNotExist(rootPath)
        // The state log lives in rootPath, so the Houses folder has to exist first. createNewFile
        // throws if the parent folder is missing.
        val propertyStatePath = File(getPropertyStateLog())
        if (!propertyStatePath.exists()) {
            propertyStatePath.createNewFile()
        }
        // Opened last. Database calls work only after this line.
        initDB(context)
    }

    /**
     * null when the property has no readable PanoramaData.txt.
     */
    fun readProperty(propertyId: String): PropertyModel? =
        runBlocking(ioDispatcher) { readPropertyOnIo(propertyId) }

    internal suspend fun readPropertyOnIo(propertyId: String): PropertyModel? {
        val json = read(getPanoramaDataPath(propertyId))
        // read returns "" for a missing file, so a property with no PanoramaData.txt also ends
        // here.
        if (json.isBlank()) return null
        return try {
            Gson().fromJson(json, PropertyModel::class.java)
        } catch (e: Exception) {
            loge("读取文件出错")
            null
        }
    }

    /**
     * The lock on this object makes concurrent savePropertyInfo calls write one at a time. Other
     * writers in this object do not take the lock.
     */
    fun savePropertyInfo(propertyId: String, propertyModel: PropertyModel) {
        synchronized(this) {
            runBlocking(ioDispatcher) {
                savePropertyInfoOnIo(propertyModel, propertyId)
            }
        }
    }

    /**
     * Blocks the caller until saveEditInfoOnIo returns, and passes its Boolean through.
     */
    fun saveEditInfo(
        propertyId: String, name: String, content: String
    ): Boolean = runBlocking(ioDispatcher) { saveEditInfoOnIo(propertyId, name, content) }

    fun readEquipmentData(propertyId: String): EquipmentDataBean? =
        runBlocking(ioDispatcher) { readEquipmentDataOnIo(propertyId) }

    /**
     * Gives null both when the file is missing or blank and when Gson cannot parse it. Unlike
     * readPropertyOnIo, it logs nothing.
     */
    private fun readEquipmentDataOnIo(propertyId: String): EquipmentDataBean? {
        val json = read(getEquipmentDataPath(propertyId))
        if (json.isBlank()) return null
        return try {
            Gson().fromJson(json, EquipmentDataBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs on the caller's thread, not through the IO dispatcher. It replaces the whole file,
     * because append is false.
     */
    fun saveEquipmentData(propertyId: String, equipmentDataBean: EquipmentDataBean) {
        val path = getEquipmentDataPath(propertyId)
        val json = Gson().toJson(equipmentDataBean)
        write(path, json, false)
    }

    /**
     * Appends to propertyStateLog.txt, which init created. write adds " \n" after each entry.
     */
    fun recordPropertyStateChange(content: String) {
        write(getPropertyStateLog(), content, true)
    }

    /**
     * The id is passed to the DAO as it is. The other DAO wrappers below also block until their
     * query returns.
     */
    fun getDBPropertyById(packageId: String): PropertyDBEntity? =
        runBlocking(ioDispatcher) { getDBPropertyByIdOnIo(packageId) }

    fun getPropertiesByName(name: String) =
        runBlocking(ioDispatcher) { getPropertiesByNameOnIo(name) }

    fun getPropertiesByCustomer(name: String) =
        runBlocking(ioDispatcher) { getPropertiesByCustomerOnIo(name) }

    /**
     * Rows whose propertyState is in withoutState are dropped. Pass an empty array to keep every
     * state.
     */
    fun getPropertyListByName(name: String, withoutState: IntArray = intArrayOf(10003)) =
        runBlocking(ioDispatcher) { getPropertyListByNameOnIo(name, withoutState) }

    private suspend fun getDBPropertyByIdOnIo(packageId: String) =
        propertyDb.propertyDao().getPropertyById(packageId)

    private suspend fun getPropertiesByNameOnIo(name: String) =
        propertyDb.propertyDao().getPropertiesByName(name)

    private suspend fun getPropertiesByCustomerOnIo(name: String) =
        propertyDb.propertyDao().getPropertiesByCustomer(name)

    /**
     * Local ids are made as "<userName>_<uuid>" and task ids start with the user name too, so
     * name picks the rows of one user.
     */
    private suspend fun getPropertyListByNameOnIo(name: String, withoutState: IntArray) =
        propertyDb.propertyDao().getAllProperties()
            .filter { it.packageId.startsWith(name) && it.propertyState !in withoutState }

    /**
     * The rows as stored, without the clean-up and task states getAllProperty applies.
     */
    private suspend fun getAllPropertyGABOnIo() = propertyDb.propertyDao().getAllProperties()


    /**
     * Blocks the caller until getAllPropertyOnIo returns its list.
     */
    fun getAllProperty() = runBlocking(ioDispatcher) { getAllPropertyOnIo() }

    fun getAllPropertyGAB() = runBlocking(ioDispatcher) { getAllPropertyGABOnIo() }

    fun deleteKFPropertyIfNoPhoto(propertyId: String) =
        runBlocking(ioDispatcher) { deleteKFPropertyIfNoPhotoOnIo(propertyId) }

    /**
     * read catches its own errors and returns "" for a missing file, so this usually gives ""
     * rather than null.
     */
    fun getFloorPlanData(propertyId: String): String? {
        var data: String? = null
        try {
            data = read(getFloorPlanDataPath(propertyId))
        } catch (e: Exception) {
            loge("写入文件时出错")
        }
        return data
    }

    fun deleteKFProperty(propertyId: String): Boolean =
        runBlocking(ioDispatcher) { deleteKFPropertyOnIo(propertyId) }

    fun resetPropertyDataBase() = runBlocking(ioDispatcher) { resetPropertyDataBaseOnIo() }

    /**
     * Forwards to the same builder as the longer overload, with deadline and orderTime fixed at
     * "1970-01-01" and captureState and houseLayout empty. These are the same values the longer
     * overload uses as its defaults. Note that height comes second in the forwarded argument list.
     */
    fun createKFPropertyById(
        propertyId: String,
        propertyName: String,
        customerPropertyId: String,
        ori: Int,
        createTime: String,
        isTask: Boolean = true,
        additionalData: String = "",
        equipmentDataBean: EquipmentDataBean? = null,
        type: Int = 0,
        layout: String = "",
        area: String = "",
        height: Int = 148,
        houseType: String = ""
    ): PropertyModel = runBlocking(ioDispatcher) {
        createKFPropertyWithDetailsOnIo(
            propertyId, height, propertyName, ori, customerPropertyId,
            createTime, equipmentDataBean, isTask, additionalData, "1970-01-01", "1970-01-01",
            "", houseType, "", type, layout, area
        )
    }

    /**
     * Gives the full set of task fields. The helper's argument order is not the order of this
     * parameter list, so keep the positions matched when you edit either one.
     */
    fun createKFPropertyById(
        propertyId: String,
        propertyName: String,
        customerPropertyId: String,
        ori: Int,
        createTime: String,
        isTask: Boolean = true,
        additionalData: String = "",
        equipmentDataBean: EquipmentDataBean? = null,
        type: Int = 0,
        layout: String = "",
        area: String = "",
        height: Int = 148,
        deadline: String = "1970-01-01",
        orderTime: String = "1970-01-01",
        captureState: String = "",
        houseType: String = "",
        houseLayout: String = ""
    ): PropertyModel = runBlocking(ioDispatcher) {
        createKFPropertyWithDetailsOnIo(
            propertyId, height, propertyName, ori, customerPropertyId,
            createTime, equipmentDataBean, isTask, additionalData, deadline, orderTime,
            captureState, houseType, houseLayout, type, layout, area
        )
    }

    /**
     * Changes floorName on the first task whose imageName matches. The list is written back to the
     * file it came from: Tasks.txt if that file has text, otherwise ExpressTasks.txt. Any
     * exception is printed and the files stay as they were.
     */
    fun changeTaskFloorId(propertyId: String, imageName: String, newFloorName: String) {
        try {
            var isExpressTask = ""
            var useTaskFile = true
            var tasksList: ArrayList<TaskDataBean?>? = null
            var tasks = read(getPropertyTaskPath(propertyId))
            if (!TextUtils.isEmpty(tasks)) {
                tasksList = Gson().fromJson(
                    tasks,
                    object : TypeToken<ArrayList<TaskDataBean?>?>() {}.type
                )
            } else {
                tasks = read(getPropertyExpressTaskPath(propertyId))
                if (!TextUtils.isEmpty(tasks)) {
                    tasksList = Gson().fromJson(
                        tasks,
                        object : TypeToken<ArrayList<TaskDataBean?>?>() {}.type
                    )
                    // Remembers that the list came from ExpressTasks.txt, so the write below goes
                    // back to that file.
                    useTaskFile = false
                }
            }
            tasksList?.find { it?.imageName == imageName }?.apply {
                this.floorName = newFloorName
            }
            // Neither task file had content, so nothing is written and no file is created.
            if (tasksList == null) return
            // Despite its name, isExpressTask holds the path of the file to overwrite.
            isExpressTask =
                if (useTaskFile) getPropertyTaskPath(propertyId) else getPropertyExpressTaskPath(
                    propertyId
                )
            val json = Gson().toJson(tasksList)
            write(isExpressTask, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets hasBeenDeleted on the first task with this imageName. checkPropertyData skips tasks
     * with that flag set. The files are chosen and written back exactly as in changeTaskFloorId.
     */
    fun deleteOrAddTask(propertyId: String, imageName: String, deleteTask: Boolean) {
        try {
            var isExpressTask = ""
            var useTaskFile = true
            var tasksList: ArrayList<TaskDataBean?>? = null
            var tasks = read(getPropertyTaskPath(propertyId))
            if (!TextUtils.isEmpty(tasks)) {
                tasksList = Gson().fromJson(
                    tasks,
                    object : TypeToken<ArrayList<TaskDataBean?>?>() {}.type
                )
            } else {
                tasks = read(getPropertyExpressTaskPath(propertyId))
                if (!TextUtils.isEmpty(tasks)) {
                    tasksList = Gson().fromJson(
                        tasks,
                        object : TypeToken<ArrayList<TaskDataBean?>?>() {}.type
                    )
                    useTaskFile = false
                }
            }

            tasksList?.find { it?.imageName == imageName }?.apply {
                this.hasBeenDeleted = deleteTask
            }
            // As in changeTaskFloorId, no task file means nothing to write.
            if (tasksList == null) return
            isExpressTask =
                if (useTaskFile) getPropertyTaskPath(propertyId) else getPropertyExpressTaskPath(
                    propertyId
                )
            val json = Gson().toJson(tasksList)
            write(isExpressTask, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves the room whose first panorama is imageName to the floor floorId, in the stored
     * property and in its task list.
     */
    fun moveRoomToAnotherFloor(propertyId: String, imageName: String, floorId: String) {
        // The method returns quietly if the property, the target floor or a room with that first
        // panorama is missing.
        val property = readProperty(propertyId) ?: return
        val target = property.floors.find { it.id == floorId } ?: return
        val source = property.floors.find { floor ->
            floor.rooms.any { it.panoramaImages.firstOrNull()?.fileName == imageName }
        } ?: return
        // Moving a room onto its own floor would change nothing, so it stops here.
        if (source == target) return
        // first cannot throw here, because source was chosen by the same condition.
        val room = source.rooms.first { it.panoramaImages.firstOrNull()?.fileName == imageName }
        source.rooms.remove(room)
        target.rooms.add(room)
        // The model is saved before the task list changes. If the task step fails, the property
        // already shows the new floor.
        savePropertyInfo(propertyId, property)
        // The task records the target floor's name, not its id.
        changeTaskFloorId(propertyId, imageName, target.name)
    }

    fun checkCanUpload(propertyId: String): Boolean =
        runBlocking(ioDispatcher) { checkCanUploadOnIo(propertyId) }

    /**
     * Something to upload: a stored property with rooms and images in PanoramaImages.
     */
    private suspend fun checkCanUploadOnIo(propertyId: String): Boolean {
        val property = readPropertyOnIo(propertyId) ?: return false
        // listFiles returns null when PanoramaImages is missing. That gives false, just as an
        // empty folder does.
        return property.roomSize > 0 &&
                File(getPanoramaImagesPath(propertyId)).listFiles()?.isNotEmpty() == true
    }

    /**
     * Pass propertyModel to check an in-memory model instead of the saved PanoramaData.txt.
     */
    fun checkPropertyData(
        propertyId: String,
        propertyModel: PropertyModel? = null,
        currentFloor: FloorModel? = null
    ): MutableList<String> =
        runBlocking(ioDispatcher) { checkPropertyDataOnIo(propertyId, propertyModel, currentFloor) }

    /**
     * Room names of the property's tasks (Tasks.txt, else ExpressTasks.txt) that are not deleted
     * and whose image is not yet captured into the model.
     */
    private suspend fun checkPropertyDataOnIo(
        propertyId: String,
        propertyModel: PropertyModel?,
        currentFloor: FloorModel?
    ): MutableList<String> {
        var tasks = read(getPropertyTaskPath(propertyId))
        // Falls back to the express list only when Tasks.txt is blank or missing.
        if (tasks.isBlank()) tasks = read(getPropertyExpressTaskPath(propertyId))
        if (tasks.isBlank()) return mutableListOf()
        // A parse error, or JSON that parses to null, both give an empty list.
        val tasksList: ArrayList<TaskDataBean?> = try {
            Gson().fromJson(tasks, TaskListTypeToken().type)
        } catch (e: Exception) {
            null
        } ?: return mutableListOf()
        val property = propertyModel ?: readPropertyOnIo(propertyId)
        // currentFloor is added to the stored floors. Its rooms count as captured even when the
        // model does not hold that floor yet.
        val floors = (property?.floors ?: mutableListOf()) + listOfNotNull(currentFloor)
        val captured = floors.flatMap { floor ->
            floor.rooms.flatMap { room -> room.panoramaImages.map { it.fileName } }
        }.toSet()
        // Example: tasks for images a, b (with hasBeenDeleted) and c, with only a captured, give
        // the roomName of c alone. Null entries are dropped.
        return tasksList.filterNotNull()
            .filter { !it.hasBeenDeleted && it.imageName !in captured }
            .map { it.roomName }.toMutableList()
    }

    /**
     * Example: with rootPath ".../Houses" and id "u_1", this is ".../Houses/u_1", with no trailing
     * slash.
     */
    fun getPropertyPath(propertyId: String): String {
        return "$rootPath/$propertyId"
    }

    fun getPanoramaImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, PanoramaImages)
    }

    fun getFisheyeImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, FisheyeImages)
    }

    fun getPanoramaBlurImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, PanoramaBlurImages)
    }

    fun getPanoramaOriginalImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, PanoramaOriginalImages)
    }

    fun getPanoramaTileImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, PanoramaTileImages)
    }

    fun getPanoramaBlurTileImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, PanoramaBlurTileImages)
    }

    fun getThumbnailImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, ThumbnailImages)
    }

    fun getFootPrintImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, FootPrints)
    }

    fun getCaliPanoImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, CaliPanoImages)
    }

    fun getPanoramaThumbImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, PanoramaThumbImages)
    }

    fun getObjectsImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, ObjectsImage)
    }

    /**
     * Gives "<property>/AnchorsFromApp/VideoAnchors/". The folder uses the same stem as the
     * AnchorsFromApp.txt file, which sits beside it in the property folder. The three getters
     * below build their paths the same way.
     */
    fun getVideoAnchorPath(propertyId: String): String {
        return getResourceFullPath(propertyId, "AnchorsFromApp") + "${VideoAnchors}/"
    }

    fun getAudioAnchorPath(propertyId: String): String {
        return getResourceFullPath(propertyId, "AnchorsFromApp") + "${AudioAnchors}/"
    }

    fun getPictureAnchorPath(propertyId: String): String {
        return getResourceFullPath(propertyId, "AnchorsFromApp") + "${PictureAnchors}/"
    }

    fun getFileAnchorPath(propertyId: String): String {
        return getResourceFullPath(propertyId, "AnchorsFromApp") + "${FileAnchors}/"
    }

    fun getRoomFacesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, Room_Faces)
    }

    fun getFloorPlansPath(propertyId: String): String {
        return getResourceFullPath(propertyId, FloorPlans)
    }

    fun getHDRFisheyeImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, HDRFisheyeImages)
    }

    fun getOffsetImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, OffsetImages)
    }

    fun getSegmentationImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, SegmentationImages)
    }

    fun getMP4ImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, MP4Images)
    }

    fun getPanoramaFilterImagesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, PanoramaFilterImages)
    }

    fun getSlamFramesPath(propertyId: String): String {
        return getResourceFullPath(propertyId, SlamFrames)
    }

    /**
     * A "zip" folder inside the property. The zip files named below sit in the property folder
     * itself, not in this folder.
     */
    fun getZipsPath(propertyId: String): String {
        return getResourceFullPath(propertyId, "zip")
    }

    fun getExtraImages(propertyId: String): String {
        return getResourceFullPath(propertyId, ExtraImages)
    }

    /**
     * Example: id "u_1" gives ".../Houses/u_1/u_1.zip".
     */
    fun getPropertyZipPath(propertyId: String): String {
        return "${rootPath}/${propertyId}/${propertyId}.zip"
    }

    fun getPropertySimpleZipPath(propertyId: String): String {
        return "${rootPath}/${propertyId}/${propertyId}_simple.zip"
    }

    /**
     * Gives a fixed file name, "<property>/CoverImage/Landscape.jpg".
     */
    fun getCoverImagePath(propertyId: String): String {
        return getResourceFullPath(propertyId, CoverImage) + "Landscape.jpg"
    }

    fun getPanoramaDataPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/${PanoramaData}"

    }

    fun getProcessDataPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/${ProcessData}"
    }

    fun getSingleViewDataPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/${SingleViewData}"
    }

    fun getPanoramaEffectDataPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/${PanoramaEffect}"

    }

    fun getMapPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/${MAPMSG}"
    }

    fun getEquipmentDataPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/${EquipmentData}"
    }

    fun getViewDataPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/${ViewData}"
    }

    fun getShootFrameDataPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/${ShootFrameData}"
    }

    fun getAnchorsFileFromAppPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/${AnchorsFromApp}"
    }

    /**
     * One file in rootPath, shared by every property.
     */
    val PAV2_WhiteListPath: String
        get() = "${rootPath}/${PAV2_WhiteList}"

    fun getFloorPlanDataPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/${FloorPlanData}"
    }

    /**
     * The per-property task lists are .txt files. The task files in rootPath below are the global
     * .json files.
     */
    fun getPropertyTaskPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/Tasks.txt"
    }

    fun getPropertyExpressTaskPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/ExpressTasks.txt"
    }

    fun getTaskPath() = rootPath + "/${TaskFile}"

    fun getFailedTaskPath() = rootPath + "/${failedTaskFile}"

    fun getCloudTaskPath() = rootPath + "/${cloudTaskFile}"

    fun getExpressTaskPath() = rootPath + "/${expressTaskFile}"

    fun getFloorPlanTaskPath() = rootPath + "/${floorPlanTaskFile}"

    /**
     * Each call stamps the current milliseconds, giving "slamView-<millis>.avi". Two calls give
     * two different names, so keep the returned path rather than calling again.
     */
    fun getMP4VideoPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/slamView-${System.currentTimeMillis()}.avi"
    }

    /**
     * The name is "blocked-<millis>-<isBlocked>.jpg", for example "blocked-<millis>-true.jpg".
     */
    fun getCameraBlocked(propertyId: String, isBlocked: Boolean): String {
        return "${getPropertyPath(propertyId)}/blocked-${System.currentTimeMillis()}-${isBlocked}.jpg"
    }

    fun getPropertyStateLog() = "${rootPath}/propertyStateLog.txt"

    fun getVideoHouseDataPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/${VideoHouseData}"
    }
    fun getVideoDataPath(propertyId: String): String {
        return "${getPropertyPath(propertyId)}/${VideoData}"
    }
    /**
     * Resource paths end in "/", so callers can append a file name directly.
     */
    private fun getResourceFullPath(propertyId: String, resource: String): String {
        return "${getPropertyPath(propertyId)}/$resource/"
    }

    /**
     * Deletes the folder on the calling thread. The database cleanup is launched on ioScope only
     * if that deletion succeeded. The return value does not wait for that cleanup.
     */
    internal fun removePropertyDic(propertyId: String): Boolean {
        val isFileRemoved = deleteRecursive(File(getPropertyPath(propertyId)))
        if (isFileRemoved) {
            ioScope.launch {
                removePropertyDicOnIo(propertyId)
            }
        }
        return isFileRemoved
    }


    // 只创建文件夹，不删除文件夹下的文件
    fun onlyCreatePropertyDirs(propertyId: String) {
        createDirIfNotExist(getPropertyPath(propertyId))
    }

    /**
     * mkdirs creates missing parents, so the anchor getters also create the shared AnchorsFromApp
     * folder.
     */
    internal fun createPropertyDirs(propertyId: String) {
        createDirIfNotExist(getPropertyPath(propertyId))
        createDirIfNotExist(getResourceFullPath(propertyId, CoverImage))
        createDirIfNotExist(getPanoramaImagesPath(propertyId))
        createDirIfNotExist(getPanoramaBlurImagesPath(propertyId))
        createDirIfNotExist(getPanoramaOriginalImagesPath(propertyId))
        createDirIfNotExist(getPanoramaTileImagesPath(propertyId))
        createDirIfNotExist(getPanoramaBlurTileImagesPath(propertyId))
        createDirIfNotExist(getThumbnailImagesPath(propertyId))
        createDirIfNotExist(getFootPrintImagesPath(propertyId))
        createDirIfNotExist(getCaliPanoImagesPath(propertyId))
        createDirIfNotExist(getPanoramaThumbImagesPath(propertyId))
        createDirIfNotExist(getObjectsImagesPath(propertyId))
        createDirIfNotExist(getRoomFacesPath(propertyId))
        createDirIfNotExist(getFloorPlansPath(propertyId))
        createDirIfNotExist(getHDRFisheyeImagesPath(propertyId))
        createDirIfNotExist(getOffsetImagesPath(propertyId))
        createDirIfNotExist(getSegmentationImagesPath(propertyId))
        createDirIfNotExist(getMP4ImagesPath(propertyId))
        createDirIfNotExist(getPanoramaFilterImagesPath(propertyId))
        createDirIfNotExist(getSlamFramesPath(propertyId))
        createDirIfNotExist(getPropertyPath(propertyId) + "/Logs/")
        createDirIfNotExist(getAudioAnchorPath(propertyId))
        createDirIfNotExist(getPictureAnchorPath(propertyId))
        createDirIfNotExist(getVideoAnchorPath(propertyId))
        createDirIfNotExist(getFileAnchorPath(propertyId))
        createDirIfNotExist(getFisheyeImagesPath(propertyId))
        createDirIfNotExist(getZipsPath(propertyId))
        createDirIfNotExist(getExtraImages(propertyId))
    }

    /**
     * Creates any missing parent folders first. Any exception is logged and turned into false
     * instead of being thrown.
     */
    internal fun write(
        filePath: String,
        data: String,
        append: Boolean = false
    ): Boolean {
        return try {
            val file = File(filePath)
            checkFilePathDirs(file)
            if (!file.exists()) {
                file.createNewFile()
            }
            if (append) {
                // In append mode each entry is followed by " \n". Overwrite mode writes data
                // exactly as given.
                file.appendText(data + " \n")
            } else {
                file.writeText(data)
            }
            true
        } catch (e: Exception) {
            loge("写入文件时出错")
            false
        }
    }

    /**
     * A missing file or a read error both give "", so callers test for blank content rather than
     * catching exceptions.
     */
    internal fun read(filePath: String): String {
        val result = StringBuilder("")
        try {
            val file = File(filePath)
            if (file.exists()) {
                // Lines are joined with no separator. Text that spans several lines comes back as
                // one line.
                file.forEachLine(action = lineAppender(result))
            }
        } catch (e: Exception) {
            loge("读取文件出错")
        }
        return result.toString()
    }

    private fun loge(msg: String) = Log.e("PropertyDataUtil", msg)

    /**
     * Returns a lambda that keeps appending to the same builder for each line it is given.
     */
    private fun lineAppender(result: StringBuilder): (String) -> Unit = { result.append(it) }

    /**
     * A bare file name has no parent, so nothing is created for it.
     */
    private fun checkFilePathDirs(file: File) {
        file.parent?.let {
            val directory = File(it)
            if (!directory.exists()) {
                directory.mkdirs()
            }
        }
    }

    // 递归删除文件或文件夹
    private fun deleteRecursive(fileOrDirectory: File): Boolean {
        return try {
            // listFiles gives null on an I/O error, and then no children are removed. The result
            // is the delete of this node only. A folder with a child left in it fails to delete,
            // so true means the whole tree is gone.
            if (fileOrDirectory.isDirectory) fileOrDirectory.listFiles()?.forEach { child ->
                deleteRecursive(child)
            }
            fileOrDirectory.delete()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Existing folders are left as they are. The result of mkdirs is not checked.
     */
    fun createDirIfNotExist(dirPath: String) {
        val fileDir = File(dirPath)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
    }

    private fun initDB(context: Context) {
        // Room runs migration_1_2 and migration_2_3 when upgrading along that path. For any
        // version change with no migration path, fallbackToDestructiveMigration drops and
        // recreates the database, and its rows are lost.
        propertyDb = Room.databaseBuilder(
            context, PropertyDataBase::class.java, "database_property"
        ).fallbackToDestructiveMigration()
            .addMigrations(migration_1_2)
            .addMigrations(migration_2_3)
            .build()
    }

}
