/*
 * Tests the supplementary edit screen for a stored property. It renames a room and moves it to
 * another floor, switches floors with native editing turned off, and starts an upload from the
 * screen. Properties are written straight into the local store, either by twoFloors or by the
 * fixture's captured helper, and the screen loads them by the propertyId extra. Edits go through
 * bottom-sheet lists tapped with tapRowOfOpenList and are checked by reading the property back.
 * The upload tests confirm the upload dialog and then follow either the duplicate-customer notice
 * or the upload screen through to the server.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import android.content.Intent
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadConfirmDialog
import com.telveza.vrhouse.measurement.feature.uploading.UploadFixture
import com.telveza.vrhouse.measurement.feature.uploading.UploadingActivity
import com.telveza.vrhouse.measurement.feature.uploading.tapRowOfOpenList
import com.telveza.vrhouse.measurement.feature.uploading.waitFor
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.CapturePointModel
import com.telveza.vrhouse.propertydatamodel.model.RoomModel
import com.telveza.widget.middle.MiddleDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditPropertyInfoActivityTest {
    private val fx = UploadFixture()

    @After
    fun tearDown() = fx.stop()

    /**
     * Builds floors "1" and "2", each with one room named after its floor and one panorama point,
     * then saves them. Unlike captured, it writes no image file.
     */
    private fun twoFloors(id: String): String {
        PropertyDataUtil.createKFPropertyById(id, "House $id", "C-$id", 0, "2024-05-01", isTask = false)
        val property = PropertyDataUtil.readProperty(id)!!
        listOf("1" to "a.jpg", "2" to "b.jpg").forEach { (floor, file) ->
            property.createKFFloor(floor).rooms.add(RoomModel().apply {
                name = "Room $floor"
                panoramaImages.add(CapturePointModel().apply { fileName = file })
            })
        }
        PropertyDataUtil.savePropertyInfo(id, property)
        return id
    }

    /**
     * Opens the screen fully set up on a property that must already be saved.
     */
    private fun open(id: String) = Robolectric.buildActivity(EditPropertyInfoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), EditPropertyInfoActivity::class.java).putExtra("propertyId", id)).setup().get()

    @Test
    fun renameARoomThenMoveItToAnotherFloorIsKeptInTheLocalStore() {
        val id = twoFloors("alice-e1")
        val activity = open(id)
        // The expected name is read from resources, so the test holds in any locale.
        val kitchen = activity.getString(R.string.app_chufang)

        // rename: the built-in room names (the account has none configured)
        activity.binding!!.stvEditName.performClick()
        // With no configured names the list shows constRoomTypes, so the kitchen's index in that
        // list is the row to tap.
        activity.tapRowOfOpenList(activity.constRoomTypes.indexOf(kitchen))
        // move to floor "2"
        activity.binding!!.stvChangeFloor.performClick()
        // The row is found by floor name rather than a fixed position, so the order of floors in
        // the adapter does not matter.
        activity.tapRowOfOpenList(activity.changeFloorAdapter.data.indexOfFirst { it.bean.floorName == "2" })
        // The moved room leaves the current floor's panorama list straight away.
        assertTrue(activity.panoramasAdapter.data.none { it.room.name == kitchen })

        val stored = PropertyDataUtil.readProperty(id)!!
        // Floor "1" ends up empty, and the renamed room follows the room floor "2" already had.
        assertEquals(listOf<String>(), stored.floors.first { it.name == "1" }.rooms.map { it.name })
        assertEquals(listOf("Room 2", kitchen), stored.floors.first { it.name == "2" }.rooms.map { it.name })
    }

    @Test
    fun withEditingOffAnotherFloorsRoomsCanStillBeViewed() {
        // With native editing disabled, the floor picker must still switch floors.
        User.currentUser.userConfig.allowNativeEditProperties = false
        val activity = open(twoFloors("alice-e4"))
        activity.binding!!.stvCurrentFloor.performClick()
        // Runs the adapter's command directly with a position and floor pair instead of tapping a
        // row; position 0 is passed unchanged.
        activity.floorAdapter.paramCommand!!.execute(Pair(0, activity.floorAdapter.data.first { it.name == "2" }))
        assertEquals("2", activity.binding!!.stvCurrentFloor.text.toString())
        assertEquals(listOf("Room 2"), activity.panoramasAdapter.data.map { it.room.name })
    }

    @Test
    fun uploadStopsWithItsNoticeWhenTheServerAlreadyHasTheCustomerId() {
        // another photographer's task on the server holds the customer ID
        fx.server.assignTask("bob", "Another house", "C-dup")
        // The local property uses the same customer ID that the server already holds.
        val activity = open(fx.captured("alice-e2", "C-dup"))

        activity.binding!!.tvUpload.performClick()
        // waitFor runs the looper until the confirm dialog shows up; the !! fails the test if it
        // never does.
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<UploadConfirmDialog>().lastOrNull() }!!
            .activeAction.execute()

        val notice = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<MiddleDialog>().lastOrNull() }
        // The notice is identified by its title text.
        assertEquals(activity.getString(R.string.homeactivity_exist_house_id), notice!!.title.get())
        // When the ID clashes, no upload screen is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun uploadFromTheEditScreenReachesTheUploadScreenAndTheServer() {
        val id = fx.captured("alice-e3")
        val activity = open(id)

        activity.binding!!.tvUpload.performClick()
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<UploadConfirmDialog>().lastOrNull() }!!
            .activeAction.execute()

        // The upload screen is started only after the confirm step's work completes, so the intent
        // is polled for and then used to build that screen.
        val screen = Robolectric.buildActivity(UploadingActivity::class.java, waitFor { shadowOf(activity).nextStartedActivity }).setup().get()
        assertNotNull(waitFor { screen.showSuccessView.get().takeIf { it } })
        // The package is stored under a folder named by the id, as the id followed by _0.zip.
        assertNotNull(fx.server.`object`("vrhouse", "$id/${id}_0.zip"))
    }
}
