/*
 * Decides what Home's recapture action does for one listed property: in state 52000 it checks the
 * supplement copy and either shows a reminder toast or calls recaptureNormalFloorAdd, otherwise it
 * calls gotoContinueCapture with the id and houseLayout. Each UI step goes through activity.uiRun,
 * and continueCapture builds a fresh action and runs it at once.
 */
package com.telveza.vrhouse.measurement.feature.home

import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.utils.CaptureActionUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.longToast
import com.ralmedex.stone.utils.logd

/**
 * 房源重新拍摄逻辑
 */
class RecaptureNormalAction(private val entity: KFPropertyListEntity, private val activity: HomeActivity) {

    fun run() {
        if (entity.propertyState == 52000) {
            // 补拍数据保存在 "-supplement" 后缀的房源中
            val property = PropertyDataUtil.getDBPropertyById(entity.propertyId + "-supplement")
            // A missing copy or a roomNum of 0 leads to recaptureNormalFloorAdd, while a roomNum
            // of 1 or more shows the toast instead.
            if (property != null && property.roomNum > 0)
                activity.uiRun { longToast(activity.getString(R.string.app_edit_continue_remind)) }
            else
                activity.uiRun { recaptureNormalFloorAdd(activity) }
        } else {
            logd("123KF -> gotoContinueCapture ${entity.houseLayout}")
            activity.uiRun { CaptureActionUtil.gotoContinueCapture(activity, entity.propertyId, entity.houseLayout) }
        }
    }
}

/** Home's "capture again" for the selected property (as HomeActivity calls it). */
fun CaptureActionUtil.continueCapture(activity: HomeActivity, entity: KFPropertyListEntity) =
    RecaptureNormalAction(entity, activity).run()
