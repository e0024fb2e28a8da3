/*
 * Chooses between checking a property's house layout against the cloud copy and going straight to
 * the upload confirmation. The caller's layout holder receives each merged cloud layout. The
 * caller's flag is read only after collection ends and can skip the check, and both dialogs go
 * through uiRun.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.telveza.vrhouse.measurement.data.repository.houseLayoutByPackageId
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun EditPropertyInfoActivity.checkHouseLayoutOnCloud(
        entity: KFPropertyListEntity,
        ex: Ref.BooleanRef,
        model: PropertyModel?,
        layout: Ref.ObjectRef<String>
    ) {
        // checkHouseLayout is compared with true, so null counts as off; a blank layout also skips
        // the cloud query and goes straight to ShowUploadConfirm.
        if (User.currentUser.userConfig.checkHouseLayout == true
            && entity.houseLayout.isNotBlank()
        ) {
            // A null view model, repository or flow skips the query, yet the check below still
            // runs on the caller's current layout.
            getViewModel<EditPropertyInfoViewModel>()?.propertyRepository?.houseLayoutByPackageId(entity.propertyId)
                ?.catch {
                    //查询云上追加数据失败继续后面流程
                }
                ?.collect { cloudLayout ->
                    model?.let {
                        // With several emissions the last merged layout wins; a null model leaves
                        // the holder unchanged.
                        layout.element = model.productRequireLayout(cloudLayout)
                        model.houseLayout = layout.element
                        PropertyDataUtil.savePropertyInfo(entity.propertyId, model)
                    }
                }
            if (ex.element) return
            val triple = model?.checkLayout(layout.element)
            if (triple != null) {
                uiRun(ShowLayoutCheckResult(triple, this))
            }
        } else {
            uiRun(ShowUploadConfirm(this))
        }
    }
