package com.telveza.vrhouse.measurement.feature.home.house.list

import com.telveza.vrhouse.aicapture.util.JniCallBackUtils

/**
 * A property finished (or failed) building its data: the wait-for-upload list is read again.
 */
class BuildingListener(private val fragment: HouseListFragment) : JniCallBackUtils.BuildingListener {
    override fun onBuilding(propertyId: String, progress: Int) {
        if (progress == 100 || progress == -1) fragment.refresh.execute()
    }
}
