package com.telveza.vrhouse.aicapture.util

/** Callbacks from the native workers to the app. */
object JniCallBackUtils {
    interface BuildingListener {
        /** progress 100 when the property's data is built, -1 on failure. */
        fun onBuilding(propertyId: String, progress: Int)
    }

    private var buildingListener: BuildingListener? = null

    @JvmStatic
    fun setBuildingListener(listener: BuildingListener?) {
        buildingListener = listener
    }

    @JvmStatic
    fun onBuilding(propertyId: String, progress: Int) {
        buildingListener?.onBuilding(propertyId, progress)
    }
}
