/*
 * Tests the screen that uploads several properties one after another. The balance check starts it
 * from a plain activity with the ids, and each test builds it from that intent. One test waits for
 * success, then checks each package, server task state and local state. The other stops the server
 * after the screen was requested, so the single upload fails and its result row shows the failure
 * text.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.measurement.R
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
        // The start intent only appears after the balance call returns, so it is polled for.
        val intent: Intent = waitFor { shadowOf(home).nextStartedActivity }!!
        val screen = Robolectric.buildActivity(MultiUploadActivity::class.java, intent).setup().get()
        assertNotNull(waitFor { screen.showSuccessView.get().takeIf { it } })
        for (id in ids) {
            assertNotNull(fx.server.`object`("vrhouse", "$id/${id}_0.zip"))
            assertEquals(20000, fx.server.task(id)!!["taskState"])
            assertEquals(10003, PropertyDataUtil.readProperty(id)!!.taskState)
        }
        // One result row per property.
        assertEquals(2, screen.binding!!.rvMultiUploadResult.adapter!!.itemCount)
    }

    @Test
    fun aFailedUploadMarksItsOwnRow() {
        val id = fx.captured("alice-m3")
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MultiUploadActivity.getUserBalance(home, arrayOf(id))
        val intent: Intent = waitFor { shadowOf(home).nextStartedActivity }!!
        // The server stops after the balance check has passed but before the screen uploads, so
        // only the upload itself fails.
        fx.server.stop()
        val screen = Robolectric.buildActivity(MultiUploadActivity::class.java, intent).setup().get()
        val rows = screen.binding!!.rvMultiUploadResult
        assertNotNull(waitFor {
            // RecyclerView only creates children during layout, so each poll measures and lays out
            // the list again before reading row 0.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            rows.layout(0, 0, 1080, rows.measuredHeight)
            rows.getChildAt(0)?.findViewById<TextView>(R.id.tv_result_failed)?.text?.takeIf { it == "上传失败" }
        })
    }
}
