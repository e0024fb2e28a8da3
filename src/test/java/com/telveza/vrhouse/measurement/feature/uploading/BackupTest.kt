/*
 * Backs up a captured property whose server task has been put in state 51000. The task is created
 * through the API client, and the backup check starts the backup screen from a plain activity. The
 * screen's view model is then polled until it reports success. Afterwards the zip must sit under
 * Backup and the id on the server, be recorded as the task's backupPath, and the local task state
 * must be 10007.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.feature.backup.BackupActivity
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val fx = UploadFixture()

    @After
    fun tearDown() = fx.stop()

    @Test
    fun backupOfCancelledPackageReachesConfirm() {
        val id = fx.captured("alice-b1")
        // The task has to exist on the server before its state can be set.
        runBlocking {
            KFRetrofitClient.service.createHouseTask(mapOf("houseId" to id, "houseName" to "House", "CustomerHouseId" to "C1", "productId" to "svc-std"))
        }
        fx.server.setTaskState(id, 51000)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BackupActivity.checkData(home, id)
        val screen = Robolectric.buildActivity(BackupActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // waitFor returns null once its time runs out, which makes assertNotNull fail.
        assertNotNull(waitFor { screen.viewModel!!.succeeded.get().takeIf { it } })
        assertEquals("Backup/$id/$id.zip", fx.server.task(id)!!["backupPath"])
        assertNotNull(fx.server.`object`("vrhouse", "Backup/$id/$id.zip"))
        assertEquals(10007, PropertyDataUtil.readProperty(id)!!.taskState)
    }
}
