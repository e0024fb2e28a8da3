/*
 * Receives the Boolean result of the duplicate-property check. It switches to Dispatchers.Main
 * because emit runs in whatever coroutine collects the flow. True opens a single-button dialog
 * about an existing house id, whose button runs CheckRepeatOnCloudAction3; false passes the
 * entity's propertyId to UploadingActivity.checkData.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.feature.uploading.UploadingActivity
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.UIUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CheckRepeatFlowCollector(
    private val activity: EditPropertyInfoActivity,
    private val entity: KFPropertyListEntity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        withContext(Dispatchers.Main) {
            if (value) {
                DlgManager.openOneButton(
                    activity, UIUtils.getString(R.string.homeactivity_exist_house_id),
                    ParamCommand(CheckRepeatOnCloudAction3)
                )
            } else {
                UploadingActivity.checkData(activity, entity.propertyId)
            }
        }
    }
}
