package com.telveza.vrhouse.aicapture

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import com.google.ar.sceneform.ArSceneView
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.Utils
import com.telveza.vrhouse.aicapture.capturemode.ShengliCaptureMode
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureViewModel
import com.telveza.vrhouse.aicapture.kfaiprocess.MapCoreManager
import com.telveza.vrhouse.aicapture.util.ThreadPoolUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.stubs.CameraStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.time.Duration

// The manifest's App is not in the build yet, so the plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertyCaptureViewModelTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var camera: CameraStandIn

    @Before
    fun setUp() {
        Utils.init(context)
        SPUtil.init("123kanfang", context)
        PropertyDataUtil.init(context)
        AICaptureSDK.initKF(context, true)
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("PI_X_V2_5566")
        shadowOf(wifi).setConnectionInfo(info)
        camera = CameraStandIn("pi").also { it.start() }
    }

    @After
    fun tearDown() {
        ThreadPoolUtil.stopTimeExecute()
        camera.stop()
        runBlocking { PropertyDataUtil.job.children.toList().forEach { it.join() } }
        PropertyDataUtil.propertyDb.close()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(10)
        }
    }

    /** The view model as the capture screen drives it: init, connect on its event, shoot, keep the shot. */
    private fun captureRoom(vm: PropertyCaptureViewModel, room: String): String {
        vm.beforeCapture(room, "default")
        vm.changeShootingStatus(true)
        vm.toTakePhoto()
        waitFor("picture for review") { vm.checkPicEvent.value?.hasBeenHandled == false }
        vm.checkPicEvent.value?.getContentIfNotHandled()
        vm.clickRecordPoint(false)
        return vm.currentPoint.fileName
    }

    @Test
    fun shotWithTheStandInCameraIsSavedAsARoomOfTheFloor() {
        PropertyDataUtil.createKFPropertyById("p1", "House p1", "C-p1", 2, "2024-05-01", isTask = false)
        val vm = PropertyCaptureViewModel()
        vm.captureMode = ShengliCaptureMode(vm, false)
        vm.mapCoreManager = MapCoreManager("p1", ArSceneView(context))
        assertTrue(vm.init("p1", "", "80"))
        vm.cameraDelegate!!.connectPiCamera(null)
        waitFor("camera ready") { vm.cameraConnectSuccessEvent.value != null }

        val fileName = captureRoom(vm, "Kitchen")

        val saved = PropertyDataUtil.readProperty("p1")!!
        val room = saved.floors.single().rooms.single()
        assertEquals("Kitchen", room.name)
        assertEquals(fileName, room.panoramaImages.single().fileName)
        assertTrue(File(PropertyDataUtil.getPanoramaImagesPath("p1"), fileName).length() > 0)
        assertEquals(1, vm.mapPointList.size)
        assertTrue(PropertyDataUtil.checkPropertyData("p1").isEmpty())

        assertTrue(vm.changePointName(saved.floors[0].name, fileName, "Kitchen2"))
        assertEquals("Kitchen2", PropertyDataUtil.readProperty("p1")!!.floors[0].rooms[0].name)
        assertTrue(vm.deletePoint(saved.floors[0].name, fileName))
        assertEquals(0, PropertyDataUtil.readProperty("p1")!!.roomSize)
        assertTrue(vm.mapPointList.isEmpty())
    }
}
