/*
 * Robolectric tests of the splash, update-dialog and login flows against a KanFangServer started
 * on a free port for each test. setUp must run the startup provider, point the web API property at
 * the server, reset the Retrofit base URL and log out, in that order, before any screen is built.
 * tearDown undoes the property and stops the server. The private helpers drive screens through the
 * main looper, and `waitFor` polls until a result appears. Tests check outcomes through the next
 * started intent, toasts, dialog views and `User.currentUser`.
 */
package com.telveza.vrhouse.measurement.feature

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.ralmedex.RouterConstants
import com.ralmedex.stone.utils.putInSp
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.feature.dialog.update.UpdateDialog
import com.telveza.vrhouse.measurement.feature.login.LoginActivity
import com.telveza.vrhouse.measurement.feature.splash.SplashActivity
import com.telveza.vrhouse.measurement.utils.ThirdCaptureHelper
import com.telveza.vrhouse.stub.server.KanFangServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The start, update and login screens against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    private lateinit var server: KanFangServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // what Android does before the app starts: the manifest's startup provider (KFInitializer registers the Router)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.telveza.vrhouse.measurement.androidx-startup")
        // Port 0 lets the system choose a free port, so the real address is read back through
        // `baseUrl()`.
        server = KanFangServer.start(0)
        // the first run blanks web_api; the environment's address is then this setting
        System.setProperty("vrhouse.web.api", server.baseUrl())
        // The client is reset after the property is set, so the next request uses this test's
        // server instead of a URL kept from an earlier test.
        KFRetrofitClient.resetServerUrl()
        // Each test starts logged out, so the splash routes to login, and an empty token after a
        // failed login means nothing was stored.
        User.logout()
    }

    @After
    fun tearDown() {
        System.clearProperty("vrhouse.web.api")
        server.stop()
    }

    /**
     * Each round idles the main looper for 20 ms, so posted UI work runs, and then sleeps 30 ms so
     * network threads can answer. It returns the first non-null read, or null after 200 rounds
     * (about 10 s).
     */
    private fun <T> waitFor(read: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            read()?.let { return it }
            Thread.sleep(30)
        }
        return null
    }

    /**
     * The next started activity is consumed by this read, so a second call looks for a later
     * start.
     */
    private fun startedRoute(): String? = waitFor { shadowOf(app).nextStartedActivity }?.component?.className

    private fun loginScreen(): LoginActivity {
        // The agreement flag is stored before `setup()` because the activity is created and
        // resumed inside that call.
        putInSp(true, "UserAgreePrivate")
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun LoginActivity.logIn(name: String, password: String) {
        findViewById<TextView>(R.id.et_username).text = name
        findViewById<TextView>(R.id.et_password).text = password
        // Idling lets the text changes enable the login button; the `isClickable` check fails
        // early if they did not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(findViewById<View>(R.id.cv_login).isClickable)
        findViewById<View>(R.id.cv_login).performClick()
    }

    @Test
    fun firstRunStartReachesTheLoginScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The route string is compared with the started component's class name, so it must be the
        // activity's class name.
        assertEquals(RouterConstants.getRoute(RouterConstants.PATH_LOGINACTIVITY), startedRoute())
        // The splash finishes itself after starting login, so going back does not return to it.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun captureLinkWithBlankHeightAndOrientationStartsWithTheDefaults() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("kf://capture?houseName=Garden&cameraHeight=&orientation="))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        assertNotNull(startedRoute())
        // Blank `cameraHeight` and `orientation` parameters leave the capture helper at 148 and 0.
        assertEquals(148, ThirdCaptureHelper.cameraHeight)
        assertEquals(0, ThirdCaptureHelper.orientation)
    }

    @Test
    fun knownUserLogsInToThePermissionScreen() {
        loginScreen().logIn("alice", "alice123")
        // Robolectric grants no permission, so the login ends on the permission screen.
        assertEquals(RouterConstants.getRoute(RouterConstants.PATH_PERMISSIONACTIVITY), startedRoute())
        // Login stores the server's user, so its e-mail is readable as soon as the next activity
        // has started.
        assertEquals("alice@example.com", User.currentUser.userEmail)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val login = loginScreen()
        login.logIn("alice", "nope-nope")
        // The toast's view is cast to TextView to read its text; `waitFor` covers the network
        // round trip before it shows.
        val toast = waitFor { ShadowToast.getLatestToast()?.view as? TextView }
        assertEquals("Wrong user name or password", toast?.text.toString())
        // Nothing was started and the activity is not finishing, so a failed login leaves the user
        // on the screen.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(login.isFinishing)
        assertEquals("", User.currentUser.userToken)
    }

    private fun updateDialog(): UpdateDialog {
        // The server offers 3.28.0 while the stored local version is 3.27.2, so the splash finds a
        // newer version and shows the dialog tagged "update_dlg" instead of routing on.
        server.setVersion(1300, "3.28.0", false)
        putInSp("3.27.2", "CURRENT_LOCAL_VERSION")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = waitFor { splash.supportFragmentManager.findFragmentByTag("update_dlg") as UpdateDialog? }!!
        // The version text is filled after the dialog is added, so this waits for it to be
        // non-empty before callers read it.
        waitFor { dialog.view?.findViewById<TextView>(R.id.tv_version)?.text?.takeIf { it.isNotEmpty() } }
        return dialog
    }

    @Test
    fun newerVersionOpensTheUpdateDialogAndCancelGoesOn() {
        val dialog = updateDialog()
        // The version is shown with a "V" prefix before the server's version name.
        assertEquals("V3.28.0", dialog.requireView().findViewById<TextView>(R.id.tv_version).text.toString())
        dialog.requireView().findViewById<TextView>(R.id.tv_inactive).performClick()
        assertEquals(RouterConstants.getRoute(RouterConstants.PATH_LOGINACTIVITY), startedRoute())
    }

    @Test
    fun aFailedDownloadOfAnOptionalUpdateCanStillBeCancelled() {
        val view = updateDialog().requireView()
        // With the server stopped, the download started by the active button must fail.
        server.stop()
        view.findViewById<TextView>(R.id.tv_active).performClick()
        // After the failure the active button's text returns to the install string, and the cancel
        // button stays visible so the optional update can still be skipped.
        waitFor { view.findViewById<TextView>(R.id.tv_active).text.toString().takeIf { it == app.getString(R.string.dlg_update_intall) } }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_inactive).visibility)
    }

    @Test
    fun installDownloadsTheApkAndOpensTheInstaller() {
        val active = updateDialog().requireView().findViewById<TextView>(R.id.tv_active)
        active.performClick()
        // The button's text changes to "install now" only after the download finishes; the APK is
        // then checked to be non-empty in the external files directory.
        waitFor { active.text.toString().takeIf { it == app.getString(R.string.install_now) } }
        assertTrue(File(app.getExternalFilesDir(null), "yw__update.apk").length() > 0)
        active.performClick()
        val install = waitFor { shadowOf(app).nextStartedActivity }
        assertNotNull(install)
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer intent carries a content URI from the app's FileProvider authority, with
        // the APK MIME type and ACTION_VIEW.
        assertEquals("com.telveza.vrhouse.measurement.fileprovider", install.data?.authority)
    }
}
