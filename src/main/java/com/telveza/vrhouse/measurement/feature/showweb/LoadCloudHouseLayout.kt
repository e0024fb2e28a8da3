/*
 * Suspend extension that looks up the house layout for the entity's propertyId through the
 * activity's repository and writes each emitted string into the shared layout reference.
 */
package com.telveza.vrhouse.measurement.feature.showweb

import com.telveza.vrhouse.measurement.data.repository.houseLayoutByPackageId
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import com.ralmedex.stone.utils.loge
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlin.jvm.internal.Ref

internal suspend fun KFPropertyListEntity.loadCloudHouseLayout(
    model: PropertyModel,
    layout: Ref.ObjectRef<String>,
    activity: Show123WebActivity
) {
    // A null viewModel or repository leaves layout.element untouched; so does an error, which
    // catch only logs.
    activity.viewModel?.propertyRepository?.houseLayoutByPackageId(propertyId)
        ?.catch { loge(it, " netErrorCatch ") }
        ?.collect {
            // Each emission overwrites the previous one, so when this returns layout holds the
            // last value emitted.
            layout.element = it
        }
}
