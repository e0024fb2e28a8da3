package com.telveza.vrhouse.aicapture

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.Utils
import com.telveza.vrhouse.aicapture.captureview.jiamai.JiaMaiCaptureActivity
import com.telveza.vrhouse.aicapture.util.ThreadPoolUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.stubs.CameraStandIn
import com.telveza.widget.bottom.BottomDialog
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.time.Duration

/** The JiaMai capture screen started by its intent, with the stand-in Theta camera on the phone's Wi-Fi. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JiaMaiCaptureActivityTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var camera: CameraStandIn

    @Before
    fun setUp() {
        Utils.init(context)
        SPUtil.init("123kanfang", context)
        SPUtil.putString("colorAccent", "#2BC689")
        PropertyDataUtil.init(context)
        AICaptureSDK.initKF(context, true)
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("THETAYL00012345.OSC")
        shadowOf(wifi).setConnectionInfo(info)
        camera = CameraStandIn("theta").also { it.start() }
        PropertyDataUtil.createKFPropertyById("p1", "House p1", "C-p1", 2, "2024-05-01", isTask = false)
    }

    @After
    fun tearDown() {
        ThreadPoolUtil.stopTimeExecute()
        camera.stop()
        runBlocking { PropertyDataUtil.job.children.toList().forEach { it.join() } }
        PropertyDataUtil.propertyDb.close()
    }

    private fun idle(ms: Long = 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(10)
    }

    /** Runs the main looper with its clock following the real one, so the camera's timeouts see real answer times. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        var last = System.currentTimeMillis()
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(1L, now - last)))
            last = now
            Thread.sleep(10)
        }
    }

    private fun tapRow(activity: JiaMaiCaptureActivity, text: String) {
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BottomDialog>().last { it.isAdded }
        val rv = dialog.requireView().findViewById<RecyclerView>(R.id.rv_show)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        idle()
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == text }.performClick()
        idle()
    }

    @Test
    fun delayedShotThroughTheCameraIsKeptAsTheFirstRoom() {
        val intent = Intent(context, JiaMaiCaptureActivity::class.java)
            .putExtra("propertyId", "p1").putExtra("floorId", "").putExtra("userName", "tester").putExtra("pictureCheck", "true")
        val activity = Robolectric.buildActivity(JiaMaiCaptureActivity::class.java, intent).setup().get()
        waitFor("camera ready") { activity.allowTakePhoto.get() }

        activity.mBinding!!.captureJiamaiMain.captureDelayTv.performClick()
        tapRow(activity, "2s")
        assertEquals("2s", activity.currentCaptureDelay.get())
        activity.mBinding!!.captureJiamaiMain.captureTakeBtn.performClick()
        assertEquals("2", activity.countDownTV.get())
        idle(1000)
        assertEquals(null, activity.ownViewModel.checkPicEvent.value)
        waitFor("countdown and panorama for review") { activity.ownViewModel.checkPicEvent.value?.hasBeenHandled == true }
        val fileName = activity.ownViewModel.currentPoint.fileName
        activity.mBinding!!.captureJiamaiView.dialogCheckYes.performClick()
        idle()

        val room = PropertyDataUtil.readProperty("p1")!!.floors.single().rooms.single()
        assertEquals("1", room.name)
        assertEquals(fileName, room.panoramaImages.single().fileName)
        assertTrue(File(PropertyDataUtil.getPanoramaImagesPath("p1"), fileName).length() > 0)
    }
}
