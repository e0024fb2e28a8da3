/*
 * Robolectric tests of the home screen's self area. The first test opens the self tab through
 * HomeActivity and checks the user fields shown for alice. It then clears the cache through the
 * confirmation dialog. The second test opens the about screen through the house navigation graph,
 * checks the version text and checks that the privacy-policy link starts the web activity with
 * that page's URL.
 */
package com.telveza.vrhouse.measurement.feature

import android.os.Looper
import android.view.View
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.feature.home.HomeActivity
import com.telveza.vrhouse.measurement.feature.home.self.PrivateFragment
import com.telveza.vrhouse.measurement.feature.home.self.SelfFragment
import com.telveza.vrhouse.measurement.feature.showweb.Show123WebActivity
import com.telveza.widget.middle.MiddleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SelfTabTest : SelfAreaTestBase() {
    @Test
    fun showsTheServersUserAndClearsTheCache() {
        // The file gives the cache 300 × 1024 = 307,200 bytes, so the cache entry's subtitle
        // starts as something other than "0 M"; the last two assertions then show that clearing
        // removed it.
        val cached = File(app.cacheDir, "pano.jpg").apply { writeBytes(ByteArray(300 * 1024)) }
        // the home screen's self tab
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        // The tab switch happens inside the fragment tagged "house", whose child fragment manager
        // hosts the navigation, so the test waits until that host's primary fragment becomes the
        // SelfFragment.
        home.findViewById<View>(R.id.tv_home_self).performClick()
        val nav = home.supportFragmentManager.findFragmentByTag("house")!!.childFragmentManager
        waitFor("self tab") { nav.primaryNavigationFragment is SelfFragment }
        val fragment = nav.primaryNavigationFragment as SelfFragment
        val b = fragment.binding!!
        assertEquals("alice", b.tvUsername.text.toString())
        assertEquals("cn | Photographers", b.tvUserSubtext.text.toString())
        // The camera entry shows the not-connected text because no camera is attached under
        // Robolectric.
        assertEquals(app.getString(R.string.app_camera_not_connected), b.siCameraSetting.binding!!.tvSubtext.text.toString())
        assertNotEquals("0 M", b.siCache.binding!!.tvSubtext.text.toString())

        // Clicking the cache entry only opens a confirmation; idling the main looper commits that
        // dialog as the self fragment's only child fragment, which is what `single()` relies on.
        b.siCache.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (fragment.childFragmentManager.fragments.single() as MiddleDialog).activeAction.execute()
        // Clearing and the subtitle refresh are posted to the main looper, so it is idled again
        // before checking that the file is gone and the size reads "0 M".
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cached.exists())
        assertEquals("0 M", b.siCache.binding!!.tvSubtext.text.toString())
    }

    @Test
    fun aboutShowsTheVersionAndOpensThePrivacyPolicy() {
        val nav = openInHouseGraph(R.id.selfScreen)
        (nav.childFragmentManager.primaryNavigationFragment as SelfFragment).binding!!.siAbout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The about entry navigates inside the same controller, so the destination id proves the
        // move before the new primary fragment is cast to PrivateFragment.
        assertEquals(R.id.privateScreen, nav.navController.currentDestination?.id)
        val about = nav.childFragmentManager.primaryNavigationFragment as PrivateFragment
        assertEquals("v 3.27.2", about.binding!!.tvVersionName.text.toString())

        about.binding!!.tvPrivate.performClick()
        // The privacy link leaves the app's navigation and starts an activity, so the shadow
        // application's next started intent holds its target class and the "url" extra.
        val web = shadowOf(app).nextStartedActivity
        assertEquals(Show123WebActivity::class.java.name, web.component?.className)
        assertEquals("https://webresource.example/protocol/privacy-policy.html", web.getStringExtra("url"))
    }
}
