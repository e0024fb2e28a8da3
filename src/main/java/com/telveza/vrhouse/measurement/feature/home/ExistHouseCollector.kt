/*
 * Receives the Boolean result of the existing-house lookup and acts on it on the main dispatcher
 * after hiding the loading indicator. The activity and entity are reached four parent links up
 * from RepeatCheckFailureCatcher, so that chain must stay in place.
 */
package com.telveza.vrhouse.measurement.feature.home

import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.feature.uploading.UploadingActivity
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.UIUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ExistHouseCollector(private val parent: RepeatCheckFailureCatcher) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        withContext(Dispatchers.Main) {
            parent.parent.parent.parent.activity.hideLoading()
            // True opens a one-button dialog whose button runs ExistHouseIdAction. False continues
            // to UploadingActivity.checkData with the entity's propertyId.
            if (value) {
                // Both branches cast the activity to FragmentActivity, which throws
                // ClassCastException if it is some other type.
                DlgManager.openOneButton(
                    parent.parent.parent.parent.activity as FragmentActivity,
                    UIUtils.getString(R.string.homeactivity_exist_house_id),
                    ParamCommand(ExistHouseIdAction)
                )
            } else {
                UploadingActivity.checkData(
                    parent.parent.parent.parent.activity as FragmentActivity,
                    parent.parent.parent.parent.entity.propertyId
                )
            }
        }
    }
}
