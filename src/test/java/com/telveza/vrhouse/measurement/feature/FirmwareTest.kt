/*
 * Takes firmware through its whole path: Me, then camera settings, the update offer, the firmware
 * screen, a download from the test server, an upgrade, and back out again. `uiStatus` 4 is the
 * step after the download and 6 is upgrade success, as named in the waits. Leaving past camera
 * settings has to close the camera (connected type -1). A second offer, with the file already on
 * the phone, has to reach success again without closing the camera first. The download host
 * property is cleared after each test.
 */
package com.telveza.vrhouse.measurement.feature

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.melsatra.sdkcamera.camera.InstaCameraManager
import com.ralmedex.stone.utils.SPUtil
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.feature.home.self.SelfFragment
import com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingFragment
import com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareFragment
import com.telveza.widget.middle.MiddleDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FirmwareTest : SelfAreaTestBase() {
    @After
    fun clearSetting() {
        System.clearProperty("vrhouse.download.host")
    }

    /** Me → camera settings, whose update offer is shown once the camera has answered. */
    private fun openCameraSetting(nav: NavHostFragment): MiddleDialog {
        (nav.childFragmentManager.primaryNavigationFragment as SelfFragment).binding!!.siCameraSetting.performClick()
        // A safe cast, because the Me screen stays the primary fragment until navigation finishes.
        waitFor("camera info") { (nav.childFragmentManager.primaryNavigationFragment as? CameraSettingFragment)?.binding?.tvFirmware?.text?.isNotEmpty() == true }
        val setting = nav.childFragmentManager.primaryNavigationFragment as CameraSettingFragment
        setting.binding!!.llUpdate.performClick()
        waitFor("update dialog") { setting.childFragmentManager.fragments.isNotEmpty() }
        // The offer dialog is expected to be the only child fragment of the settings screen.
        return setting.childFragmentManager.fragments.single() as MiddleDialog
    }

    @Test
    fun downloadThenUpgradeReachesSuccessTwiceAndLeavingClosesTheCamera() {
        System.setProperty("vrhouse.download.host", server.baseUrl().removePrefix("http://").trimEnd('/'))
        joinCameraWifi("insta", "ONE X2 123456.OSC")
        camera!!.modelName = "Insta360 ONE X2"
        camera!!.firmwareVersion = "v8.0.50"
        val nav = openInHouseGraph(R.id.selfScreen)
        openCameraSetting(nav).activeAction.execute()
        waitFor("firmware screen") { nav.childFragmentManager.primaryNavigationFragment is FirmwareFragment }
        val fragment = nav.childFragmentManager.primaryNavigationFragment as FirmwareFragment
        val b = fragment.binding!!
        // Waits for the button to read "download only", which shows the file is not on the phone
        // yet.
        waitFor("offer to download") { b.tvBtn.text == app.getString(R.string.app_only_download) }

        // The first press downloads the file.
        b.cb.performClick()
        waitFor("downloads and the switch-to-camera step") { fragment.uiStatus == 4 }
        assertTrue(SPUtil.getBoolean("oneX2Exist", false))
        val file = File(app.getExternalFilesDir(null), "Insta360OneX2FW.bin")
        // The file in the app's external files directory must be exactly 32 KiB (32768 bytes), and
        // the "oneX2Exist" flag must be set.
        assertEquals(32 * 1024L, file.length())

        // The second press runs the upgrade.
        b.cb.performClick()
        waitFor("upgrade success") { fragment.uiStatus == 6 }
        assertEquals(app.getString(R.string.app_camera_firmware_update_success2), b.tvMiddle.text.toString())
        assertEquals("100%", fragment.viewModel!!.progressText.get())
        assertEquals(View.VISIBLE, b.ivMiddle.visibility)

        // back past camera settings, which closes the camera; the firmware page hears no more of it
        b.cb.performClick()
        waitFor("camera closed") { nav.navController.currentDestination?.id == R.id.selfScreen && InstaCameraManager.getInstance().cameraConnectedType == -1 }
        // Runs what closing the camera posted before the settings screen is opened again.
        shadowOf(Looper.getMainLooper()).idle()
        val offer = openCameraSetting(nav)
        // The reopened settings screen offers the update again, under the update title.
        assertEquals(app.getString(R.string.app_camera_firmware_update), offer.title.get())

        // a second upgrade, the files already on the phone, does not close the camera under itself
        offer.activeAction.execute()
        // `!== fragment` demands a new firmware screen instance rather than the first one still in
        // place.
        waitFor("second firmware screen") { nav.childFragmentManager.primaryNavigationFragment.let { it is FirmwareFragment && it !== fragment } }
        val again = nav.childFragmentManager.primaryNavigationFragment as FirmwareFragment
        waitFor("second upgrade success") { again.uiStatus == 6 }
        assertEquals("100%", again.viewModel!!.progressText.get())
    }
}
