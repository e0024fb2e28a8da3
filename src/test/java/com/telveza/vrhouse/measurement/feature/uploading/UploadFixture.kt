/*
 * Shared setup for the upload tests. The constructor starts a server, points the stored API
 * address and client at it, opens the property store and logs a user in, so building the fixture
 * as a field prepares everything before a test body runs. captured writes a one-floor property
 * with its panorama file, and stop shuts the server and closes the property database.
 * tapRowOfOpenList clicks a row in the newest bottom dialog, and waitFor polls the main looper
 * until a value turns up.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telveza.vrhouse.measurement.data.KFConstants
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.CapturePointModel
import com.telveza.vrhouse.propertydatamodel.model.RoomModel
import com.telveza.vrhouse.stub.server.KanFangServer
import com.telveza.widget.bottom.BottomDialog
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.putInSp
import java.io.File
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The server stand-in on a free port, a logged-in user, and captured properties in the local store. */
class UploadFixture(user: String = "alice", password: String = "alice123") {
    /**
     * Port 0 lets the system choose a free port; baseUrl reports the address actually in use.
     */
    val server: KanFangServer = KanFangServer.start(0)

    init {
        val app = RuntimeEnvironment.getApplication()
        SPUtil.init("123kanfang", app)
        putInSp(server.baseUrl(), KFConstants.WEB_API)
        // The address is stored under WEB_API before the client is reset, so the reset sees this
        // server's URL.
        KFRetrofitClient.resetServerUrl()
        PropertyDataUtil.init(app)
        login(user, password)
    }

    /**
     * Logs out first, then fetches a token and runs the after-login step, blocking on each flow.
     * single throws if a flow emits no value or more than one.
     */
    fun login(user: String, password: String) {
        User.logout()
        runBlocking {
            UserRepository().getAccessToken(user, password, "APP_3.27.2").single()
            UserRepository().afterLogin().single()
        }
    }

    /**
     * Saves a property with floor "1" holding one room per name, each pointing at pano1.jpg, then
     * writes that file and returns the id. With the defaults this gives one "Living room" and
     * customer ID "C-" plus the id.
     */
    fun captured(id: String, customerId: String = "C-$id", rooms: List<String> = listOf("Living room"), houseLayout: String = ""): String {
        PropertyDataUtil.createKFPropertyById(id, "House $id", customerId, 90, "2024-05-01", isTask = false, houseLayout = houseLayout)
        val property = PropertyDataUtil.readProperty(id)!!
        property.createKFFloor("1").rooms.addAll(rooms.map { room ->
            RoomModel().apply {
                name = room
                panoramaImages.add(CapturePointModel().apply { fileName = "pano1.jpg" })
            }
        })
        PropertyDataUtil.savePropertyInfo(id, property)
        // mkdirs creates the panorama folder, which may not exist yet for a new property.
        File(PropertyDataUtil.getPanoramaImagesPath(id)).apply { mkdirs() }
            .resolve("pano1.jpg").writeBytes(ByteArray(2048) { (it % 251).toByte() })
        return id
    }

    fun stop() {
        server.stop()
        // The property database is closed as well as the server.
        PropertyDataUtil.propertyDb.close()
    }
}

/** Taps the row at [position] of the list in the last bottom dialog the screen opened. */
fun FragmentActivity.tapRowOfOpenList(position: Int) {
    // Dialogs are added on the looper, so this waits until the newest bottom dialog has a view.
    val rv = waitFor { supportFragmentManager.fragments.filterIsInstance<BottomDialog>().lastOrNull()?.view }!!
        .findViewById<RecyclerView>(com.telveza.vrhouse.aicapture.R.id.rv_show)
    // A RecyclerView holds no view holders until it is measured and laid out. Width is exactly
    // 1080 and height at most 4000, so a row below that height has no holder and the !! fails.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    rv.layout(0, 0, 1080, rv.measuredHeight)
    rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    // Lets work posted by the click run.
    ShadowLooper.idleMainLooper()
}

/** Runs the main looper until [read] gives a value (or about 20 s pass). */
fun <T> waitFor(read: () -> T?): T? {
    // Each round idles the looper before reading, so a value produced by posted work is seen in
    // that same round. The 50 ms sleep gives background threads, such as network calls, time to
    // progress. If the value never appears, the result is null rather than an exception.
    repeat(400) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(50)
    }
    return null
}
