package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.feature.uploading.UploadFixture
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.CapturePointModel
import com.telveza.vrhouse.propertydatamodel.model.RoomModel
import com.telveza.widget.bottom.BottomDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EditPropertyInfoActivityTest {
    private val fx = UploadFixture()

    @After
    fun tearDown() = fx.stop()

    private fun twoFloors(id: String): String {
        PropertyDataUtil.createKFPropertyById(id, "House $id", "C-$id", 0, "2024-05-01", isTask = false)
        val property = PropertyDataUtil.readProperty(id)!!
        listOf("1" to "a.jpg", "2" to "b.jpg").forEach { (floor, file) ->
            property.createKFFloor(floor).rooms.add(RoomModel().apply {
                name = "Room $floor"
                panoramaImages.add(CapturePointModel().apply { fileName = file })
            })
        }
        PropertyDataUtil.savePropertyInfo(id, property)
        return id
    }

    private fun EditPropertyInfoActivity.tapRowOfOpenList(position: Int) {
        ShadowLooper.idleMainLooper()
        val rv = supportFragmentManager.fragments.filterIsInstance<BottomDialog>().last()
            .requireView().findViewById<RecyclerView>(com.telveza.vrhouse.aicapture.R.id.rv_show)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun renameARoomThenMoveItToAnotherFloorIsKeptInTheLocalStore() {
        val id = twoFloors("alice-e1")
        val activity = Robolectric.buildActivity(EditPropertyInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditPropertyInfoActivity::class.java).putExtra("propertyId", id)).setup().get()
        val kitchen = activity.getString(R.string.app_chufang)

        // rename: the built-in room names (the account has none configured)
        activity.binding!!.stvEditName.performClick()
        activity.tapRowOfOpenList(activity.constRoomTypes.indexOf(kitchen))
        // move to floor "2"
        activity.binding!!.stvChangeFloor.performClick()
        activity.tapRowOfOpenList(activity.changeFloorAdapter.data.indexOfFirst { it.bean.floorName == "2" })

        val stored = PropertyDataUtil.readProperty(id)!!
        assertEquals(listOf<String>(), stored.floors.first { it.name == "1" }.rooms.map { it.name })
        assertEquals(listOf("Room 2", kitchen), stored.floors.first { it.name == "2" }.rooms.map { it.name })
    }
}
