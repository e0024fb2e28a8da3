package com.telveza.vrhouse.measurement.feature.uploading

import com.telveza.vrhouse.measurement.data.KFConstants
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.CapturePointModel
import com.telveza.vrhouse.propertydatamodel.model.RoomModel
import com.telveza.vrhouse.stub.server.KanFangServer
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.putInSp
import java.io.File
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The server stand-in on a free port, a logged-in user, and captured properties in the local store. */
class UploadFixture(user: String = "alice", password: String = "alice123") {
    val server: KanFangServer = KanFangServer.start(0)

    init {
        val app = RuntimeEnvironment.getApplication()
        SPUtil.init("123kanfang", app)
        putInSp(server.baseUrl(), KFConstants.WEB_API)
        KFRetrofitClient.resetServerUrl()
        PropertyDataUtil.init(app)
        User.logout()
        runBlocking {
            UserRepository().getAccessToken(user, password, "APP_3.27.2").single()
            UserRepository().afterLogin().single()
        }
    }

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
        File(PropertyDataUtil.getPanoramaImagesPath(id)).apply { mkdirs() }
            .resolve("pano1.jpg").writeBytes(ByteArray(2048) { (it % 251).toByte() })
        return id
    }

    fun stop() {
        server.stop()
        PropertyDataUtil.propertyDb.close()
    }
}

/** Runs the main looper until [read] gives a value (or about 20 s pass). */
fun <T> waitFor(read: () -> T?): T? {
    repeat(400) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(50)
    }
    return null
}
