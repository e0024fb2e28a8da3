package com.telveza.vrhouse.measurement.utils

import android.view.View
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.feature.home.house.HouseListAdapter

/**
 * What a property list item asks of the screen that shows it (HomeActivity).
 */
interface PropertyHandle {
    fun clickHandle(view: View, property: KFPropertyListEntity)

    fun createListAdapter(): HouseListAdapter

    fun checkRepeatOnCloud()

    fun openBindCameraDialog()

    fun gotoContinueCapture()
}
