/*
 * Covers two steps before capture. PrepareCaptureActivity takes a house name and ID, checks the
 * ID, takes a facing and optional camera height, stores a local property and opens
 * PreCheckActivity. PreCheckActivity waits for a still gyroscope and the camera's Wi-Fi, then
 * opens PropertyCaptureActivity with the property, floor and user extras. `setUp` registers the
 * startup provider, initializes PropertyDataUtil, logs in against a KanFangServer whose users file
 * is rewritten per test, grants permissions, turns on GPS and sets the music volume to maximum.
 * The generic `waitFor` returns null on timeout, and every caller fails through `!!` or an assert.
 * The `precheck` controller is kept so a test can pause and resume the screen.
 */
package com.telveza.vrhouse.measurement.feature

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.ralmedex.stone.utils.putInSp
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.KFConstants
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.measurement.feature.precheck.PreCheckActivity
import com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureActivity
import com.telveza.vrhouse.measurement.feature.uploading.tapRowOfOpenList
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.stub.server.KanFangServer
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.time.Duration

/** Prepare capture (house information → local property → pre-check) and pre-check (tripod, camera Wi-Fi → capture). */
@RunWith(RobolectricTestRunner::class)
class PrepareAndPreCheckTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: KanFangServer

    @Before
    fun setUp() {
        // Registers the startup provider so the app's initializers run, as they do at a real
        // launch.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.telveza.vrhouse.measurement.androidx-startup")
        PropertyDataUtil.init(app)
        startServerAndLogIn()
        // Granted up front so the screens find these permissions already held.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Sets the music stream to its maximum, so the pre-check starts from a device state with
        // full volume and GPS on.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
    }

    private fun startServerAndLogIn(serviceConfig: String = "") {
        // the standard service lets its users capture without a task
        val users = File.createTempFile("users", ".properties")
        // Tries the path relative to the module first and then to its parent, so the test runs
        // from either working directory.
        users.writeText(File("stubs/users.properties").takeIf { it.exists() }?.readText()
            ?: File("../stubs/users.properties").readText())
        // Every run enables `newTaskMethod=1` for the standard service; `serviceConfig` adds one
        // more line, and an empty value only adds a blank line.
        users.appendText("\nservice.svc-std.newTaskMethod=1\n$serviceConfig\n")
        // The copied temp file lets each test change service settings without editing the shared
        // users file.
        server = KanFangServer.start(0, users)
        putInSp(server.baseUrl(), KFConstants.WEB_API)
        KFRetrofitClient.resetServerUrl()
        // Logs out, then requests a token and loads the user's data, in that order.
        User.logout()
        runBlocking {
            UserRepository().getAccessToken("alice", "alice123", "APP_3.27.2").single()
            UserRepository().afterLogin().single()
        }
    }

    @After
    fun tearDown() {
        server.stop()
        // Closes the property database so the next test's `PropertyDataUtil.init` starts fresh.
        PropertyDataUtil.propertyDb.close()
    }

    /**
     * Polls up to 400 rounds of 20 ms looper time plus 30 ms sleep, about 8 s simulated and 12 s
     * real, and returns the first non-null value `read` gives.
     */
    private fun <T> waitFor(read: () -> T?): T? {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            read()?.let { return it }
            Thread.sleep(30)
        }
        return null
    }

    private fun fillAndStart(name: String, customerId: String, beforeStart: (PrepareCaptureActivity) -> Unit = {}): PrepareCaptureActivity {
        val screen = Robolectric.buildActivity(PrepareCaptureActivity::class.java).setup().get()
        val binding = screen.binding!!
        binding.etHouseName.setText(name)
        binding.etHouseId.setText(customerId)
        // the typed ID reaches its twin field (requirement layout) on the next frame, and that edit resets the check
        binding.executePendingBindings()
        // Starts the ID check; the next line waits until its result says the ID can be taken.
        binding.tvIdRemind.performClick()
        assertNotNull(waitFor { screen.viewModel!!.idRemind.get()?.takeIf { it == screen.viewModel!!.REMIND_CANBETAKEN } })
        screen.openDirectionAction.execute()
        // Finds the facing list in whichever fragment holds it, once its rows exist.
        val facings = waitFor { screen.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.rv_show) }?.takeIf { it.childCount > 0 } }!!
        // The third row; the first test shows it stores orientation 90.
        facings.getChildAt(2).performClick()
        // Runs after the facing is chosen and before Start, so a test can set more fields such as
        // camera height.
        beforeStart(screen)
        // Waits for Start to be enabled; the click below happens either way.
        waitFor { screen.viewModel!!.allowClickStart.get().takeIf { it } }
        binding.stvStart.performClick()
        return screen
    }

    @Test
    fun houseWithValidIdIsStoredAndOpensPreCheck() {
        fillAndStart("Garden house", "GH-101")
        val precheck = waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(PreCheckActivity::class.java.name, precheck.component?.className)
        // The "houseId" extra is the key of the stored record.
        val stored = PropertyDataUtil.getDBPropertyById(precheck.getStringExtra("houseId")!!)!!
        assertEquals("Garden house", stored.propertyName)
        assertEquals("GH-101", stored.customerPropertyId)
        assertEquals(90, stored.orientation)
        // The property gets one floor, and its id travels as "floorId".
        assertEquals(precheck.getStringExtra("floorId"), PropertyDataUtil.readProperty(stored.packageId)!!.floors.single().id)
    }

    @Test
    fun cameraHeightPickedFromAConfigListWithSpacesIsStored() {
        server.stop()
        // The new server lists heights "140, 150"; picking row 1 has to store 150, so the space
        // after the comma must not break the parse.
        startServerAndLogIn("service.svc-std.config.cameraHeightConfig=140, 150")
        fillAndStart("Garden house", "GH-102") { screen ->
            screen.openChooseCameraHeight()
            screen.tapRowOfOpenList(1)
        }
        val precheck = waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(150, PropertyDataUtil.getDBPropertyById(precheck.getStringExtra("houseId")!!)!!.cameraHeight)
    }

    @Test
    fun idOutsideTheServiceFormatShowsItsMessageAndStays() {
        // "GH 101!" gets through the availability check inside `fillAndStart`, but is refused with
        // the format message when Start is pressed.
        val screen = fillAndStart("Garden house", "GH 101!")
        assertEquals(screen.getString(R.string.app_id_format_error), (ShadowToast.getLatestToast()?.view as TextView).text)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(screen.isFinishing)
    }

    /**
     * Kept by `startPreCheck` so a test can pause and resume the same screen.
     */
    private lateinit var precheck: ActivityController<PreCheckActivity>

    private fun startPreCheck(): PreCheckActivity {
        // Fixed preference values so every run starts from the same stored state.
        putInSp(1, "preCheckCount")
        putInSp(false, "checkPhoneBlock")
        // A local property, not a task, with orientation 90.
        PropertyDataUtil.createKFPropertyById("alice_pc1", "House pc1", "PC-1", 90, "2024-05-01", isTask = false)
        val property = PropertyDataUtil.readProperty("alice_pc1")!!
        val floor = property.createKFFloor("1")
        // Saved after the floor is created, so the floor is stored too.
        PropertyDataUtil.savePropertyInfo(property.id, property)
        // Adds a gyroscope so `getDefaultSensor` in `holdStill` finds one.
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
        val intent = Intent(app, PreCheckActivity::class.java)
            .putExtra("houseId", property.id).putExtra("floorId", floor.id).putExtra("layout", "")
        precheck = Robolectric.buildActivity(PreCheckActivity::class.java, intent).setup()
        val screen = precheck.get()
        // Waits until the screen reports `uiStatus` 2 before the test drives it.
        assertNotNull(waitFor { screen.viewModel!!.uiStatus.get().takeIf { it == 2 } })
        return screen
    }

    /** Still gyroscope readings (rad/s) every 500 ms for [ms]. */
    private fun holdStill(ms: Long) {
        val gyroscope = (app.getSystemService(Context.SENSOR_SERVICE) as SensorManager).getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // Sends one reading every 500 ms from 0 to `ms`: 3500 gives 8 readings over 4000 ms of
        // looper time, and 2000 gives 5 over 2500 ms.
        for (t in 0..ms step 500) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(0.02f, -0.01f, 0.03f)).build())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    @Test
    fun stillTripodAndCameraWifiOpenTheCaptureScreen() {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(listOf(
            ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55", "[WPA2]", -50, 2412),
            ShadowScanResult.newInstance("THETAYL00112233.OSC", "00:11:22:33:44:66", "[WPA2]", -40, 2437)
        ))
        val screen = startPreCheck()
        // Holds the phone still long enough to pass the tripod step.
        holdStill(3500)
        screen.binding!!.btnNext.performClick()
        // not on the camera's Wi-Fi yet: the dialog lists the camera network nearby, a tap joins it
        val list = waitFor { screen.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.rv_wifi) }?.takeIf { it.childCount > 0 } }!!
        // Of the two scanned networks only the camera's is listed.
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        // Tapping the row does not change what the shadow WifiManager reports, so the test sets
        // the connection itself.
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("THETAYL00112233.OSC")
        shadowOf(wifi).setConnectionInfo(info)
        val capture = waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(PropertyCaptureActivity::class.java.name, capture.component?.className)
        assertEquals("alice_pc1", capture.getStringExtra("propertyId"))
        assertEquals(PropertyDataUtil.readProperty("alice_pc1")!!.floors.single().id, capture.getStringExtra("floorId"))
        assertEquals("alice", capture.getStringExtra("userName"))
        assertEquals("true", capture.getStringExtra("isMultiFloor"))
        // Flags travel as the strings "true" and "false".
        assertEquals("true", capture.getStringExtra("enableCaptureRequest"))
    }

    @Test
    fun cameraWifiJoinedInTheSystemSettingsLetsTheUserGoOnToCapture() {
        val screen = startPreCheck()
        holdStill(3500)
        screen.binding!!.btnNext.performClick()
        val dialog = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull() }!!
        // No scan results are set in this test, so the dialog is cancelled and the system Wi-Fi
        // settings are used instead.
        dialog.dialog!!.cancel()
        screen.binding!!.tvGotoWifiSetting.performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).nextStartedActivity.action)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("THETAYL00112233.OSC")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
        // Pausing and resuming is how the screen is expected to notice the connection made in the
        // settings app.
        precheck.pause().resume()
        waitFor { screen.binding!!.btnNext.takeIf { it.visibility == View.VISIBLE } }!!.performClick()
        val capture = waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(PropertyCaptureActivity::class.java.name, capture.component?.className)
        assertEquals("alice_pc1", capture.getStringExtra("propertyId"))
    }

    @Test
    fun tripodStillForLessThanThreeSecondsStaysOnTheTripodStep() {
        val screen = startPreCheck()
        // 2000 ms gives 5 readings, short of the three seconds the tripod step needs.
        holdStill(2000)
        screen.binding!!.btnNext.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The screen stays at `uiStatus` 4 and starts no activity.
        assertEquals(4, screen.viewModel!!.uiStatus.get())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
