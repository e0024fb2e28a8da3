package com.telveza.vrhouse.measurement

import android.os.Looper
import com.ralmedex.RouterConstants
import com.ralmedex.stone.eventbus.LocalEventHelp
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
        assertTrue(app is App)
        User.currentUser.userToken = "dead"
        LocalEventHelp.sendBroadcast("event.login")
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RouterConstants.getRoute(RouterConstants.PATH_LOGINACTIVITY), started.component?.className)
        assertEquals("", User.currentUser.userToken)
    }
}
