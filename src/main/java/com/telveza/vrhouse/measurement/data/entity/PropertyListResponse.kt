package com.telveza.vrhouse.measurement.data.entity

/**
 * Search result in the form the callback API hands on: data.houseList.
 */
data class PropertyListResponse(val data: Data?) {
    data class Data(val houseList: List<KFPropertyListEntity>?)
}
