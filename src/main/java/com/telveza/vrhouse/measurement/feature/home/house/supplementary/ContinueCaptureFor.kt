/*
 * Resumes capture for a property. Properties in state 52000 get a supplement instead, and all
 * others go straight to continued capture. A supplement is created only when none with rooms
 * exists yet, using the non-blank text the floor-add dialog returns with code 0.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.utils.CaptureActionUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand

suspend fun EditPropertyInfoActivity.continueCaptureFor(entity: KFPropertyListEntity) {
        if (entity.propertyState == 52000) {
            val supplementInfo =
                PropertyDataUtil.getDBPropertyById("${entity.propertyId}-supplement")
            // A supplement record with zero rooms counts as absent, so the dialog is offered
            // again.
            if (supplementInfo != null && supplementInfo.roomNum > 0) {
                //已存在补充数据
                uiRun {
                    getString(R.string.app_edit_continue_remind).longToast()
                }
            } else {
                uiRun {
                    DlgManager.openFloorAdd(
                        this@continueCaptureFor,
                        arrayListOf(),
                        ParamCommand(Action1<Pair<Int, String>> {
                            if (it.first == 0) {
                                if (it.second.isNotBlank()) {
                                    createSupplementProperty(it.second)
                                }
                            }
                        }))
                }
            }
        } else {
            uiRun { CaptureActionUtil.gotoContinueCapture(this, entity.propertyId, entity.houseLayout) }
        }
    }
