/*
 * Gives the YWVR and JiaMai screen tests their setup, teardown and UI helpers. The setup matches
 * PropertyCaptureActivityTest's, except that the SSID is Theta-style, the camera is
 * CameraStandIn("theta") and no white-list file is written. waitFor here advances the system clock
 * by the real time that has passed rather than by fixed 200 ms steps. tapRow reaches the rows of
 * the topmost bottom sheet by laying out its list by hand.
 */
package com.telveza.vrhouse.aicapture

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.Utils
import com.telveza.vrhouse.aicapture.util.ThreadPoolUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.stubs.CameraStandIn
import com.telveza.widget.bottom.BottomDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/** What the YWVR and JiaMai screen tests share: the local store with property p1, and the stand-in Theta camera on the phone's Wi-Fi. */
abstract class ThetaCaptureScreenTest {
    /**
     * Protected so subclasses can build their intents with it.
     */
    protected val context: Application = RuntimeEnvironment.getApplication()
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
        // Shutdown runs in a fixed order: timed work, the camera, the store's pending jobs, and
        // the database last.
        ThreadPoolUtil.stopTimeExecute()
        camera.stop()
        runBlocking { PropertyDataUtil.job.children.toList().forEach { it.join() } }
        PropertyDataUtil.propertyDb.close()
    }

    /**
     * Advances the looper by a fixed ms, then sleeps 10 ms of real time for background threads.
     */
    protected fun idle(ms: Long = 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(10)
    }

    /** Runs the main looper with its clock following the real one, so the camera's timeouts see real answer times. */
    protected fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        var last = System.currentTimeMillis()
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            val now = System.currentTimeMillis()
            // the clock moves by the real time passed, then what is due runs: late, as on a phone
            ShadowSystemClock.advanceBy(Duration.ofMillis(maxOf(1L, now - last)))
            // idle() runs only the tasks due at the clock just set. maxOf(1L, …) moves the clock
            // at least 1 ms even when two polls fall in the same millisecond.
            shadowOf(Looper.getMainLooper()).idle()
            last = now
            Thread.sleep(10)
        }
    }

    protected fun tapRow(activity: FragmentActivity, text: String) {
        idle()
        // The last added sheet is the one on top.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BottomDialog>().last { it.isAdded }
        val rv = dialog.requireView().findViewById<RecyclerView>(R.id.rv_show)
        // The list is laid out by hand so its rows are bound before they are searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        idle()
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == text }.performClick()
        idle()
    }
}
