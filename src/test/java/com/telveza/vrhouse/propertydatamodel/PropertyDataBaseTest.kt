/*
 * Checks the Room property database against its file on disk. Two rows are inserted, the database
 * is closed and opened again under the same name, and rows are then found by id, by part of the
 * name and by part of the customer id. The test runs with a plain Application, so the app's own
 * Application class is not used.
 */
package com.telveza.vrhouse.propertydatamodel

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.telveza.vrhouse.propertydatamodel.db.PropertyDBEntity
import com.telveza.vrhouse.propertydatamodel.db.PropertyDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertyDataBaseTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new database instance on the same "room_test_db" file.
     */
    private fun open() =
        Room.databaseBuilder(context, PropertyDataBase::class.java, "room_test_db").build()

    @Test
    fun rowIsStoredInTheFileDatabaseAndFoundByIdNameAndCustomer() = runBlocking {
        val db = open()
        db.propertyDao().insert(PropertyDBEntity("a1", customerPropertyId = "CUST-77", propertyName = "River house", roomNum = 3))
        db.propertyDao().insert(PropertyDBEntity("a2", customerPropertyId = "X-1", propertyName = "Hill flat"))
        // Closing and reopening shows the rows were kept in the file, not just held by one
        // instance.
        db.close()

        val dao = open().propertyDao()
        assertEquals(3, dao.getPropertyById("a1")!!.roomNum)
        // "River" matches "River house" at its start, and "77" matches "CUST-77" at its end.
        assertEquals(listOf("a1"), dao.getPropertiesByName("River").map { it!!.packageId })
        assertEquals(listOf("a1"), dao.getPropertiesByCustomer("77").map { it!!.packageId })
        // Both inserted rows are returned.
        assertEquals(2, dao.getAllProperties().size)
    }
}
