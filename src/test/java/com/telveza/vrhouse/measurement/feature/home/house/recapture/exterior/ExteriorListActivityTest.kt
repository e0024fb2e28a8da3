/*
 * Drives the exterior-photo list screen the same way the capture screen reaches it: an implicit
 * intent opens the permission screen, and a granted result there starts the list. Each test
 * captures a property through the shared upload fixture, opens the list this way, and taps grid
 * cells built from the adapter. Adding a photo goes from the name dialog to a camera intent. The
 * camera result is produced by writing the file the screen chose and delivering RESULT_OK. Other
 * tests cover a refused camera permission and recreating the screen while the name dialog is open.
 */
package com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.feature.permission.RequestPermissionActivity
import com.telveza.vrhouse.measurement.feature.uploading.UploadFixture
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.middle.MiddleDialog
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ExteriorListActivityTest {
    private val fx = UploadFixture()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The three permissions are sent to the permission screen as JSON and echoed in every
     * simulated result, which is why each result array is built with size 3.
     */
    private val needed = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA)

    @Before
    fun forgetOtherTestsFileRoots() {
        // FileProvider keeps the roots it read first in a static map; each Robolectric test has its own directories
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun tearDown() = fx.stop()

    /**
     * Set by openThroughPermissionScreen so a test can recreate the list screen; reading it before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var screen: ActivityController<ExteriorListActivity>

    /**
     * Drains the queue of activities this screen started for a result, in start order.
     * generateSequence stops at the first null, and each read removes the item, so a second call
     * only sees later starts.
     */
    private fun Activity.startedForResult() =
        generateSequence { shadowOf(this).nextStartedActivityForResult?.intent }.toList()

    /** The capture screen's "exterior photos now": the permission screen by its action, then the exterior list. */
    private fun openThroughPermissionScreen(id: String): ExteriorListActivity {
        // SuccessPage names the screen to open once everything in NeedPermissions is granted, and
        // propertyId is passed on to it.
        val intent = Intent("feature.permission.RequestPermissionActivity")
            .putExtra("propertyId", id).putExtra("SuccessPage", "ExteriorListActivity")
            .putExtra("NeedPermissions", Gson().toJson(needed))
        // Resolving the action through the package manager checks that the manifest maps it to
        // RequestPermissionActivity, so a broken intent filter fails here.
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(RequestPermissionActivity::class.java.name, resolved)
        val permission = Robolectric.buildActivity(RequestPermissionActivity::class.java, intent).setup().get()
        // Permissions are granted in the app's shadow as well as reported as granted in the
        // callback, so a later check of the current state also passes.
        shadowOf(app).grantPermissions(*needed)
        permission.onRequestPermissionsResult(888, needed, IntArray(3) { PackageManager.PERMISSION_GRANTED })
        val next = shadowOf(permission).nextStartedActivity
        assertTrue(permission.isFinishing)
        // The intent the permission screen started becomes the list screen's intent, so the list
        // receives the propertyId extra.
        return Robolectric.buildActivity(ExteriorListActivity::class.java, next).setup().also { screen = it }.get()
    }

    /**
     * Asks the adapter for a fresh cell view instead of using a laid-out child, so no measure or
     * layout is needed. Position 0 is the "+" cell; after one photo is added, position 1 is that
     * photo.
     */
    private fun ExteriorListActivity.tapCell(position: Int) =
        mAdapter.getView(position, null, binding!!.gvExtral).findViewById<View>(R.id.civ_extral_img).performClick()

    @Test
    fun addANamedExteriorPhotoFromThePhoneCameraThenDeleteIt() {
        val id = fx.captured("alice-x1")
        val activity = openThroughPermissionScreen(id)

        // "+" → the config's names → pick one → camera
        activity.tapCell(0)
        // The name dialog is committed through the fragment manager on the main looper, so the
        // looper must idle before the tag lookup can find it.
        ShadowLooper.idleMainLooper()
        val names = activity.supportFragmentManager.findFragmentByTag("selectExtra") as SelectExteriorNameDialog
        // The names come from the configuration of the account the fixture logged in with; each
        // pair is type to name.
        assertEquals(listOf("waijing" to "Front door", "waijing" to "Street view"), names.mData)
        // Picking index 1 selects "Street view", which is checked later on the stored image.
        names.mAdapter.select = names.mData[1]
        names.confirmSelect()
        // Confirming a name makes the screen ask for permissions again. Answering with the same
        // code 888, all granted, lets it start the camera.
        activity.onRequestPermissionsResult(888, needed, IntArray(3) { PackageManager.PERMISSION_GRANTED })
        val camera = activity.startedForResult().single { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // Nothing writes an image under Robolectric, so the test writes 64 bytes at the path the
        // screen chose in selectModel before handing back the result.
        val photo = File(PropertyDataUtil.getExtraImages(id), activity.selectModel!!.fileName).apply { writeBytes(ByteArray(64)) }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)

        // single() also asserts that exactly one extra image was saved.
        val added = PropertyDataUtil.readProperty(id)!!.extraImages.single()
        assertEquals("Street view" to "waijing", added.name to added.type)
        // Two cells: the "+" cell and the new photo.
        assertEquals(2, activity.mData.size)

        // preview → delete → confirm
        activity.tapCell(1)
        assertEquals(View.VISIBLE, activity.binding!!.clBigImage.visibility)
        activity.binding!!.ivDeleteBigImage.performClick()
        ShadowLooper.idleMainLooper()
        // The newest MiddleDialog is the delete confirmation opened by the delete button, and
        // running its action carries out the delete.
        activity.supportFragmentManager.fragments.filterIsInstance<MiddleDialog>().last().activeAction.execute()
        ShadowLooper.idleMainLooper()

        assertTrue(PropertyDataUtil.readProperty(id)!!.extraImages.isEmpty())
        // Deleting removes both the stored record and the photo file on disk.
        assertFalse(photo.exists())
        assertEquals(View.GONE, activity.binding!!.clBigImage.visibility)
    }

    @Test
    fun aRefusedCameraPermissionOffersTheSettingsInsteadOfTheCamera() {
        val id = fx.captured("alice-x2")
        val activity = openThroughPermissionScreen(id)
        activity.tapCell(0)
        ShadowLooper.idleMainLooper()
        (activity.supportFragmentManager.findFragmentByTag("selectExtra") as SelectExteriorNameDialog).confirmSelect()
        // This time all three permissions come back denied.
        activity.onRequestPermissionsResult(888, needed, IntArray(3) { PackageManager.PERMISSION_DENIED })
        ShadowLooper.idleMainLooper()

        assertTrue(activity.startedForResult().none { it.action == MediaStore.ACTION_IMAGE_CAPTURE })
        // With the camera refused, the newest dialog offers the app settings, and its action opens
        // the app-details settings screen.
        activity.supportFragmentManager.fragments.filterIsInstance<MiddleDialog>().last().activeAction.execute()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun theNameListClosesWhenTheScreenIsRecreatedUnderIt() {
        openThroughPermissionScreen(fx.captured("alice-x3")).tapCell(0)
        ShadowLooper.idleMainLooper()
        // recreate destroys the activity and builds a new one, restoring the fragment state, so
        // the restored state must not bring the name dialog back.
        screen.recreate()
        ShadowLooper.idleMainLooper()
        // After recreate, screen.get() returns the new instance, not the one that was tapped.
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is SelectExteriorNameDialog })
    }
}
