/*
 * Checks PropertyDataUtil against real files and its database under Robolectric: create, save and
 * read back after reopening, delete, the no-photo delete, and the state log. Each test starts from
 * init(context) and ends by joining the work on PropertyDataUtil.job and closing the database, so
 * nothing still running touches a closed database.
 */
package com.telveza.vrhouse.propertydatamodel

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.telveza.vrhouse.propertydatamodel.model.CapturePointModel
import com.telveza.vrhouse.propertydatamodel.model.RoomModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// App is not in the build yet, so the manifest's ".App" is replaced by the plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertyDataUtilTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = PropertyDataUtil.init(context)

    @After
    fun tearDown() {
        awaitIo()
        PropertyDataUtil.propertyDb.close()
    }

    /**
     * toList takes a snapshot of the job's current children and joins each; work launched after
     * the snapshot is not waited for.
     */
    private fun awaitIo() = runBlocking { PropertyDataUtil.job.children.toList().forEach { it.join() } }

    /**
     * The 2 comes back as property.orientation, as the first test checks.
     */
    private fun create(id: String) =
        PropertyDataUtil.createKFPropertyById(id, "House $id", "C-$id", 2, "2024-05-01", isTask = false)

    private fun addRoom(id: String, fileName: String) {
        val property = PropertyDataUtil.readProperty(id)!!
        val floor = property.createKFFloor("1")
        floor.rooms.add(RoomModel().apply {
            name = "客厅"
            panoramaImages.add(CapturePointModel().apply { this.fileName = fileName })
        })
        PropertyDataUtil.savePropertyInfo(id, property)
    }

    @Test
    fun propertyWithFloorAndRoomIsSavedAndReadBackAfterReopening() {
        create("p1")
        addRoom("p1", "20240501120000.jpg")

        // Closing and calling init again makes the checks below go through a freshly opened
        // database.
        PropertyDataUtil.propertyDb.close()
        PropertyDataUtil.init(context)

        val row = PropertyDataUtil.getDBPropertyById("p1")!!
        assertEquals("House p1", row.propertyName)
        assertEquals("C-p1", row.customerPropertyId)
        assertEquals(10001, row.propertyState)
        // Counts follow the saved model: one floor, one room, one capture point from the single
        // panorama image, and no extras.
        assertEquals(listOf(1, 1, 1, 0), listOf(row.floorNum, row.roomNum, row.pointNum, row.extraNum))
        val property = PropertyDataUtil.readProperty("p1")!!
        assertEquals("客厅", property.floors.single().rooms.single().name)
        assertEquals("20240501120000.jpg", property.floors[0].rooms[0].panoramaImages[0].fileName)
        assertEquals(2, property.orientation)
    }

    @Test
    fun deleteRemovesFilesAndRow() {
        create("p2")
        // The deleted files and row are checked only after awaitIo, as the removal can still be
        // running on the job; an empty id is refused with false.
        assertTrue(PropertyDataUtil.deleteKFProperty("p2"))
        awaitIo()
        assertFalse(File(PropertyDataUtil.getPropertyPath("p2")).exists())
        assertNull(PropertyDataUtil.getDBPropertyById("p2"))
        assertNull(PropertyDataUtil.readProperty("p2"))
        assertFalse(PropertyDataUtil.deleteKFProperty(""))
    }

    @Test
    fun deleteIfNoPhotoKeepsAPropertyWithAPhotoAndRemovesOneWithout() {
        create("withPhoto")
        // Any file in the panorama folder is enough for the property to count as having a photo.
        File(PropertyDataUtil.getPanoramaImagesPath("withPhoto"), "a.jpg").writeText("jpg")
        create("noPhoto")

        PropertyDataUtil.deleteKFPropertyIfNoPhoto("withPhoto")
        PropertyDataUtil.deleteKFPropertyIfNoPhoto("noPhoto")
        awaitIo()

        assertNotNull(PropertyDataUtil.getDBPropertyById("withPhoto"))
        assertTrue(File(PropertyDataUtil.getPanoramaImagesPath("withPhoto"), "a.jpg").exists())
        assertNull(PropertyDataUtil.getDBPropertyById("noPhoto"))
        assertFalse(File(PropertyDataUtil.getPropertyPath("noPhoto")).exists())
    }

    @Test
    fun stateChangesAreAppendedToTheLogOneLineEach() {
        // Lines already in the log from earlier calls are counted, so only the two new ones are
        // compared.
        val before = File(PropertyDataUtil.getPropertyStateLog()).readLines().size
        PropertyDataUtil.recordPropertyStateChange("create property -> p3")
        PropertyDataUtil.recordPropertyStateChange("delete property -> p3")
        val lines = File(PropertyDataUtil.getPropertyStateLog()).readLines()
        // Each message is stored as one line ending in a space.
        assertEquals(listOf("create property -> p3 ", "delete property -> p3 "), lines.drop(before))
    }
}
