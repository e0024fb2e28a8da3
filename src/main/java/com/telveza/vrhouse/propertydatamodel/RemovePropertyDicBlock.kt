/*
 * Deletes the stored database row for a property id; an unknown id is ignored.
 */
package com.telveza.vrhouse.propertydatamodel

internal suspend fun PropertyDataUtil.removePropertyDicOnIo(propertyId: String) {
    val entity = propertyDb.propertyDao().getPropertyById(propertyId)
    if (entity != null) {
        propertyDb.propertyDao().delete(entity)
    }
}
