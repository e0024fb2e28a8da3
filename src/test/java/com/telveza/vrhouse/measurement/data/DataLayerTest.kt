/*
 * Tests repositories and the Retrofit client against a KanFangServer on a free port. `setUp`
 * starts the server, initializes SPUtil, stores the server URL under KFConstants.WEB_API, makes
 * the client reread it, and logs out, in that order. The tests check that login stores the user,
 * services and config, that the property list pages 20 then 25, that a refused refresh token
 * broadcasts "event.login", that a dead server maps to the network-error text, and that a 502 HTML
 * answer to task creation is requested exactly once.
 */
package com.telveza.vrhouse.measurement.data

import android.app.Application
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.repository.PropertyRepository
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.measurement.data.repository.netErrorCatch
import com.telveza.vrhouse.stub.server.KanFangServer
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.putInSp
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/**
 * The plain Application class keeps the app's own Application and startup code out of these
 * repository tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private lateinit var server: KanFangServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = KanFangServer.start(0)
        // SPUtil has to be initialized before `putInSp` can store the URL.
        SPUtil.init("123kanfang", app)
        putInSp(server.baseUrl(), KFConstants.WEB_API)
        // Runs after the URL is stored, so the client is rebuilt against this test's server rather
        // than an earlier one.
        KFRetrofitClient.resetServerUrl()
        // User.currentUser is shared across tests in the process, so every test starts logged out.
        User.logout()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loginStoresUserAndConfigAndPropertyListPages() = runBlocking {
        val users = UserRepository()
        assertEquals("Normal", users.getAccessToken("alice", "alice123", "APP_3.27.2").single().state)
        // Uses the token from the call above to load the profile, services and config that the
        // next three asserts check.
        users.afterLogin().single()
        assertEquals("alice@example.com", User.currentUser.userEmail)
        assertEquals("svc-std", User.currentUser.userServices.single().serviceId)
        assertTrue(User.currentUser.userConfig.enableAppRequirements)

        // Creates 25 tasks and sets each to state 20000 on the server; the asserts below expect
        // all of them under the upload-success list.
        repeat(25) { i ->
            KFRetrofitClient.service.createHouseTask(
                mapOf("houseId" to "alice-h$i", "houseName" to "House $i", "CustomerHouseId" to "C$i", "productId" to "svc-std")
            )
            server.setTaskState("alice-h$i", 20000)
        }
        val properties = PropertyRepository()
        val type = app.getString(R.string.app_home_upload_success)
        properties.clear(type)
        properties.getPropertyList(type)
        // The first page holds 20 rows; after `nextPage` the remaining 5 are appended, giving 20 +
        // 5 = 25.
        assertEquals(20, properties.uploadDataList.size)
        properties.nextPage(type)
        properties.getPropertyList(type)
        assertEquals(25, properties.uploadDataList.size)
        // House 0 was created first and comes last, so the expected order is newest first.
        assertEquals("House 0", properties.uploadDataList.last().property.propertyName)
    }

    @Test
    fun refusedRefreshTokenSendsLoginEvent() = runBlocking {
        User.currentUser.userRefreshToken = "not-issued"
        // The server refuses a refresh token it never issued; the test expects `netErrorCatch` to
        // broadcast "event.login" and let the flow complete without throwing.
        UserRepository().loginFlow().catch { netErrorCatch(it) }.collect()
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "event.login" })
    }

    @Test
    fun networkFailureGivesNetworkErrorText() = runBlocking {
        // With the server stopped the connection fails, and `netErrorCatch` is expected to rethrow
        // it as an ApiException carrying the library's network-error string.
        server.stop()
        var error: ApiException? = null
        try {
            UserRepository().afterLogin().catch { netErrorCatch(it) }.collect()
        } catch (e: ApiException) {
            error = e
        }
        assertEquals(app.getString(com.ralmedex.stone.R.string.vrkanfang_network_error), error?.errorMsg)
    }

    @Test
    fun aTaskCreationAnsweredWithAnErrorPageIsSentOnce() = runBlocking {
        val posts = AtomicInteger()
        // A loopback server on a free port answers every path with a 502 HTML page and counts the
        // requests it receives.
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        gateway.createContext("/") { ex ->
            posts.incrementAndGet()
            val page = "<html>502 Bad Gateway</html>".toByteArray()
            ex.sendResponseHeaders(502, page.size.toLong())
            ex.responseBody.use { it.write(page) }
        }
        gateway.start()
        putInSp("http://127.0.0.1:${gateway.address.port}/", KFConstants.WEB_API)
        KFRetrofitClient.resetServerUrl()
        // `runCatching` discards whatever the call throws; only the request count matters, and 1
        // means the POST was not retried.
        runCatching { KFRetrofitClient.service.createHouseTask(mapOf("houseId" to "alice-h1", "houseName" to "House 1")) }
        gateway.stop(0)
        assertEquals(1, posts.get())
    }
}
