package com.telveza.vrhouse.aicapture

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.telveza.vrhouse.aicapture.measureview.AddPointMode
import com.telveza.vrhouse.aicapture.measureview.PropertyMeasureActivity
import com.telveza.vrhouse.aicapture.util.ThreadPoolUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.stubs.ArDeviceStandIn
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.utils.SPUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MeasureScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun phoneWithArCore() {
        val pm = shadowOf(app.packageManager)
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.google.ar.core"
            longVersionCode = 200_000_000L
        })
        ArDeviceStandIn.reset()
        SPUtil.putBoolean("guided", true)
        PropertyDataUtil.createKFPropertyById("m1", "Flat m1", "C-m1", 1, "2024-05-01", isTask = false)
    }

    @After
    fun stopLoops() = ThreadPoolUtil.stopTimeExecute()

    private fun idle(ms: Long = 0) {
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** The phone walks to (x, z) on the floor and a volume key press adds the corner. */
    private fun cornerAt(activity: PropertyMeasureActivity, x: Float, z: Float) {
        ArDeviceStandIn.moveTo(x, 0f, -z)
        idle(700)
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
    }

    @Test
    fun threeCornersCloseTheOutlineAndTheCompletedPlanIsHandedOnOrRefused() {
        val intent = Intent(app, PropertyMeasureActivity::class.java)
            .putExtra("propertyId", "m1").putExtra("roomName", "Kitchen")
        val controller = Robolectric.buildActivity(PropertyMeasureActivity::class.java, intent).setup()
        val activity = controller.get()
        idle(2100)
        val map = activity.mBinding!!.measureMapView

        map.zhijiaoImageView.performClick()
        assertFalse(map.openZhiJiao)
        cornerAt(activity, 0f, 0f)
        cornerAt(activity, 1.5f, 0f)
        cornerAt(activity, 1.6f, 1.2f)
        val points = map.measureBaseView.floorPlanPoints
        assertEquals(3, points.size)
        // the corners are where the phone stood: x and the forward distance (ARCore's -z)
        assertEquals(1.5f, points[1].x, 0.01f)
        assertEquals(1.6f, points[2].x, 0.01f)
        assertEquals(1.2f, points[2].y, 0.01f)
        assertTrue(points.all { it.pointType == AddPointMode.Wall })
        assertEquals(View.VISIBLE, map.closeView.visibility)

        map.closeView.performClick()
        idle()
        assertTrue(map.alreadyClose)
        assertEquals(4, points.size)
        // a closed outline takes no more corners
        cornerAt(activity, 0.5f, 0.5f)
        assertEquals(4, points.size)

        activity.clickComplete.execute()
        idle()
        val planFile = File(PropertyDataUtil.getFloorPlanDataPath("m1"))
        // The code encrypts the plan under its placeholder key, which is no AES key: nothing is
        // written and the screen says the plan could not be made instead of opening the upload.
        assertFalse(planFile.exists())
        assertNull(shadowOf(activity).nextStartedActivity)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MiddleDialog>().single()
        assertEquals(activity.getString(R.string.app_create_plan_error), dialog.middleText.get())
    }
}
