package com.telveza.vrhouse.measurement.feature.uploading

import android.app.Application
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.feature.backup.KFBackupManager
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupTest {
    private val fx = UploadFixture()

    @After
    fun tearDown() = fx.stop()

    @Test
    fun backupOfCancelledPackageReachesConfirm() = runBlocking {
        val id = fx.captured("alice-b1")
        KFRetrofitClient.service.createHouseTask(mapOf("houseId" to id, "houseName" to "House", "CustomerHouseId" to "C1", "productId" to "svc-std"))
        fx.server.setTaskState(id, 51000)
        val statuses = KFBackupManager(id).startUpload(KFPropertyListEntity(PropertyDataUtil.getDBPropertyById(id)!!)).toList()
        assertTrue(statuses.last() is KFBackupManager.BackupStatus.SUCCEEDED)
        assertEquals("Backup/$id/$id.zip", fx.server.task(id)!!["backupPath"])
        assertNotNull(fx.server.`object`("vrhouse", "Backup/$id/$id.zip"))
        assertEquals(10007, PropertyDataUtil.readProperty(id)!!.taskState)
    }
}
