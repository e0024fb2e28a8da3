/*
 * Drives JiaMaiCaptureActivity from its intent through a delayed shot. The test picks a 2 second
 * delay, presses the shutter and checks the countdown. It then accepts the picture on the review
 * screen and reads the saved property back. context, waitFor, tapRow and idle come from
 * ThetaCaptureScreenTest.
 */
package com.telveza.vrhouse.aicapture

import android.app.Application
import android.content.Intent
import com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureActivity
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The JiaMai capture screen started by its intent, with the stand-in Theta camera on the phone's Wi-Fi. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JiaMaiCaptureActivityTest : ThetaCaptureScreenTest() {
    @Test
    fun delayedShotThroughTheCameraIsKeptAsTheFirstRoom() {
        val intent = Intent(context, JiaMaiCaptureActivity::class.java)
            .putExtra("propertyId", "p1").putExtra("floorId", "").putExtra("userName", "tester").putExtra("pictureCheck", "true")
        val activity = Robolectric.buildActivity(JiaMaiCaptureActivity::class.java, intent).setup().get()
        // Nothing is pressed until allowTakePhoto reads true.
        waitFor("camera ready") { activity.allowTakePhoto.get() }

        activity.mBinding!!.captureJiamaiMain.captureDelayTv.performClick()
        tapRow(activity, "2s")
        assertEquals("2s", activity.currentCaptureDelay.get())
        activity.mBinding!!.captureJiamaiMain.captureTakeBtn.performClick()
        // The countdown starts from the chosen delay, 2.
        assertEquals("2", activity.countDownTV.get())
        idle(1000)
        // One second into the two, no picture has reached review yet.
        assertEquals(null, activity.ownViewModel.checkPicEvent.value)
        // The test goes on only once the review event exists and has been handled, and then reads
        // the current point's file name.
        waitFor("countdown and panorama for review") { activity.ownViewModel.checkPicEvent.value?.hasBeenHandled == true }
        val fileName = activity.ownViewModel.currentPoint.fileName
        activity.mBinding!!.captureJiamaiView.dialogCheckYes.performClick()
        idle()

        // single() fails unless there is exactly one floor and one room. That room must be named
        // "1", hold the one panorama, and have a non-empty file on disk.
        val room = PropertyDataUtil.readProperty("p1")!!.floors.single().rooms.single()
        assertEquals("1", room.name)
        assertEquals(fileName, room.panoramaImages.single().fileName)
        assertTrue(File(PropertyDataUtil.getPanoramaImagesPath("p1"), fileName).length() > 0)
    }
}
