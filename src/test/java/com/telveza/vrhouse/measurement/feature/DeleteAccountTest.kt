/*
 * Goes from user info to the delete-account screen. A tap on Delete before the read notice is
 * ticked leaves the screen open and the account not cancelling. After ticking, Delete ends at the
 * login screen with "isDeRegister" set to "true" and the token cleared, and a fresh login reports
 * the account as "Canceling". `tap` sends real touch events so the button's touch handling runs,
 * not only its click listener.
 */
package com.telveza.vrhouse.measurement.feature

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.measurement.feature.home.self.deleteaccount.DeleteAccountFragment
import com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoFragment
import com.telveza.vrhouse.measurement.feature.login.LoginActivity
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest : SelfAreaTestBase() {
    @Test
    fun deleteDeregistersOnTheServerOnlyAfterTheNoticeIsReadAndReturnsToLogin() {
        val nav = openInHouseGraph(R.id.userInfoScreen)
        (nav.childFragmentManager.primaryNavigationFragment as UserInfoFragment).binding!!.siDelete.performClick()
        // Completes the navigation from user info to the delete-account screen.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = nav.childFragmentManager.primaryNavigationFragment as DeleteAccountFragment
        val b = fragment.binding!!
        // a tap before "I have read" is ticked sends nothing
        tap(b.cvDelete)
        assertFalse(nav.requireActivity().isFinishing)
        // A fresh token request reads the account state from the server directly, without going
        // through the UI.
        assertNotEquals("Canceling", runBlocking { UserRepository().getAccessToken("alice", "alice123", "APP_3.27.2").single() }.state)
        b.ivReadRemind2.performClick()
        tap(b.cvDelete)
        // The host activity finishes once the login screen has been started.
        waitFor("the login screen") { nav.requireActivity().isFinishing }

        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals("true", login.getStringExtra("isDeRegister"))
        assertEquals("", User.currentUser.userToken)
        // the server now keeps the account in its cancelling state
        assertEquals("Canceling", runBlocking { UserRepository().getAccessToken("alice", "alice123", "APP_3.27.2").single() }.state)
    }

    /**
     * Sends DOWN then UP at (1, 1), then gives 500 ms of looper time, 300 ms of real time for a
     * server call, and a final idle so the answer's posted work runs.
     */
    private fun tap(view: View) {
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
