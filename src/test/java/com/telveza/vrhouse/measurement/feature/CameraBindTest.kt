/*
 * SelfAreaTestBase is the shared setup for tests of the self area. Before each test it resets
 * stone's Utils statics to this test's Application, runs KFInitializer, starts a KanFangServer,
 * points the client at it and logs in with the repositories. Its helpers report the phone as
 * joined to a camera's Wi-Fi and start a CameraStandIn, host the `house` navigation graph at a
 * chosen screen, and poll with a deadline. CameraBindTest binds the camera of the current Wi-Fi
 * and checks that it appears as the one row of the camera list.
 */
package com.telveza.vrhouse.measurement.feature

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.widget.TextView
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.putInSp
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import com.telveza.vrhouse.measurement.KFInitializer
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.KFConstants
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.measurement.feature.bind.BindCameraActivity
import com.telveza.vrhouse.measurement.feature.blank.BlankActivity
import com.telveza.vrhouse.measurement.feature.cameralist.CameraListActivity
import com.telveza.vrhouse.stub.server.KanFangServer
import com.telveza.vrhouse.stubs.CameraStandIn
import kotlinx.coroutines.flow.single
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
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/** Logs alice in on the server stand-in; the phone is on the Wi-Fi of a stand-in camera. */
abstract class SelfAreaTestBase {
    /**
     * Assigned in `logIn` and stopped in `stopServers`.
     */
    lateinit var server: KanFangServer
    /**
     * Stays null until `joinCameraWifi`, so `stopServers` stops a camera only for tests that
     * started one.
     */
    var camera: CameraStandIn? = null
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() = runBlocking {
        // stone's Utils keeps the first Application and its activities; each test has a new one
        Utils::class.java.getDeclaredField("app").apply { isAccessible = true }.set(null, null)
        (Utils::class.java.getDeclaredField("activities").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        // Called after both statics are cleared, so Utils takes this test's Application.
        Utils.init(app)
        // what the manifest's InitializationProvider runs at start
        AppInitializer.getInstance(app).initializeComponent(KFInitializer::class.java)
        server = KanFangServer.start(0)
        SPUtil.init("123kanfang", app)
        putInSp(server.baseUrl(), KFConstants.WEB_API)
        KFRetrofitClient.resetServerUrl()
        User.logout()
        // The token call must come first; `afterLogin` then loads the user's data with that token.
        UserRepository().getAccessToken("alice", "alice123", "APP_3.27.2").single()
        UserRepository().afterLogin().single()
        // A @Before method has to return void, and without this `runBlocking` would return the
        // value of the last `single()`.
        Unit
    }

    @After
    fun stopServers() {
        // The camera is stopped before the server, and only if a test started one.
        camera?.stop()
        server.stop()
    }

    /**
     * Sets the SSID that WifiManager reports as the current connection, then starts a
     * CameraStandIn of the given model, so the screen sees the network and the camera together.
     */
    fun joinCameraWifi(model: String, ssid: String) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
        camera = CameraStandIn(model).also { it.start() }
    }

    /** A navigation host on the home graph `house`, started at [start]. */
    fun openInHouseGraph(start: Int): NavHostFragment {
        // BlankActivity only hosts the fragment; `commitNow` attaches the NavHostFragment at once,
        // so its navController exists on the next line.
        val host = Robolectric.buildActivity(BlankActivity::class.java).setup().get()
        val nav = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, nav).commitNow()
        // The start destination is replaced before the graph is assigned, because assigning the
        // graph navigates to its start destination.
        nav.navController.graph = nav.navController.navInflater.inflate(R.navigation.house).apply { startDestination = start }
        shadowOf(Looper.getMainLooper()).idle()
        return nav
    }

    /**
     * The condition is checked before each round; each failing round first asserts the 20 s
     * wall-clock deadline, then advances the looper 100 ms and sleeps 10 ms so background threads
     * can progress.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class CameraBindTest : SelfAreaTestBase() {
    @Test
    fun boundCameraShowsInTheCameraList() {
        joinCameraWifi("theta", "THETAYL00012345.OSC")
        val bind = Robolectric.buildActivity(BindCameraActivity::class.java).setup().get()
        // The screen shows the SSID exactly as the connection reports it.
        assertEquals("THETAYL00012345.OSC", bind.binding!!.bindCameraGroup1Tv2.text.toString())
        bind.binding!!.bindCameraGroup2.performClick()
        // The bind screen finishes after starting the camera list, so `isFinishing` marks the end
        // of the bind.
        waitFor("camera list") { bind.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CameraListActivity::class.java.name, next.component?.className)

        // Building the list from the captured intent keeps the extras the bind screen put on it.
        val list = Robolectric.buildActivity(CameraListActivity::class.java, next).setup().get()
        val rows = list.binding!!.bindCameraListRecy
        // Waits until the list has loaded exactly one bound camera.
        waitFor("bound cameras") { rows.adapter!!.itemCount == 1 }
        // Measuring and laying out the RecyclerView makes it create its row views; without this
        // `getChildAt(0)` returns null.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        val row = rows.getChildAt(0)
        assertEquals(app.getString(R.string.app_brand_theta_v), (row.findViewById<android.view.View>(R.id.item_two_text_tv1) as TextView).text.toString())
        assertEquals("THETA00012345", (row.findViewById<android.view.View>(R.id.item_two_text_tv2) as TextView).text.toString())
        // The count field shows the number of cameras bound, here 1.
        assertEquals("1", list.binding!!.bindCameraLimitcount.text.toString())
    }
}
