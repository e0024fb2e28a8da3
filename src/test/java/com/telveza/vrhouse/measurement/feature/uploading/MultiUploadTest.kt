package com.telveza.vrhouse.measurement.feature.uploading

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiUploadTest {
    private val fx = UploadFixture()

    @After
    fun tearDown() = fx.stop()

    @Test
    fun twoPropertiesAreUploadedOneAfterTheOther() {
        val ids = arrayOf(fx.captured("alice-m1"), fx.captured("alice-m2"))
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MultiUploadActivity.getUserBalance(home, ids)
        val intent: Intent = waitFor { shadowOf(home).nextStartedActivity }!!
        val screen = Robolectric.buildActivity(MultiUploadActivity::class.java, intent).setup().get()
        assertNotNull(waitFor { screen.showSuccessView.get().takeIf { it } })
        for (id in ids) {
            assertNotNull(fx.server.`object`("vrhouse", "$id/${id}_0.zip"))
            assertEquals(20000, fx.server.task(id)!!["taskState"])
            assertEquals(10003, PropertyDataUtil.readProperty(id)!!.taskState)
        }
        assertEquals(2, screen.binding!!.rvMultiUploadResult.adapter!!.itemCount)
    }
}
