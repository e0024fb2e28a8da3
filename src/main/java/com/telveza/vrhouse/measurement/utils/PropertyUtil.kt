package com.telveza.vrhouse.measurement.utils

import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.data.repository.PropertyRepository
import com.telveza.vrhouse.measurement.data.repository.houseLayoutByPackageId
import com.telveza.vrhouse.measurement.feature.home.RepeatOnCloudResult
import com.telveza.vrhouse.measurement.feature.home.RepeatOnCloudDialog
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.data.handleResponse
import com.ralmedex.stone.ui.BaseActivity
import com.ralmedex.stone.utils.Utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Server checks made before a property is captured or uploaded.
 */
object PropertyUtil {

    /**
     * Asks the server whether the task can be captured now: a blank answer opens pre-capture for
     * it, any other answer is thrown as the message to show.
     */
    suspend fun checkTaskStateById(propertyId: String, customerId: String) {
        val state = flow<String> {
            handleResponse(
                KFRetrofitClient.service.checkPropertyTaskStateByID(
                    mapOf("packageId" to propertyId, "customerHouseId" to customerId)
                )
            )
        }.first()
        if (state.isNotBlank()) throw Exception(state)
        RouterUtil.router?.gotoPreCapture("propertyId" to propertyId)
    }

    /**
     * Before an upload: with the layout check on, the cloud's layout for the package is merged into
     * the property and compared; then the top screen shows the upload confirmation (whose confirm
     * checks the customer ID on the cloud, then uploads) or the layout mismatch. Returns a text to
     * show instead, empty when the dialogs took over.
     */
    suspend fun checkRepeatOnCloud(propertyId: String, customerId: String, userID: String): String {
        val entity = KFPropertyListEntity(PropertyDataUtil.getDBPropertyById(propertyId) ?: return "")
        val model = PropertyDataUtil.readProperty(propertyId)
        val layout = Ref.ObjectRef<String>().apply { element = entity.houseLayout }
        var triple: Triple<*, String, Boolean> = Triple(null, "", true)
        if (User.currentUser.userConfig.checkHouseLayout == true && entity.houseLayout.isNotBlank()) {
            val cloudLayout = PropertyRepository().houseLayoutByPackageId(propertyId).first()
            model?.let {
                layout.element = it.productRequireLayout(cloudLayout)
                it.houseLayout = layout.element
                PropertyDataUtil.savePropertyInfo(propertyId, it)
                triple = it.checkLayout(layout.element)
            }
        }
        val activity = Utils.getTopActivityOrApp() as? BaseActivity<*, *> ?: return ""
        activity.uiRun { RepeatOnCloudDialog(RepeatOnCloudResult(activity, entity, layout, triple)).show() }
        return ""
    }
}
