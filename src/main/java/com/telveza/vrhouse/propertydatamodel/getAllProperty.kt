/*
 * Reads both cached task files into one text and loads all properties from the database.
 * Properties with no rooms that are not in state 9000 are first passed to the no-photo deletion.
 * Each property in state 10001 or 10002 then has its saved task state set to 10002 when its
 * packageId appears in that text, and to 10001 when it does not.
 */
package com.telveza.vrhouse.propertydatamodel

import com.telveza.vrhouse.propertydatamodel.db.PropertyDBEntity

/**
 *  get all properties
 */
suspend fun PropertyDataUtil.getAllPropertyOnIo(): MutableList<PropertyDBEntity>? {
    val sb = StringBuilder("")
    val cloudCachedTask = read(getCloudTaskPath())
    if (cloudCachedTask.isNotBlank()) {
        sb.append(cloudCachedTask)
    }
    val cachedTasks = read(getTaskPath())
    if (cachedTasks.isNotBlank()) {
        sb.append(cachedTasks)
    }
    val allPropertyList =  propertyDb.propertyDao().getAllProperties()
    val newPropertyList = allPropertyList?.mapNotNull {
        if (it.roomNum <= 0 && it.propertyState != 9000) { // property has no photo
            deleteKFPropertyIfNoPhoto(it.packageId)
            recordPropertyStateChange("delete property (no photo when home list) ->${it.packageId}")
        }
        if (it.propertyState == 10001
                || it.propertyState == 10002) { // keep only properties in state 10001 or 10002
            it
        } else {
            null
        }
    }?.toMutableList()

    newPropertyList?.forEach {
        // Matching is a plain substring test on the joined file contents, so an id counts as
        // listed if it occurs anywhere in either file.
        if (sb.contains(it.packageId) && it.propertyState != 10002) { // listed in the cached tasks
            val property = readProperty(it.packageId)
            property?.let {
                property.taskState = 10002
                PropertyDataUtil.savePropertyInfo(property.id, property)
            }
        } else if (!sb.contains(it.packageId) && it.propertyState != 10001) { // not listed in the cached tasks
            val property = readProperty(it.packageId)
            property?.let {
                property.taskState = 10001
                PropertyDataUtil.savePropertyInfo(property.id, property)
            }
        }
    }
    // get state again
    val newListAgain =  propertyDb.propertyDao().getAllProperties()
    return newListAgain
}
