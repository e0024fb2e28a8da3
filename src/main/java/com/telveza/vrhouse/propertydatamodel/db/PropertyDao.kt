/*
 * Suspend Room queries over propertyList, to be called from coroutines.
 */
package com.telveza.vrhouse.propertydatamodel.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PropertyDao {
    /**
     * REPLACE makes insert an upsert: a row with the same packageId is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(propertyEntity: PropertyDBEntity)

    /**
     * Room matches the row to delete by the primary key packageId.
     */
    @Delete
    suspend fun delete(propertyEntity: PropertyDBEntity)

    /**
     * Returns null when no row has that packageId.
     */
    @Query("SELECT * FROM propertyList WHERE packageId=:packageId")
    suspend fun getPropertyById(packageId: String) : PropertyDBEntity?

    @Query("SELECT * FROM propertyList WHERE customerPropertyId LIKE '%' || :customerPropertyId || '%'")
    suspend fun getPropertiesByCustomer(customerPropertyId: String) : List<PropertyDBEntity?>

    /**
     * propertyName goes straight into the LIKE pattern, so % and _ in it act as wildcards. An
     * empty name matches every row.
     */
    @Query("SELECT * FROM propertyList WHERE propertyName LIKE '%' || :propertyName || '%'")
    suspend fun getPropertiesByName(propertyName: String) : List<PropertyDBEntity?>

    @Query("SELECT * FROM propertyList")
    suspend fun getAllProperties() : MutableList<PropertyDBEntity>
}
