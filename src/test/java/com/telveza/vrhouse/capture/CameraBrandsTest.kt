/*
 * Tests CaptureSDK's delegates against CameraStandIn servers for the theta, pi, insta and xixun
 * models. Each test makes the shadowed Wi-Fi report a model-specific SSID, starts the server and
 * obtains a delegate whose listener records its callbacks in copy-on-write lists. It then connects
 * and reads the camera info, takes a photo into a temporary-folder path, and checks the JPEG and
 * the server's file list. Two tests cover failures: a full storage and a xixun camera lost after
 * connecting. waitFor advances the main looper by the real time that has passed, so timeouts in
 * the SDK are measured against the server's real answer times.
 */
package com.telveza.vrhouse.capture

import android.content.Context
import android.graphics.Bitmap
import android.net.wifi.WifiManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.telveza.vrhouse.capture.others.CameraInfoModel
import com.telveza.vrhouse.capture.others.CameraTrackListener
import com.telveza.vrhouse.capture.others.CaptureErrorEnum
import com.telveza.vrhouse.capture.others.CaptureStateEnum
import com.telveza.vrhouse.capture.others.CaptureStateListener
import com.telveza.vrhouse.capture.theta.ThetaMjpegView
import com.telveza.vrhouse.stubs.CameraStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

