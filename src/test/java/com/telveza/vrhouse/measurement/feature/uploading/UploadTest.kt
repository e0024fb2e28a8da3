/*
 * Checks an upload end to end and a failing run of the upload manager. The first test starts the
 * upload screen through the upload check from a plain activity. It then expects the zip under the
 * id's folder, server task state 20000 with a matching packagePath, and local state 10003. The
 * second stops the server, runs the manager directly, collects every status it emits, and expects
 * the last one to be FAILED.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.data.packaging.PackageAccess
import com.telveza.vrhouse.measurement.feature.uploading.KFUploadManager.UploadingStatus
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UploadTest {
    private val fx = UploadFixture()

    @After
    fun tearDown() = fx.stop()

    @Test
    fun capturedPropertyIsUploadedAndConfirmedThroughTheScreen() {
        val id = fx.captured("alice-u1")
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UploadingActivity.checkData(home, id)
        val screen = Robolectric.buildActivity(UploadingActivity::class.java, waitFor { shadowOf(home).nextStartedActivity }).setup().get()
        assertNotNull(waitFor { screen.showSuccessView.get().takeIf { it } })
        assertNotNull(fx.server.`object`("vrhouse", "$id/${id}_0.zip"))
        assertEquals(20000, fx.server.task(id)!!["taskState"])
        assertEquals("$id/${id}_0.zip", fx.server.task(id)!!["packagePath"])
        assertEquals(10003, PropertyDataUtil.readProperty(id)!!.taskState)
    }

    @Test
    fun refusedTaskEndsAsFailedWithoutParts() {
        val id = fx.captured("alice-u2")
        // With the server stopped before the run, none of the manager's server calls can reach it.
        fx.server.stop()
        val last = runBlocking {
            // Built directly with a product id and the "vrhouse" package store, the same name the
            // other tests look objects up in.
            KFUploadManager(id, "svc-std", PackageAccess("vrhouse"))
                .startUpload(KFPropertyListEntity(PropertyDataUtil.getDBPropertyById(id)!!)).toList()
        }.last()
        assertTrue(last is UploadingStatus.FAILED)
    }
}
