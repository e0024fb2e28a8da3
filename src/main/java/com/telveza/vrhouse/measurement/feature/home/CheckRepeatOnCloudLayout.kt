/*
 * Checks a property's layout against the cloud copy before an upload confirmation dialog opens.
 * When the user config enables layout checking and the property has a non-blank layout, it fetches
 * the cloud layout, merges it into the temporary model, saves the model and looks for conflicts.
 * Otherwise the dialog opens at once with no conflict type. The caller's Ref holders carry results
 * back: isStartRefreshToken flags a failed fetch, and houseLayout receives the merged layout.
 */
package com.telveza.vrhouse.measurement.feature.home

import com.telveza.vrhouse.measurement.data.repository.houseLayoutByPackageId
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadConfirmDialog
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.loge
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun checkRepeatOnCloudLayout(
    curProperty: KFPropertyListEntity,
    isStartRefreshToken: Ref.BooleanRef,
    tmpModel: PropertyModel?,
    houseLayout: Ref.ObjectRef<String>,
    activity: HomeActivity
) {
    // A null checkHouseLayout counts as disabled, because only an explicit true passes.
    if (User.currentUser.userConfig.checkHouseLayout == true && curProperty.houseLayout.isNotBlank()) {
        activity.showLoading()
        // If viewModel or its repository is null, nothing is fetched and houseLayout stays as the
        // caller set it. collect suspends until the flow completes, so the conflict check runs
        // after every emitted value.
        activity.viewModel?.propertyRepository?.houseLayoutByPackageId(curProperty.propertyId)
            ?.catch {
                activity.hideLoading()
                // This flag makes the check below return without showing any dialog.
                isStartRefreshToken.element = true
                it.loge("获取产品等待云端数据失败, errorMessage")
            }?.collect {
                activity.hideLoading()
                // With a null tmpModel, nothing is saved and houseLayout is left unchanged.
                tmpModel?.let { m ->
                    houseLayout.element = m.productRequireLayout(it)
                    m.houseLayout = houseLayout.element
                    PropertyDataUtil.savePropertyInfo(curProperty.propertyId, m)
                }
            }
        // This also returns if the caller passed the flag in already set to true.
        if (isStartRefreshToken.element) {
            return
        }
        //检查可能的云端冲突
        val conflictType = tmpModel?.checkLayout(houseLayout.element)
        run {
            activity.uiRun {
                UploadConfirmDialog(
                    curProperty.propertyName,
                    curProperty.customerPropertyId,
                    curProperty.orientation,
                    conflictType,
                    curProperty.userComments.ifEmpty {
                        null
                    },
                    ParamCommand(
                        Action1<Boolean> { }
                    ),
                    ""
                ).show(activity.supportFragmentManager, null)
            }
        }
    } else {
        activity.uiRun {
            UploadConfirmDialog(
                curProperty.propertyName,
                curProperty.customerPropertyId,
                curProperty.orientation,
                null,
                curProperty.userComments.ifEmpty {
                    null
                },
                ParamCommand(
                    Action1<Boolean> { }
                ),
                ""
            ).show(activity.supportFragmentManager, null)
        }
    }
}
