/*
 * Deletes a property's local directory by id, returning false for a blank id or any exception.
 */
package com.telveza.vrhouse.propertydatamodel

/**
 * 根据 packageId 删除一个property
 */
suspend fun PropertyDataUtil.deleteKFPropertyOnIo(propertyId: String): Boolean {
    if (propertyId.isBlank()) {
        return false
    }

    return try {
        removePropertyDic(propertyId)
    } catch (e: Exception) {
        false
    }
}