// The manifest's App is not in the build yet, so the plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraBrandsTest {

    /**
     * A fresh folder for each test, removed afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Nullable so that tearDown stops a camera only if one was started.
     */
    private var camera: CameraStandIn? = null
    /**
     * Copy-on-write lists, so a read by the test while a callback appends sees a stable snapshot.
     */
    private val events = CopyOnWriteArrayList<String>()
    private val infos = CopyOnWriteArrayList<CameraInfoModel>()
    private val errors = CopyOnWriteArrayList<Pair<CaptureErrorEnum, String>>()

    /**
     * Records connects as "connected", capture states by enum name, preview start as "preview" and
     * deletes as "deleted:<result>". Errors are kept as pairs and camera infos in their own list;
     * the other callbacks are ignored.
     */
    private val listener = object : CaptureStateListener {
        override fun onCameraInit(progress: Int) {}
        override fun onBindSuccess() {}
        override fun onBindError(errorMsg: String) {}
        override fun onConnectSuccess() { events.add("connected") }
        override fun onError(cameraError: CaptureErrorEnum, errorMsg: String) { errors.add(cameraError to errorMsg) }
        override fun onDeletePhotosResult(isSuccess: Boolean, errorMsg: String) { events.add("deleted:$isSuccess") }
        override fun onUpdateFirmware(isSuccess: Boolean, errorMsg: String) {}
        override fun onStartPreviewSuccess() { events.add("preview") }
        override fun captureState(captureStateEnum: CaptureStateEnum, realProgress: String) { events.add(captureStateEnum.name) }
        override fun onGetCameraInfo(cameraInfoModel: CameraInfoModel) { infos.add(cameraInfoModel) }
    }

    @After
    fun tearDown() {
        camera?.stop()
    }

    private fun startCamera(model: String, ssid: String): CameraStandIn {
        val context = RuntimeEnvironment.getApplication()
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(wifi).setConnectionInfo(info)
        // Also kept in camera so tearDown can stop it.
        return CameraStandIn(model).also { it.start(); camera = it }
    }

    /** Runs the main looper (moving its clock on) until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        var last = System.currentTimeMillis()
        while (!condition()) {
            assertTrue("timed out waiting for $what; errors=$errors events=$events", System.currentTimeMillis() < end)
            // the looper's clock follows the real one, so the code's timeouts see the stand-in's real answer times
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(1L, now - last)))
            last = now
            Thread.sleep(10)
        }
    }

    /**
     * Photos go to <root>/p1/PanoramaImages/a1.jpg. The tests look for the brand's extra files
     * under sibling folders such as p1/HDRFisheyeImages/a1 and p1/XiXunImages/a1.
     */
    private fun panoramaPath() = File(folder.root, "p1/PanoramaImages/a1.jpg").also { it.parentFile!!.mkdirs() }

    private fun assertJpeg(file: File) {
        assertTrue("$file missing", file.isFile)
        // The bytes are masked to unsigned. FF D8 is the JPEG start-of-image marker.
        val head = file.readBytes().take(2).map { it.toInt() and 0xFF }
        assertEquals(listOf(0xFF, 0xD8), head)
    }

    /**
     * The caller's lambda picks the brand's connect call. Every model used here reports 80 %
     * battery, 50 % free storage and 32 × 1024 MB total (within 1).
     */
    private fun connectAndReadInfo(connect: (CameraDelegate) -> Unit): CameraDelegate {
        val delegate = CaptureSDK.obtainDelegate(listener)
        connect(delegate)
        waitFor("connect") { "connected" in events }
        delegate.getCameraInfo()
        waitFor("camera info") { infos.isNotEmpty() }
        val info = infos[0]
        assertEquals(80, info.batteryPercent)
        assertEquals(50, info.freeStoragePercent)
        assertEquals(32 * 1024f, info.totalStorageUnitM, 1f)
        return delegate
    }

    @Test
    fun thetaConnectsReadsInfoShootsDownloadsAndStreamsPreview() {
        val server = startCamera("theta", "THETAYL00012345.OSC")
        val delegate = connectAndReadInfo { it.connectThetaCamera(null) }
        assertEquals("THETA00012345", infos[0].ssNum)

        val pano = panoramaPath()
        // The call's result arrives through the listener's capture states, not as a return value.
        delegate.takePhoto(pano.path, false, false, 1)
        waitFor("capture finish") { CaptureStateEnum.CAMERA_CAPTURE_FINISH.name in events }
        assertJpeg(pano)
        // The camera keeps the one shot after the download.
        assertEquals(1, server.fileNames().size)

        val frames = CopyOnWriteArrayList<Bitmap>()
        val view = ThetaMjpegView(RuntimeEnvironment.getApplication())
        // A second delegate, this time with a preview view, shares the listener, so "connected"
        // must appear twice.
        val previewDelegate = CaptureSDK.obtainDelegate(listener)
        previewDelegate.connectThetaCamera(view)
        previewDelegate.registerTrackListener(object : CameraTrackListener {
            override fun onReceiveBitmap(bitmap: Bitmap) { frames.add(bitmap) }
        })
        waitFor("second connect") { events.count { it == "connected" } == 2 }
        previewDelegate.startPreview()
        // Preview has to both report its start and deliver at least two frames.
        waitFor("preview frames") { "preview" in events && frames.size >= 2 }
        previewDelegate.stopPreview()
        assertTrue(errors.toString(), errors.isEmpty())
    }

    @Test
    fun piConnectsReadsInfoShootsDownloadsAndDeletes() {
        val server = startCamera("pi", "PI_X_V2_5566")
        val delegate = connectAndReadInfo { it.connectPiCamera(null) }

        val pano = panoramaPath()
        delegate.takePhoto(pano.path, false, false, 1)
        waitFor("capture finish") { CaptureStateEnum.CAMERA_CAPTURE_FINISH.name in events }
        assertJpeg(pano)
        assertEquals(1, server.fileNames().size)

        // After the delete the listener must report success, and the server must hold no files.
        delegate.deleteAllPhotosInCamera()
        waitFor("delete") { events.any { it.startsWith("deleted") } }
        assertTrue("deleted:true" in events)
        assertEquals(0, server.fileNames().size)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    @Test
    fun instaConnectsThroughItsSdkShootsTheBracketAndMergesIt() {
        val server = startCamera("insta", "ONE X2 123456.OSC")
        val delegate = connectAndReadInfo { it.connectInstaCamera(null) }
        assertEquals("INSTA00012345", delegate.serialNumber)
        assertTrue(infos[0].supportStitchOnDevice)

        val pano = panoramaPath()
        delegate.takePhoto(pano.path, false, false, 1)
        waitFor("capture finish") { CaptureStateEnum.CAMERA_CAPTURE_FINISH.name in events }
        assertJpeg(pano)
        // The bracket's three fisheye files are saved under HDRFisheyeImages/a1 with the same
        // names the camera holds.
        val group = File(folder.root, "p1/HDRFisheyeImages/a1").listFiles()!!.map { it.name }.sorted()
        assertEquals(server.fileNames().sorted(), group)
        assertEquals(3, group.size)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    @Test
    fun xixunConnectsThroughItsSdkShootsAndStitches() {
        val server = startCamera("xixun", "YW00012345")
        val delegate = connectAndReadInfo { it.connectXiXunCamera(RuntimeEnvironment.getApplication()) }
        assertEquals("YW00012345", infos[0].ssNum)

        val pano = panoramaPath()
        delegate.takePhoto(pano.path, false, false, 1)
        waitFor("capture finish") { CaptureStateEnum.CAMERA_CAPTURE_FINISH.name in events }
        assertJpeg(pano)
        // The camera's single raw file is copied under XiXunImages/a1 with its own name.
        assertJpeg(File(folder.root, "p1/XiXunImages/a1/" + server.fileNames().single()))
        // the setup timeouts (firmware, system info, reset) were all cancelled by the camera's answers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(errors.toString(), errors.isEmpty())
    }

    @Test
    fun fullStorageReachesTheListenerAsACaptureError() {
        val server = startCamera("theta", "THETAYL00012345.OSC")
        val delegate = connectAndReadInfo { it.connectThetaCamera(null) }
        // Set after the info is read, so only the capture sees the low space.
        server.remainingSpace = 10

        delegate.takePhoto(panoramaPath().path, false, false, 1)
        waitFor("capture error") { errors.isNotEmpty() }
        assertEquals(CaptureErrorEnum.CAMERA_CAPTURE_ERROR, errors[0].first)
        // Only the message's prefix is checked; the full message is shown if the check fails.
        assertTrue(errors[0].second, errors[0].second.startsWith("相机拍摄失败"))
        assertEquals(0, server.fileNames().size)
    }

    @Test
    fun xixunCameraLostReportsTheSerialErrorTheCaptureScreenKnows() {
        val server = startCamera("xixun", "YW00012345")
        val delegate = CaptureSDK.obtainDelegate(listener)
        delegate.connectXiXunCamera(RuntimeEnvironment.getApplication())
        waitFor("connect") { "connected" in events }
        // The server stops after connect, so the info request that follows gets no answer and
        // reports CAMERA_INFO_ERROR with this exact message.
        server.stop()

        delegate.getCameraInfo()
        waitFor("info error") { errors.isNotEmpty() }
        assertEquals(CaptureErrorEnum.CAMERA_INFO_ERROR to "获取相机序列号失败", errors[0])
    }
}
