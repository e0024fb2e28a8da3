/*
 * Tests YWVRCaptureActivity with the Theta camera and store that ThetaCaptureScreenTest sets up.
 * The first test gives p1 the snapshot "Stage 1" and shoots a kitchen twice, rejecting the first
 * shot and keeping the second. It then completes and checks the supplementary link and that
 * ArchiveData.json maps the room's ID to that snapshot. The second test checks that a room already
 * in the archive under "Stage 1" keeps that entry when the property's snapshot is "Stage 2".
 */
package com.telveza.vrhouse.aicapture

import android.app.Application
import android.content.Intent
import com.telveza.vrhouse.aicapture.captureview.ywvr.YWVRCaptureActivity
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.CapturePointModel
import com.telveza.vrhouse.propertydatamodel.model.RoomModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The YWVR capture screen started by its intent, with the stand-in Theta camera on the phone's Wi-Fi. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YWVRCaptureActivityTest : ThetaCaptureScreenTest() {
    /**
     * Five String extras; floorId and roomTypesJson are empty.
     */
    private fun intent() = Intent(context, YWVRCaptureActivity::class.java)
        .putExtra("propertyId", "p1").putExtra("floorId", "").putExtra("userName", "tester")
        .putExtra("pictureCheck", "true").putExtra("roomTypesJson", "")

    @Test
    fun nodeShotThroughTheCameraIsRetakenSavedArchivedAndCompletedToTheSupplementaryPage() {
        val property = PropertyDataUtil.readProperty("p1")!!
        property.snapshot = "Stage 1"
        PropertyDataUtil.savePropertyInfo("p1", property)
        val controller = Robolectric.buildActivity(YWVRCaptureActivity::class.java, intent()).setup()
        val activity = controller.get()
        // The snapshot is read from the stored property at creation, before the camera is ready.
        assertEquals("Stage 1", activity.ownViewModel.currentSnapShot.get())
        waitFor("camera ready") { activity.cameraStarted.get() }

        val kitchen = activity.getString(R.string.app_chufang)
        activity.chooseRoom.execute()
        tapRow(activity, kitchen)
        // The first pass (keep = false) rejects the shot and the second keeps it; last() returns
        // the kept shot's fileName.
        val fileName = listOf(false, true).map { keep ->
            val before = activity.ownViewModel.checkPicEvent.value
            activity.mBinding!!.captureDrawerMain.captureTakeBtn.performClick()
            waitFor("countdown and panorama for review") { activity.ownViewModel.checkPicEvent.value.let { it !== before && it?.hasBeenHandled == true } }
            val shot = activity.ownViewModel.currentPoint.fileName
            activity.mBinding!!.captureDrawerView.run { if (keep) dialogCheckYes else dialogCheckNo }.performClick()
            idle()
            if (!keep) {
                // after a shot, the take button asks for the room first
                activity.mBinding!!.captureDrawerMain.captureTakeBtn.performClick()
                tapRow(activity, kitchen)
            }
            shot
        }.last()
        // the rejected shot's panorama is gone
        waitFor("the rejected panorama deleted") { File(PropertyDataUtil.getPanoramaImagesPath("p1")).list()!!.toList() == listOf(fileName) }

        val room = PropertyDataUtil.readProperty("p1")!!.floors.single().rooms.single()
        assertEquals(kitchen, room.name)
        assertTrue(File(PropertyDataUtil.getPanoramaImagesPath("p1"), fileName).length() > 0)

        // Completing opens a data URI rather than an action, with p1, add_take and loadLocal in
        // its query.
        activity.clickComplete.execute()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("kf://common/supplementary?propertyId=p1&add_take=true&loadLocal=true", next.dataString)
        assertTrue(activity.isFinishing)
        // The archive is read only after the controller has been paused, stopped and destroyed.
        controller.pause().stop().destroy()
        val archive = File(PropertyDataUtil.getPropertyPath("p1"), "ArchiveData.json").readText()
        // The key is the saved room's ID and the value is the snapshot set before opening.
        assertEquals("{\"RoomsSnapshot\":{\"${room.ID}\":\"Stage 1\"}}", archive)
    }

    @Test
    fun aRoomArchivedUnderAnEarlierStageKeepsIt() {
        val property = PropertyDataUtil.readProperty("p1")!!
        property.snapshot = "Stage 2"
        property.createKFFloor("1").rooms.add(RoomModel().apply {
            ID = "r1"
            panoramaImages.add(CapturePointModel().apply { fileName = "r1.jpg" })
        })
        PropertyDataUtil.savePropertyInfo("p1", property)
        val archive = File(PropertyDataUtil.getPropertyPath("p1"), "ArchiveData.json")
        archive.writeText("{\"RoomsSnapshot\":{\"r1\":\"Stage 1\"}}")
        val controller = Robolectric.buildActivity(YWVRCaptureActivity::class.java, intent()).setup()
        waitFor("camera ready") { controller.get().cameraStarted.get() }
        controller.get().finish()
        controller.pause().stop().destroy()
        assertEquals("{\"RoomsSnapshot\":{\"r1\":\"Stage 1\"}}", archive.readText())
    }
}
