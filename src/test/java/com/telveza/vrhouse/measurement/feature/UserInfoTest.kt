/*
 * Robolectric tests of the user-info screen, hosted in a BlankActivity with the fragment added
 * synchronously and the main looper idled so the user's fields load. One test checks alice's name,
 * e-mail, phone and service, then shows that a long press on exit clears the token and starts
 * login. The other shows that a user with no services still gets the name and an empty service.
 */
package com.telveza.vrhouse.measurement.feature

import android.os.Looper
import com.ralmedex.RouterConstants
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.feature.blank.BlankActivity
import com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserInfoTest : SelfAreaTestBase() {
    @Test
    fun showsTheServersUserAndLongPressOnExitLogsOut() {
        val host = Robolectric.buildActivity(BlankActivity::class.java).setup().get()
        val fragment = UserInfoFragment()
        // `commitNow` attaches the fragment before the binding is read; the idle afterwards lets
        // the view model fill its observable fields.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val vm = fragment.binding!!.viewModel!!
        assertEquals("alice", vm.username.get())
        assertEquals("alice@example.com", vm.email.get())
        assertEquals("5550101", vm.phone.get())
        assertEquals("Standard", vm.service.get())

        // The exit entry reacts to a long press, and the idle runs the logout and the route to the
        // login screen.
        fragment.binding!!.siExit.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", User.currentUser.userToken)
        assertEquals(RouterConstants.getRoute(RouterConstants.PATH_LOGINACTIVITY), shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun userWithoutServicesStillSeesTheirInfo() {
        // Emptying the current user's services before the screen is built makes the service field
        // come out as "", not fail.
        User.currentUser.userServices = emptyList()
        val host = Robolectric.buildActivity(BlankActivity::class.java).setup().get()
        val fragment = UserInfoFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("alice", fragment.binding!!.viewModel!!.username.get())
        assertEquals("", fragment.binding!!.viewModel!!.service.get())
    }
}
