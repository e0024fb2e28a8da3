/*
 * Runs PropertyCaptureActivity end to end under Robolectric and checks what PropertyDataUtil
 * stores and which page opens next. setUp gets the process ready before any screen exists: it
 * initialises the utilities and the SDK, makes the shadowed WifiManager report a Pi-style SSID,
 * starts a CameraStandIn, writes the camera's serial into the white-list file and creates property
 * p1. The helpers must run in order. open() waits until the camera has started, and shootRoom
 * picks a room from the bottom sheet, takes the shot, waits for review and keeps it. complete and
 * confirmMiddleDialog then answer the two-button dialogs. tearDown stops the timers and the
 * camera, joins the store's pending child jobs and only then closes the database.
 */
package com.telveza.vrhouse.aicapture

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.Utils
import com.telveza.vrhouse.aicapture.captureview.standard.PropertyCaptureActivity
import com.telveza.vrhouse.aicapture.databinding.DlgAddRequirementsBinding
import com.telveza.vrhouse.aicapture.databinding.DlgRequirementsBinding
import com.telveza.vrhouse.aicapture.databinding.DlgReviewPicBinding
import com.telveza.vrhouse.aicapture.gyrosview.GyrosBaseView
import com.telveza.vrhouse.aicapture.util.ThreadPoolUtil
import com.telveza.vrhouse.aicapture.widget.AddRequirementsDialog
import com.telveza.vrhouse.aicapture.widget.NewReviewPictureDialog
import com.telveza.vrhouse.aicapture.widget.RequirementsDialog
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementTypeModel
import com.telveza.vrhouse.stubs.CameraStandIn
import com.telveza.widget.bottom.BottomDialog
import com.telveza.widget.databinding.DlgMiddleTwoButtonBinding
import com.telveza.widget.middle.MiddleDialog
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.time.Duration

