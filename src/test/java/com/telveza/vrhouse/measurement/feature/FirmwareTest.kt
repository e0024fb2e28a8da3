package com.telveza.vrhouse.measurement.feature

import android.view.View
import com.ralmedex.stone.utils.SPUtil
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.feature.blank.BlankActivity
import com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FirmwareTest : SelfAreaTestBase() {
    @After
    fun clearSetting() {
        System.clearProperty("vrhouse.download.host")
    }

    @Test
    fun downloadThenUpgradeReachesSuccess() {
        System.setProperty("vrhouse.download.host", server.baseUrl().removePrefix("http://").trimEnd('/'))
        val host = Robolectric.buildActivity(BlankActivity::class.java).setup().get()
        val fragment = FirmwareFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = fragment.binding!!
        waitFor("offer to download") { b.tvBtn.text == app.getString(R.string.app_only_download) }

        b.cb.performClick()
        waitFor("downloads and the switch-to-camera step") { fragment.uiStatus == 4 }
        assertTrue(SPUtil.getBoolean("oneX2Exist", false))
        val file = File(app.getExternalFilesDir(null), "Insta360OneX2FW.bin")
        assertEquals(32 * 1024L, file.length())

        joinCameraWifi("insta", "ONE X2 123456.OSC")
        b.cb.performClick()
        waitFor("upgrade success") { fragment.uiStatus == 6 }
        assertEquals(app.getString(R.string.app_camera_firmware_update_success2), b.tvMiddle.text.toString())
        assertEquals("100%", fragment.viewModel!!.progressText.get())
        assertEquals(View.VISIBLE, b.ivMiddle.visibility)
    }
}
