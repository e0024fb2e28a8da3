/*
 * Room database holding only propertyList, at schema version 9, exposing its DAO.
 */
package com.telveza.vrhouse.propertydatamodel.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [PropertyDBEntity::class], version = 9)
abstract class PropertyDataBase : RoomDatabase() {
    abstract fun propertyDao(): PropertyDao
}
