/*
 * Drives the upload of one captured property package as cold flows that emit progress and results.
 * startUpload hands the whole sequence to StartUploadBody, while create8K, uploadProperty,
 * addRequirement and uploadConfirm each wrap one step as its own flow. The 8K stitching step
 * reports progress through the Create8KListener callback into progress8k, which create8K polls
 * once a second. cancelUpload asks both the stitching and the package transfer to cancel.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import com.telveza.vrhouse.measurement.data.KFConstants
import com.telveza.vrhouse.aicapture.AICaptureSDK
import com.telveza.vrhouse.aicapture.util.Create8KUtil
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.entity.EmptyObject
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.data.entity.NetPropertyListBean
import com.telveza.vrhouse.measurement.data.packaging.PackageAccess
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.data.handleResponse
import com.ralmedex.stone.utils.getStringInSp
import java.io.File
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class KFUploadManager(
    val packageId: String,
    var serviceId: String,
    val packageAccess: PackageAccess
) :
    Create8KUtil.Create8KListener {

    /**
     * Statuses the flows emit: RUNNING carries a progress value, SUCCEEDED a key (create8K passes
     * the package id), FAILED a user-facing message, and UPDATEUI a string map.
     */
    sealed class UploadingStatus {
        object WAITING : UploadingStatus()
        class UPDATEUI(val map: HashMap<String, String>) : UploadingStatus()
        class RUNNING(val progress: Int) : UploadingStatus()
        class SUCCEEDED(val key: String) : UploadingStatus()
        class FAILED(val msg: String) : UploadingStatus()
        object CANCELLED : UploadingStatus()
    }

    /**
     * Last progress value written by the stitching callback; create8K treats 100 or 200 as done
     * and 1110 to 1113 as failure.
     */
    var progress8k = 0

    /**
     * Cancels stitching and the package transfer together, so the call covers whichever step is
     * under way.
     */
    fun cancelUpload() {
        Create8KUtil.cancelToStitch()
        packageAccess.uploadCancel()
    }

    // 8K, then the task, the zip, the parts to the cloud, the requirements and the confirm: each step
    // starts only after the previous one emits (StartUploadBody and the collectors after it).
    fun startUpload(entity: KFPropertyListEntity): Flow<UploadingStatus> = flow {
        StartUploadBody(this@KFUploadManager, entity)(this)
    }

    internal fun uploadProperty(packageInfo: KFPropertyListEntity): Flow<NetPropertyListBean> = flow {
        // The gyro worker is paused while this property's tasks are removed and resumed
        // afterwards; the text data is refreshed only when the property's process data folder
        // exists.
        AICaptureSDK.requireGyrosWorkerPause()
        AICaptureSDK.removePropertyTasks(packageInfo.propertyId)
        AICaptureSDK.resumeGyrosWorker()
        if (File(PropertyDataUtil.getProcessDataPath(packageInfo.propertyId)).exists()) {
            AICaptureSDK.refreshAllTxtData(packageInfo.propertyId)
        }
        val param = HashMap<String, String>()
        param["houseName"] = packageInfo.propertyName //房源名称（自带文件夹名的r）
        // The id is sent without the "-supplement" suffix, so a supplement upload maps to the same
        // house id.
        param["houseId"] = packageInfo.propertyId.replace("-supplement", "") //房源id（文件夹名）
        param["CustomerHouseId"] = packageInfo.customerPropertyId //客户的房源id（文件夹名）
        param["bucket"] = packageAccess.name
        param["productId"] = serviceId
        param["additionalData"] = packageInfo.additionalData
        // cityId is added only when a non-empty value is stored in shared preferences.
        if (getStringInSp(KFConstants.AiJiaCityId).isNotEmpty()) {
            param["cityId"] = getStringInSp(KFConstants.AiJiaCityId)
        }
        param["isFrom123Kanfang"] = "true"
        param["waitingSignal"] = "256" //上传默认传256
        param["houseType"] = packageInfo.houseType
        // The "打马赛克" (apply mosaic) marker is kept in the comments only when needMosaic is set:
        // with needMosaic true and comments "dark room", the sent text is "打马赛克,dark room"; with
        // it false every occurrence of the marker is removed.
        param["userComments"] =
            if (packageInfo.needMosaic) {
                if (packageInfo.userComments.contains("打马赛克")) {
                    packageInfo.userComments
                } else {
                    "打马赛克," + packageInfo.userComments
                }
            } else {
                packageInfo.userComments.replace("打马赛克", "")
            }
        val response = KFRetrofitClient.service.createHouseTask(param)
        handleResponse(response)
    }

    internal fun addRequirement(packageId: String): Flow<EmptyObject> = flow {
        val jsonObject = JSONObject()
        jsonObject.put("packageId", packageId)
        // When the property can't be read, the request still goes out carrying only the packageId.
        val property = PropertyDataUtil.readProperty(packageId)
        property?.let {
            // Requirements with an empty id are the unsubmitted ones; if there are none, an empty
            // result is emitted and no request is made.
            val unSubmittedRequirements = property.captureRequirements.filter { it.id.isEmpty() }
            if (unSubmittedRequirements.isEmpty()) {
                emit(EmptyObject(""))
                return@flow
            }
            // Each gets a 32-character hex id (a UUID without dashes), written onto the property's
            // own requirement objects before they are sent.
            unSubmittedRequirements.forEach {
                it.id = UUID.randomUUID().toString().replace("-", "")
            }
            val requirementsJsonArray = unSubmittedRequirements.map {
                val requirementJsonObject = JSONObject()
                requirementJsonObject.put("Id", it.id)
                requirementJsonObject.put("type", it.type)
                requirementJsonObject.put("UserComments", it.userComments)
                requirementJsonObject
            }
            jsonObject.put("requirements", JSONArray(requirementsJsonArray))
        }
        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val response = KFRetrofitClient.service.addRequirement(requestBody)
        handleResponse(response)
    }

    internal fun uploadConfirm(packageId: String, objectKey: String): Flow<NetPropertyListBean> =
        flow {
            this.uploadConfirm(packageId, objectKey)
        }

    // Starts stitching the 8K images and polls its progress once a second
    internal fun create8K(): Flow<UploadingStatus> = flow {
        Create8KUtil.create8KforXiXun(packageId, this@KFUploadManager)
        var count = 0
        val maxCount = 10000
        // The first check waits one second, giving the callback a chance to report.
        delay(1000)
        while (true) {
            // Codes 1110 to 1113 end the flow with a message asking the user to connect the camera
            // under My -> Camera management.
            if (progress8k in 1110..1113) {
                emit(UploadingStatus.FAILED("生成8K图失败，请至\"我的\"->\"相机管理\"连接相机查看"))
                break
            } else if (progress8k == 100 || progress8k == 200) {
                emit(UploadingStatus.SUCCEEDED(packageId))
                break
            } else {
                emit(UploadingStatus.RUNNING(progress8k))
                // Polling stops after 10000 RUNNING emissions, roughly 10000 seconds at one check
                // per second.
                count++
                if (count >= maxCount) {
                    break
                }
                delay(1000)
            }
        }
    }

    /**
     * Called by Create8KUtil during stitching; it only stores the value for the create8K loop to
     * read.
     */
    override fun onCreate8KProgress(progress: Int) {
        progress8k = progress
    }
}
