package com.telveza.vrhouse.measurement.feature

import android.os.Looper
import android.widget.TextView
import com.ralmedex.stone.utils.putInSp
import com.telveza.vrhouse.measurement.data.KFConstants
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.repository.PropertyRepository
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.measurement.feature.login.LoginViewModel
import com.telveza.vrhouse.measurement.feature.splash.SplashViewModel
import com.telveza.vrhouse.stub.server.KanFangServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    private lateinit var server: KanFangServer

    @Before
    fun setUp() {
        server = KanFangServer.start(0)
        putInSp(server.baseUrl(), KFConstants.WEB_API)
        putInSp(true, "UserAgreePrivate")
        KFRetrofitClient.resetServerUrl()
        User.logout()
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> waitFor(read: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun login(name: String, password: String) = LoginViewModel(UserRepository()).apply {
        userName.set(name)
        this.password.set(password)
        checkUser.execute("")
        toLogin()
    }

    @Test
    fun knownUserLogsInAndGoesToThePermissionScreen() {
        val vm = login("alice", "alice123")
        assertTrue(vm.allowClickLogin.get())
        // Robolectric grants no permission, so the login ends on the permission screen (1).
        assertEquals(1, waitFor { vm.loginEvent.value?.peekContent() })
        assertEquals("alice@example.com", User.currentUser.userEmail)
        assertFalse(vm.loading.value!!.peekContent())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val vm = login("alice", "nope-nope")
        val toast = waitFor { ShadowToast.getLatestToast()?.view as? TextView }
        assertEquals("Wrong user name or password", toast?.text.toString())
        assertNull(vm.loginEvent.value)
        assertEquals("", User.currentUser.userToken)
    }

    @Test
    fun newerVersionOnTheServerIsOffered() {
        server.setVersion(1300, "3.28.0", false)
        putInSp("3.27.2", "CURRENT_LOCAL_VERSION")
        val vm = SplashViewModel(UserRepository(), PropertyRepository())
        vm.checkAppVersion()
        val answer = waitFor { vm.processNewVersion.value }!!
        assertTrue(answer.first)
        assertEquals(true, answer.second["result"])
        assertEquals("3.28.0", answer.second["versionName"])
    }
}
