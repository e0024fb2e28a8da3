/*
 * Opens the camera settings screen of the `house` graph while joined to a camera's Wi-Fi. It
 * checks the brand, firmware and free-storage lines and the update offer, and follows "download
 * only" to the firmware screen. The system property "vrhouse.download.host" sends firmware lookups
 * and downloads to the test server and is cleared after each test. A camera already on a newer
 * firmware gets no offer.
 */
package com.telveza.vrhouse.measurement.feature

import android.view.View
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingFragment
import com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareFragment
import com.telveza.widget.middle.MiddleDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraSettingTest : SelfAreaTestBase() {
    @After
    fun clearSetting() {
        System.clearProperty("vrhouse.download.host")
    }

    @Test
    fun showsTheConnectedCameraAndOffersItsFirmware() {
        System.setProperty("vrhouse.download.host", server.baseUrl().removePrefix("http://").trimEnd('/'))
        joinCameraWifi("insta", "ONE X2 123456.OSC")
        // Model and firmware are set after the camera starts but before the screen opens and
        // queries it.
        camera!!.modelName = "Insta360 ONE X2"
        camera!!.firmwareVersion = "v8.0.50"
        val nav = openInHouseGraph(R.id.cameraSettingScreen)
        val fragment = nav.childFragmentManager.primaryNavigationFragment as CameraSettingFragment
        val b = fragment.binding!!
        // The firmware line filling in marks that the camera has answered.
        waitFor("camera info") { b.tvFirmware.text.isNotEmpty() }
        assertEquals(app.getString(R.string.app_camera_brand) + "Insta360 ONE X2", b.tvBrand.text.toString())
        assertEquals("v8.0.50", b.tvFirmware.text.toString())
        assertEquals(app.getString(R.string.app_camera_storage_free) + "16.4G", b.tvStorageFree.text.toString())
        assertEquals(View.VISIBLE, b.llUpdate.visibility)
        // The offered version is v8.0.62; with the camera on v8.0.100 the second test expects no
        // offer, so versions must compare by number, since text comparison would put "100" before
        // "62".
        assertEquals("v8.0.62", b.tvUpdateVersion.text.toString())

        // no firmware file on the phone yet: "download only" opens the firmware screen at its download step
        b.llUpdate.performClick()
        waitFor("update dialog") { fragment.childFragmentManager.fragments.isNotEmpty() }
        // The update dialog is expected to be the only child fragment of the settings screen.
        val dialog = fragment.childFragmentManager.fragments.single() as MiddleDialog
        assertEquals(app.getString(R.string.app_only_download), dialog.activeText.get())
        // Runs the dialog's active button action, here labelled "download only".
        dialog.activeAction.execute()
        waitFor("firmware screen") { nav.childFragmentManager.primaryNavigationFragment is FirmwareFragment }
        assertEquals(R.id.firmwareScreen, nav.navController.currentDestination?.id)
        // The argument travels as the string "false", not as a boolean.
        assertEquals("false", nav.childFragmentManager.primaryNavigationFragment!!.arguments?.getString("fileExist"))
    }

    @Test
    fun aCameraOnNewerFirmwareIsOfferedNoUpdate() {
        joinCameraWifi("insta", "ONE X2 123456.OSC")
        camera!!.modelName = "Insta360 ONE X2"
        camera!!.firmwareVersion = "v8.0.100"
        val nav = openInHouseGraph(R.id.cameraSettingScreen)
        val b = (nav.childFragmentManager.primaryNavigationFragment as CameraSettingFragment).binding!!
        waitFor("camera info") { b.tvFirmware.text.isNotEmpty() }
        assertEquals(View.GONE, b.llUpdate.visibility)
    }
}
