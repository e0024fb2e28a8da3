/*
 * Hosts CaptureSettingFragment alone in a BlankActivity, taps the photo-check and background-build
 * switches once each, and checks both the stored preferences and the switch icons. A new
 * CaptureSettingViewModel then shows the same icons, so the state comes from preferences rather
 * than from the first ViewModel.
 */
package com.telveza.vrhouse.measurement.feature

import android.os.Looper
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.getBooleanInSp
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.feature.blank.BlankActivity
import com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingFragment
import com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CaptureSettingTest {
    @Test
    fun switchesPersistForTheCaptureFlow() {
        val host = Robolectric.buildActivity(BlankActivity::class.java).setup().get()
        val fragment = CaptureSettingFragment()
        // `commitNow` creates the fragment's view at once, so its binding exists on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = fragment.binding!!
        // Photo check reads true before any tap.
        assertTrue("checkPic".getBooleanInSp(true))

        // One tap each: "checkPic" goes from true to false and "AutoConnectWifi" from false to
        // true.
        b.photoCheck.performClick()
        b.backgroundBuild.performClick()
        // Runs the work the taps posted before the preferences and icons are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(SPUtil.getBoolean("checkPic", true))
        assertTrue(SPUtil.getBoolean("AutoConnectWifi", false))
        assertEquals(R.mipmap.close_switch, fragment.viewModel!!.switchState.get())
        assertEquals(R.mipmap.open_switch, fragment.viewModel!!.switchConnect.get())

        // what the capture flow reads when it starts (PreCheckActivity's "pictureCheck" extra)
        val next = CaptureSettingViewModel()
        // A fresh instance reads the stored values, so it starts with the same two icons.
        assertEquals(R.mipmap.close_switch, next.switchState.get())
        assertEquals(R.mipmap.open_switch, next.switchConnect.get())
    }
}
