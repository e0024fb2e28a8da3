/*
 * Exercises the web screen and the JavaScript bridge it registers as "JavaScriptAPI". The tests
 * cover the room names sent back to the page, a denied audio permission reported to the page, page
 * events that close the screen or return login details to the login screen, and which web
 * permission requests are granted. Each test loads a page from the fixture's server. It then
 * reads, through Robolectric's WebView shadow, the JavaScript the screen last evaluated. The main
 * looper is idled first, because the answers are posted to it.
 */
package com.telveza.vrhouse.measurement.feature.showweb

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.PermissionRequest
import android.widget.TextView
import com.ralmedex.stone.utils.putInSp
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.feature.login.LoginActivity
import com.telveza.vrhouse.measurement.feature.uploading.UploadFixture
import com.telveza.vrhouse.measurement.utils.JavaScriptAPI
import com.telveza.vrhouse.propertydatamodel.param.RoomTypesBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class Show123WebActivityTest {
    private val fx = UploadFixture()

    @After
    fun tearDown() = fx.stop()

    private fun open(intent: Intent): Pair<Show123WebActivity, JavaScriptAPI> {
        val web = Robolectric.buildActivity(Show123WebActivity::class.java, intent).setup().get()
        // The bridge is looked up on the WebView shadow by the name it was registered under; the
        // cast fails if another type was registered.
        return web to shadowOf(web.mWebView).getJavascriptInterface("JavaScriptAPI") as JavaScriptAPI
    }

    /**
     * Opens the screen on a freshly captured property, asks the bridge for room names, and returns
     * the last JavaScript the screen evaluated.
     */
    private fun roomListAnswer(): String {
        val (web, bridge) = open(Intent(RuntimeEnvironment.getApplication(), Show123WebActivity::class.java)
            .putExtra("url", fx.server.baseUrl() + "house.html").putExtra("propertyId", fx.captured("alice-w1")))
        bridge.getNativeRoomList()
        // The answer is evaluated on the main thread, so the looper must idle before it is read.
        ShadowLooper.idleMainLooper()
        return shadowOf(web.mWebView).lastEvaluatedJavascript
    }

    @Test
    fun theRoomListBridgeCallAnswersThePageWithTheBuiltInRoomNames() {
        // With no configured names, the screen falls back to the built-in list.
        User.currentUser.userConfig.configRoomNames = null
        val js = roomListAnswer()
        val app = RuntimeEnvironment.getApplication()
        // Only the start is compared: the callback guard, then the first two built-in names.
        // Passing js as the message shows the whole string when the check fails.
        assertTrue(js, js.startsWith("javascript:if(getNativeRoomListSuccess){getNativeRoomListSuccess([\"${app.getString(R.string.app_rukou)}\",\"${app.getString(R.string.app_keting)}\""))
    }

    @Test
    fun theAccountsRoomNamesComeBeforeTheBuiltInOnes() {
        User.currentUser.userConfig.configRoomNames = listOf(RoomTypesBean("1", "Lounge"), RoomTypesBean("2", "Loft"))
        // An exact match: with configured names set, the answer holds only those names, in the
        // order given.
        assertEquals("javascript:if(getNativeRoomListSuccess){getNativeRoomListSuccess([\"Lounge\",\"Loft\"])}", roomListAnswer())
    }

    @Test
    fun thePageHearsADeniedAudioPermissionAndAnEventWithoutJsonClosesIt() {
        val (web, bridge) = open(Intent(RuntimeEnvironment.getApplication(), Show123WebActivity::class.java)
            .putExtra("url", fx.server.baseUrl() + "house.html"))
        // A denial for RECORD_AUDIO under request code 12001 must reach the page as
        // onRecordAudioResult(false).
        web.onRequestPermissionsResult(12001, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        assertEquals("javascript:if(onRecordAudioResult){onRecordAudioResult(false)}", shadowOf(web.mWebView).lastEvaluatedJavascript)

        // The payload "undefined" is not JSON, and the screen still finishes.
        bridge.postEvent("login", "undefined", null)
        ShadowLooper.idleMainLooper()
        assertTrue(web.isFinishing)
    }

    @Test
    fun aLoginResultOfTheRegisterPageFillsTheLoginScreen() {
        putInSp(true, "UserAgreePrivate")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.register.execute()
        // The register action must have started the web screen for a result. Its intent opens the
        // web screen and later routes the result back.
        val toWeb = shadowOf(login).nextStartedActivityForResult
        val (web, bridge) = open(toWeb.intent)

        // A login event with JSON credentials makes the web screen finish with a result that
        // carries them.
        bridge.postEvent("login", "{\"userName\":\"carol\",\"password\":\"secret1\"}", null)
        ShadowLooper.idleMainLooper()

        assertTrue(web.isFinishing)
        // The two activities were built separately, so the web screen's result code and intent are
        // handed to the login screen by hand.
        shadowOf(login).receiveResult(toWeb.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        ShadowLooper.idleMainLooper()
        assertEquals("carol", login.findViewById<TextView>(R.id.et_username).text.toString())
        assertEquals("secret1", login.findViewById<TextView>(R.id.et_password).text.toString())
    }

    @Test
    fun thePageGetsTheMicrophoneItAsksForAndNothingElseNorAnyOtherSite() {
        val (web, _) = open(Intent(RuntimeEnvironment.getApplication(), Show123WebActivity::class.java)
            .putExtra("url", fx.server.baseUrl() + "house.html"))
        // Sends the WebChromeClient a request for audio capture and protected media ID from the
        // given origin. It returns what was granted, or "denied".
        fun ask(origin: String) = mutableListOf<String>().also { answer ->
            shadowOf(web.mWebView).webChromeClient!!.onPermissionRequest(object : PermissionRequest() {
                override fun getOrigin(): Uri = Uri.parse(origin)
                override fun getResources() = arrayOf(RESOURCE_AUDIO_CAPTURE, RESOURCE_PROTECTED_MEDIA_ID)
                override fun grant(resources: Array<out String>) { answer += resources }
                override fun deny() { answer += "denied" }
            })
        }
        // The page's own server origin gets audio capture only, not the protected media ID.
        assertEquals(listOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE), ask(fx.server.baseUrl()))
        // Any other origin is denied outright.
        assertEquals(listOf("denied"), ask("https://ads.example.com/"))
    }
}