/** The capture screen as pre-check opens it, with the stand-in Pi camera on the phone's Wi-Fi. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertyCaptureActivityTest {
    /**
     * Robolectric's application for this test run, used for every init call and for the intent.
     */
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Created in setUp and stopped in tearDown.
     */
    private lateinit var camera: CameraStandIn
    /**
     * Set only by open(); recreating the screen goes through it, so open() must run first.
     */
    private lateinit var controller: ActivityController<PropertyCaptureActivity>

    @Before
    fun setUp() {
        // Utilities and the store are set up before AICaptureSDK.initKF, and all of them before p1
        // is created.
        Utils.init(context)
        SPUtil.init("123kanfang", context)
        SPUtil.putString("colorAccent", "#2BC689")
        PropertyDataUtil.init(context)
        AICaptureSDK.initKF(context, true)
        // The shadowed WifiManager reports a connection with this SSID to any code that asks for
        // the current Wi-Fi.
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("PI_X_V2_5566")
        shadowOf(wifi).setConnectionInfo(info)
        // Started before the white-list file is written, because that file takes the camera's
        // serialNumber.
        camera = CameraStandIn("pi").also { it.start() }
        // Login keeps the server's Pi X V2 white list in this file.
        File(PropertyDataUtil.PAV2_WhiteListPath).apply { parentFile?.mkdirs() }.writeText(camera.serialNumber)
        // Every test reads and writes this one property, p1.
        PropertyDataUtil.createKFPropertyById("p1", "House p1", "C-p1", 2, "2024-05-01", isTask = false)
    }

    @After
    fun tearDown() {
        // Order matters: timed work first, then the camera, then the store's jobs are joined, and
        // the database is closed last.
        ThreadPoolUtil.stopTimeExecute()
        camera.stop()
        // The children are copied to a list before each one is joined in turn.
        runBlocking { PropertyDataUtil.job.children.toList().forEach { it.join() } }
        PropertyDataUtil.propertyDb.close()
    }

    /**
     * Moves the main looper's clock on by ms (200 by default) and runs what falls due, then sleeps
     * 10 ms of real time so background threads can progress.
     */
    private fun idle(ms: Long = 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(10)
    }

    /**
     * Polls the condition against a 20 s real-time limit. Each failed poll advances the looper by
     * 200 ms but takes only about 10 ms of real time. For example, 100 polls cost about 1 s of
     * real time yet move the looper 20 s, so the screen's countdowns pass quickly.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle()
        }
    }

    /** Pre-check's 13 extras (PreCheckActivity), as a user config with free capture mode and requirements and a service with exterior photo types give them. */
    private fun open(): PropertyCaptureActivity {
        val intent = Intent(context, PropertyCaptureActivity::class.java)
        // Every extra is a String, the flags included ("true"/"false"). floorId, layout,
        // roomTypesJson and userBoundCameraList are left empty.
        listOf(
            "propertyId" to "p1", "floorId" to "", "layout" to "", "userName" to "tester", "roomTypesJson" to "",
            "pictureCheck" to "true", "supportExtraPhoto" to "true", "userBoundCameraList" to "", "isMultiFloor" to "true",
            "zeroCaptureMode" to "false", "freeCaptureMode" to "true", "noRoomName" to "false", "enableCaptureRequest" to "true"
        ).forEach { intent.putExtra(it.first, it.second) }
        // setup() takes the activity through create, start, resume and visible. The controller is
        // kept so a test can recreate the screen.
        controller = Robolectric.buildActivity(PropertyCaptureActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFor("camera ready") { activity.cameraStarted.get() }
        return activity
    }

    /**
     * Takes the last added BottomDialog, because earlier sheets can still be in the fragment list;
     * last throws if none is added.
     */
    private fun bottomDialog(activity: PropertyCaptureActivity): BottomDialog {
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<BottomDialog>().last { it.isAdded }
    }

    /** Taps the row whose text is [text] in the bottom sheet's list. */
    private fun tapRow(activity: PropertyCaptureActivity, text: String) {
        val rv = bottomDialog(activity).requireView().findViewById<RecyclerView>(R.id.rv_show)
        // The RecyclerView gets a fixed 1080x4000 size and is laid out by hand so that its rows
        // are bound. A row past 4000 px would not be bound and could not be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        idle()
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
        // Only bound children are searched. On a miss, the message lists the row texts and the
        // fragments present.
        val row = rows.firstOrNull { it.findViewById<android.widget.TextView>(R.id.tv_name).text.toString() == text }
            ?: throw AssertionError("no row $text in " + rows.map { it.findViewById<android.widget.TextView>(R.id.tv_name).text } + " " + activity.supportFragmentManager.fragments)
        row.performClick()
        idle()
    }

    /** Names the room from the room list, shoots it, and keeps the panorama from the review drawer. */
    private fun shootRoom(activity: PropertyCaptureActivity, room: String): String {
        // Opens the room list as a bottom sheet.
        activity.chooseRoom.execute()
        tapRow(activity, room)
        assertEquals(room, activity.currentRoomName.get())
        activity.mBinding!!.captureDrawerMain.captureTakeBtn.performClick()
        // The review drawer counts as shown once checkPicEvent's current value has been handled.
        waitFor("countdown and panorama for review") { activity.ownViewModel.checkPicEvent.value?.hasBeenHandled == true }
        // "Use" takes no second tap within 2 s of the screen's last confirm.
        Thread.sleep((2100 - (System.currentTimeMillis() - activity.confirmOrDeleteTime)).coerceAtLeast(0))
        activity.mBinding!!.captureDrawerView.dialogCheckYes.performClick()
        idle()
        // The kept point's fileName is the name of the panorama under getPanoramaImagesPath.
        return activity.ownViewModel.currentPoint.fileName
    }

    /**
     * Shoots a kitchen and checks that one floor with one room was saved. It then renames the room
     * through the map point's menu, completes, and declines the exterior photos, which leads to
     * the supplementary edit page.
     */
    @Test
    fun roomShotOnTheScreenIsKeptOnThePropertysFloorThenRenamedAndCompleted() {
        val activity = open()
        val kitchen = activity.getString(R.string.app_chufang)
        val fileName = shootRoom(activity, kitchen)

        var saved = PropertyDataUtil.readProperty("p1")!!
        assertEquals(kitchen, saved.floors.single().rooms.single().name)
        // length() is also 0 when the file is missing, so this checks both that it exists and that
        // it has content.
        assertTrue(File(PropertyDataUtil.getPanoramaImagesPath("p1"), fileName).length() > 0)

        // The map point's menu: rename, then pick another room name.
        val map = activity.findViewById<GyrosBaseView>(R.id.gyros_base_view)
        // Calls the map's point listener directly with the room name, file name and floor name, as
        // a tap on the point would.
        map.pointClickListener!!.onclick(kitchen, fileName, saved.floors[0].name)
        tapRow(activity, activity.getString(R.string.app_rename_room))
        val study = activity.getString(R.string.app_shufang)
        tapRow(activity, study)
        // Re-read from the store so the rename is checked in persisted data, not only on screen.
        saved = PropertyDataUtil.readProperty("p1")!!
        assertEquals(study, saved.floors.single().rooms.single().name)

        // complete answers the first dialog; a second MiddleDialog follows.
        complete(activity)
        // The exterior photos' question: later.
        confirmMiddleDialog(activity, active = false)

        // The started page is told apart by its intent action.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("feature.home.house.supplementary.EditPropertyInfoActivity", next.action)
        assertEquals("p1", next.getStringExtra("propertyId"))
        assertTrue(activity.isFinishing)
        assertEquals(study, PropertyDataUtil.readProperty("p1")!!.floors.single().rooms.single().name)
    }

    /**
     * active picks btnActive, otherwise btnInactive, on the most recently added MiddleDialog.
     */
    private fun confirmMiddleDialog(activity: PropertyCaptureActivity, active: Boolean = true) {
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MiddleDialog>().last { it.isAdded }
        (dialog.binding as DlgMiddleTwoButtonBinding).run { if (active) btnActive else btnInactive }.performClick()
        idle()
    }

    @Test
    fun roomsPickedFromTheListCountAsTheirLayoutAndCompleteWithExteriorPhotosNowOpensTheExteriorList() {
        // Storage and camera permissions are granted only in this test.
        shadowOf(context).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
        val activity = open()
        // Five rooms are shot. currentLayout [2, 1, 1, 1] sums to those five, and checkLayout
        // reports true in its third value for the layout string with the same four counts.
        listOf(R.string.app_keting, R.string.app_chufang, R.string.app_zhuwo, R.string.app_ciwo, R.string.app_zhuwei)
            .forEach { shootRoom(activity, activity.getString(it)) }
        val property = PropertyDataUtil.readProperty("p1")!!
        assertEquals(listOf(2, 1, 1, 1), property.currentLayout)
        assertTrue(property.checkLayout("2室1厅1厨1卫").third)
        complete(activity)
        // the exterior photos' question: now
        confirmMiddleDialog(activity)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals("feature.home.house.recapture.exterior.ExteriorListActivity", next.action)
        assertEquals("p1", next.getStringExtra("propertyId"))
        assertTrue(activity.isFinishing)
    }

    /**
     * Taps the drawer's complete button and accepts the confirmation dialog.
     */
    private fun complete(activity: PropertyCaptureActivity) {
        activity.mBinding!!.captureDrawerMain.root.findViewById<View>(R.id.capture_property_complete).performClick()
        confirmMiddleDialog(activity)
    }

    /**
     * Deleting the only room through the point menu removes its panorama and leaves roomSize 0.
     * Completing then finishes the screen, and readProperty returns null for p1.
     */
    @Test
    fun propertyWhoseOnlyRoomWasDeletedIsRemovedOnComplete() {
        val activity = open()
        val kitchen = activity.getString(R.string.app_chufang)
        val fileName = shootRoom(activity, kitchen)

        // The floor name is passed as the literal "1" here.
        activity.findViewById<GyrosBaseView>(R.id.gyros_base_view).pointClickListener!!.onclick(kitchen, fileName, "1")
        tapRow(activity, activity.getString(R.string.app_delete))
        confirmMiddleDialog(activity)
        assertEquals(0, PropertyDataUtil.readProperty("p1")!!.roomSize)
        assertTrue(!File(PropertyDataUtil.getPanoramaImagesPath("p1"), fileName).exists())

        complete(activity)
        assertTrue(activity.isFinishing)
        assertEquals(null, PropertyDataUtil.readProperty("p1"))
    }

    /**
     * After the activity is recreated, exactly one NewReviewPictureDialog must exist, and its
     * image view must hold a drawable again.
     */
    @Test
    fun theViewedPanoramaStaysOpenWhenTheScreenIsRecreated() {
        val activity = open()
        val kitchen = activity.getString(R.string.app_chufang)
        val fileName = shootRoom(activity, kitchen)
        activity.findViewById<GyrosBaseView>(R.id.gyros_base_view).pointClickListener!!.onclick(kitchen, fileName, "1")
        tapRow(activity, activity.getString(R.string.app_check_panorama))
        // recreate() destroys the activity and builds a new one; controller.get() returns the new
        // one.
        controller.recreate()
        idle()
        val picture = controller.get().supportFragmentManager.fragments.filterIsInstance<NewReviewPictureDialog>().single()
        assertTrue((picture.binding as DlgReviewPicBinding).ivPicture.drawable != null)
    }

    /**
     * Two requirement types are saved before the screen opens, so showCaptureRequirements is true.
     * The text is added with no type chosen, and it is saved with the first listed type, 1
     * "Light".
     */
    @Test
    fun requirementAddedOnTheScreenIsSavedWithTheProperty() {
        val property = PropertyDataUtil.readProperty("p1")!!
        property.captureRequirementTypes = listOf(CaptureRequirementTypeModel(1, "Light"), CaptureRequirementTypeModel(2, "Furniture"))
        PropertyDataUtil.savePropertyInfo("p1", property)
        val activity = open()
        assertEquals(true, activity.showCaptureRequirements.get())

        activity.mBinding!!.captureDrawerMain.tvComments.performClick()
        idle()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<RequirementsDialog>().single()
        (list.binding as DlgRequirementsBinding).stvAdd.performClick()
        idle()
        // The add dialog is looked up in the list dialog's own fragment manager.
        val add = list.parentFragmentManager.fragments.filterIsInstance<AddRequirementsDialog>().single()
        val addBinding = add.binding as DlgAddRequirementsBinding
        addBinding.etContent.setText("Open all curtains")
        addBinding.stvAddBtn.performClick()
        idle()

        val saved = PropertyDataUtil.readProperty("p1")!!.captureRequirements.single()
        assertEquals("Open all curtains", saved.userComments)
        assertEquals(1, saved.type)
        assertEquals("Light", saved.typeName)
    }
}
