/*
 * Checks that an "event.login" broadcast, sent while a stale token is stored, clears the user
 * token and starts the activity that the login route resolves to.
 */
package com.telveza.vrhouse.measurement

import android.content.Intent
import android.os.Looper
import com.ralmedex.RouterConstants
import com.telveza.vrhouse.measurement.data.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @Test
    fun loginEventBringsBackTheLoginScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Fails early if Robolectric created some other Application class than the App this test
        // depends on.
        assertTrue(app is App)
        User.currentUser.userToken = "dead"
        // as LocalEventHelp sends it, to this test's application
        app.sendBroadcast(Intent("event.login").setPackage(app.packageName))
        // Delivers the queued broadcast and runs the work it posts on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        // `getRoute` resolves the route path to the class name the started intent is expected to
        // carry.
        assertEquals(RouterConstants.getRoute(RouterConstants.PATH_LOGINACTIVITY), started.component?.className)
        assertEquals("", User.currentUser.userToken)
    }
}
