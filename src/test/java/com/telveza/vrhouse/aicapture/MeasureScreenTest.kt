/*
 * Runs PropertyMeasureActivity under Robolectric, with the device position driven through
 * ArDeviceStandIn. One test walks four corners of a room in right-angle mode, closes the outline,
 * saves it and decrypts the saved floor plan. The other pinches the map and then pans with the
 * finger that stays down. Each test starts with a camera and ARCore reported present, the guided
 * preference set and property m1 created. Timed background work is stopped after each test.
 */
package com.telveza.vrhouse.aicapture

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.MotionEvent
import android.view.KeyEvent
import android.view.View
import com.google.gson.Gson
import com.telveza.vrhouse.aicapture.datamodel.FloorPlanData
import com.telveza.vrhouse.aicapture.measureview.AddPointMode
import com.telveza.vrhouse.aicapture.measureview.PropertyMeasureActivity
import com.telveza.vrhouse.aicapture.util.ThreadPoolUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.stubs.ArDeviceStandIn
import com.ralmedex.stone.utils.SPUtil
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class MeasureScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun phoneWithArCore() {
        // Reports a camera feature and installs a package named for ARCore with a version code, as
        // a phone with AR support would show.
        val pm = shadowOf(app.packageManager)
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.google.ar.core"
            longVersionCode = 200_000_000L
        })
        ArDeviceStandIn.reset()
        SPUtil.putBoolean("guided", true)
        // Creates property m1, which both tests open through the propertyId extra.
        PropertyDataUtil.createKFPropertyById("m1", "Flat m1", "C-m1", 1, "2024-05-01", isTask = false)
    }

    @After
    fun stopLoops() = ThreadPoolUtil.stopTimeExecute()

    private fun idle(ms: Long = 0) {
        // Sleeps in real time for background threads, then advances the main looper by the same
        // amount. This way, delayed work on either side comes due together.
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** The phone walks to (x, z) on the floor and a volume key press adds the corner. */
    private fun cornerAt(activity: PropertyMeasureActivity, x: Float, z: Float) {
        // The floor's second coordinate maps to the negated z axis. For example, a corner at (4,
        // 3) moves the device to (4, 0, -3).
        ArDeviceStandIn.moveTo(x, 0f, -z)
        // Gives tracking 700 ms to catch up before the key press.
        idle(700)
        // onKeyDown must report the volume-up press as handled.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
    }

    @Test
    fun aRectangleWalkedInRightAngleModeClosesAtRightAnglesAndIsSavedEncrypted() {
        val intent = Intent(app, PropertyMeasureActivity::class.java)
            .putExtra("propertyId", "m1").putExtra("roomName", "Kitchen")
        val controller = Robolectric.buildActivity(PropertyMeasureActivity::class.java, intent).setup()
        val activity = controller.get()
        // 2100 ms lets the screen finish starting before any corner is added.
        idle(2100)
        val map = activity.mBinding!!.measureMapView

        // Right-angle mode is on from the start.
        assertTrue(map.openZhiJiao)
        // a 4 x 3 m room walked a little off the walls
        cornerAt(activity, 0f, 0f)
        cornerAt(activity, 4f, 0f)
        // The third and fourth corners are up to 0.2 m off the walls, and the checks below show
        // them snapped to (4, 3) and (0, 3).
        cornerAt(activity, 4.2f, 3f)
        cornerAt(activity, -0.1f, 3.1f)
        assertEquals(View.VISIBLE, map.closeView.visibility)
        map.closeView.performClick()
        idle()
        assertTrue(map.alreadyClose)
        // a closed outline takes no more corners
        cornerAt(activity, 0.5f, 0.5f)
        val points = map.measureBaseView.floorPlanPoints
        // Five points: the four corners, plus the first one repeated to close the outline.
        val rectangle = listOf(0f to 0f, 4f to 0f, 4f to 3f, 0f to 3f, 0f to 0f)
        assertEquals(rectangle.size, points.size)
        rectangle.forEachIndexed { i, (x, y) ->
            assertEquals(x, points[i].x, 0.01f)
            assertEquals(y, points[i].y, 0.01f)
        }
        assertTrue(points.all { it.pointType == AddPointMode.Wall })

        activity.clickComplete.execute()
        idle()
        val planFile = File(PropertyDataUtil.getFloorPlanDataPath("m1"))
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The saved file is Base64 text of AES in ECB mode with PKCS5 padding. copyOf(16) sizes
        // the key bytes to 16, which gives an AES-128 key.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec("AES_KEY_PLACEHOLDER".toByteArray().copyOf(16), "AES"))
        val json = String(cipher.doFinal(Base64.getDecoder().decode(planFile.readText())))
        val plan = Gson().fromJson(json, FloorPlanData::class.java)
        assertEquals("m1", plan.ID)
        // Four corners give four walls in the one room.
        assertEquals(4, plan.Floors.single().Rooms.single().Walls.size)
        // Completing starts the next screen with a URI carrying propertyId, mode and roomName, and
        // closes this one.
        assertEquals("kf://decorate/uploading?propertyId=m1&mode=PhoneAR&roomName=Kitchen",
            shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    /** The fingers' positions as one event; [action] names its pointer index as MotionEvent does. */
    private fun touch(action: Int, vararg at: Pair<Float, Float>): MotionEvent = MotionEvent.obtain(0, 0, action, at.size,
        Array(at.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
        Array(at.size) { MotionEvent.PointerCoords().apply { x = at[it].first; y = at[it].second } }, 0, 0, 1f, 1f, 0, 0, 0, 0)

    @Test
    fun afterAPinchTheFingerThatStaysPansTheMap() {
        val intent = Intent(app, PropertyMeasureActivity::class.java)
            .putExtra("propertyId", "m1").putExtra("roomName", "Kitchen")
        val map = Robolectric.buildActivity(PropertyMeasureActivity::class.java, intent).setup().get().mBinding!!.measureMapView
        // Shifting 1 by ACTION_POINTER_INDEX_SHIFT puts pointer index 1 into the action, which
        // names the second finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        map.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100f to 100f))
        // The two fingers start 100 px apart.
        map.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or second, 100f to 100f, 200f to 100f))
        map.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100f to 100f, 300f to 100f))
        // Spreading the fingers from 100 to 200 px apart doubles the scale.
        assertEquals(2f, map.measureBaseView.scaleX, 0.001f)
        map.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP or second, 100f to 100f, 300f to 100f))
        // Read after the second finger lifts, so the pan is measured from here.
        val x = map.measureBaseView.translationX
        map.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 150f to 130f))
        // The remaining finger moved 50 px right, and the map follows by exactly that amount, with
        // no jump from the lifted finger. The zoom stays unchanged.
        assertEquals(x + 50f, map.measureBaseView.translationX, 0.001f)
        assertEquals(2f, map.measureBaseView.scaleX, 0.001f)
    }
}
