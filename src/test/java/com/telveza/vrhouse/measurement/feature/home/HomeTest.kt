/*
 * Robolectric tests of the home screen, run with an UploadFixture and the router registered
 * through KFInitializer. Test data is set up in two places: locally through PropertyDataUtil and
 * `fx.captured`, and on the server through its own calls or Retrofit requests. HomeActivity is
 * then built and driven through a chain of helpers. `top` reads the house host's current fragment,
 * `tab` selects a ViewPager page and returns its resumed list, `item` waits for a named row and
 * finds its view, and `menu` opens a row's menu and taps an entry. Results are read back from
 * adapters, dialogs, started intents, the server's stored tasks and the local database.
 */
package com.telveza.vrhouse.measurement.feature.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.viewpager.widget.ViewPager
import com.ralmedex.RouterConstants
import com.telveza.vrhouse.measurement.KFInitializer
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.feature.dialog.housemenu.HouseMenuDialogWithVM
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadCheckFailedDialog
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadConfirmDialog
import com.telveza.vrhouse.measurement.feature.home.house.HouseFragment
import com.telveza.vrhouse.measurement.feature.home.house.HouseListAdapter
import com.telveza.vrhouse.measurement.feature.home.house.houseinfo.HouseInfoFragment
import com.telveza.vrhouse.measurement.feature.home.house.list.HouseListFragment
import com.telveza.vrhouse.measurement.feature.home.house.search.SearchFragment
import com.telveza.vrhouse.measurement.feature.uploading.UploadFixture
import com.telveza.vrhouse.measurement.feature.uploading.UploadingActivity
import com.telveza.vrhouse.measurement.feature.uploading.tapRowOfOpenList
import com.telveza.vrhouse.measurement.feature.uploading.waitFor
import com.telveza.vrhouse.measurement.utils.PermissionUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.middle.MiddleDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen (lists, search, menu, house info, item actions) against the server stand-in and the local store. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var fx: UploadFixture
    private val server get() = fx.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        fx = UploadFixture()
        // the manifest's startup provider registers the router
        AppInitializer.getInstance(app).initializeComponent(KFInitializer::class.java)
    }

    @After
    fun tearDown() = fx.stop()

    /**
     * The task is created through the app's own Retrofit service and then moved to state 20000,
     * the state the uploaded tab (index 2) lists in the tests below.
     */
    private fun uploadedTask(id: String, name: String, customerId: String = "C-$id") {
        // `createHouseTask` is a suspend call, so it runs under `runBlocking` on the test thread.
        runBlocking {
            KFRetrofitClient.service.createHouseTask(
                mapOf("houseId" to id, "houseName" to name, "CustomerHouseId" to customerId, "productId" to "svc-std")
            )
        }
        server.setTaskState(id, 20000)
    }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()

    @Test
    fun recreatedHomeKeepsOneHouseHost() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        controller.recreate()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // After recreation the restored house fragment must be the only one with tag "house", not
        // one restored plus one newly added.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it.tag == "house" })
        // its lists are still loading: closed, so no late answer reaches them after the test
        controller.pause().stop().destroy()
    }

    /**
     * This is null until the house host and its navigation child exist, which is why callers wrap
     * it in `waitFor`.
     */
    private fun HomeActivity.top(): Fragment? =
        supportFragmentManager.findFragmentByTag("house")?.childFragmentManager?.primaryNavigationFragment

    private fun HomeActivity.tab(index: Int): HouseListFragment {
        val house = waitFor { top() as? HouseFragment }!!
        house.requireView().findViewById<ViewPager>(R.id.vp_house).currentItem = index
        // only the shown tab is resumed
        return waitFor { house.childFragmentManager.fragments.filterIsInstance<HouseListFragment>().firstOrNull { it.isResumed } }!!
    }

    /**
     * A list without an adapter counts as empty.
     */
    private fun names(adapter: HouseListAdapter?) = adapter?.data?.map { it.property.propertyName } ?: emptyList()

    private fun itemView(list: RecyclerView, name: String): View = waitFor {
        // The list is measured unconstrained and laid out 1080 × 20000 px, so every row of these
        // short lists is bound as a child; before layout `childCount` is 0 and no row can be
        // matched.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }
    }!!

    private fun HomeActivity.item(tab: Int, name: String): View {
        val list = tab(tab)
        // The adapter must hold the name before the row views are searched; otherwise the layout
        // would find no matching child yet.
        waitFor { names(list.adapter).takeIf { name in it } }
        return itemView(list.requireView().findViewById(R.id.home_recycler), name)
    }

    private fun HomeActivity.menu(item: View, entry: Int) {
        item.findViewById<View>(R.id.stv_more).performClick()
        val menu = waitFor { supportFragmentManager.findFragmentByTag("menu") as? HouseMenuDialogWithVM }!!
        // The menu rows reuse the `tv_name` id, so the entry is matched by its label string just
        // like a house row.
        itemView(menu.requireView().findViewById(R.id.rv_menu), app.getString(entry)).performClick()
    }

    @Test
    fun homeShowsLocalAndServerListsAndLoadsASecondPage() {
        // Tab 0 lists local properties that are not tasks, so this one appears there and no server
        // task does.
        PropertyDataUtil.createKFPropertyById("alice_local1", "Local house", "L-1", 0, "2024-05-01", isTask = false)
        repeat(25) { uploadedTask("alice-h$it", "House $it") }
        val home = home()

        val waiting = home.tab(0)
        assertEquals(listOf("Local house"), waitFor { names(waiting.adapter).takeIf { it.isNotEmpty() } })

        val uploaded = home.tab(2)
        // Of the 25 uploaded tasks the first page holds 20; `loadMore` fetches the other 5. "House
        // 0", created first, is expected last.
        assertEquals(20, waitFor { names(uploaded.adapter).size.takeIf { it == 20 } })
        uploaded.loadMore.execute()
        assertEquals(25, waitFor { names(uploaded.adapter).size.takeIf { it == 25 } })
        assertEquals("House 0", names(uploaded.adapter).last())
    }

    @Test
    fun searchFindsAPropertyByKey() {
        uploadedTask("alice-a", "Maple Street 4")
        uploadedTask("alice-b", "Oak Avenue 9")
        val home = home()
        waitFor { home.top() as? HouseFragment }!!.requireView().findViewById<View>(R.id.iv_search).performClick()
        val search = waitFor { home.top() as? SearchFragment }!!
        val input = search.requireView().findViewById<EditText>(R.id.et_search)
        input.setText("oak")
        // The search runs on the IME search action, not on text change, and lowercase "oak" is
        // expected to match "Oak Avenue 9".
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = waitFor {
            (search.requireView().findViewById<RecyclerView>(R.id.rv_search).adapter as HouseListAdapter)
                .data.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Oak Avenue 9"), found?.map { it.property.propertyName })
    }

    @Test
    fun menuDeletesALocalPropertyAndItLeavesTheList() {
        PropertyDataUtil.createKFPropertyById("alice_gone", "To delete", "L-2", 0, "2024-05-01", isTask = false)
        val home = home()
        home.menu(home.item(0, "To delete"), R.string.app_delete_property)
        val confirm = waitFor { home.supportFragmentManager.fragments.filterIsInstance<MiddleDialog>().firstOrNull() }!!
        // The confirmation's result command is run directly with `Pair(0, "")` to confirm the
        // delete without going through its buttons.
        confirm.resultCommand!!.execute(Pair(0, ""))

        val waiting = home.tab(0)
        assertEquals(emptyList<String>(), waitFor { names(waiting.adapter).takeIf { it.isEmpty() } })
        // The delete must reach both the list and the local database.
        assertNull(PropertyDataUtil.getDBPropertyById("alice_gone"))
    }

    @Test
    fun houseInfoOfAnUploadedPropertyShowsItsDoorFacingReadFromTheServerAndSavesANewName() {
        val id = fx.captured("alice-door")
        // Orientation 90 is stored locally before upload. The server later returns it as "90", and
        // the house info shows it as the east string.
        PropertyDataUtil.savePropertyInfo(id, PropertyDataUtil.readProperty(id)!!.apply { orientation = 90 })
        val start = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // `checkData` starts UploadingActivity from a plain FragmentActivity; the started intent
        // is then used to build that activity, which runs the upload until its success flag is
        // set.
        UploadingActivity.checkData(start, id)
        val upload = Robolectric.buildActivity(UploadingActivity::class.java, waitFor { shadowOf(start).nextStartedActivity }).setup().get()
        assertNotNull(waitFor { upload.showSuccessView.get().takeIf { it } })

        val home = home()
        home.menu(home.item(2, "House $id"), R.string.app_house_info)
        val info = waitFor { home.top() as? HouseInfoFragment }!!
        val facing = info.requireView().findViewById<TextView>(R.id.tv_house_door_facing_content)
        val east = app.getString(R.string.app_east)
        assertEquals(east, waitFor { facing.text.toString().takeIf { it == east } })

        info.requireView().findViewById<EditText>(R.id.et_house_name).setText("New name")
        info.requireView().findViewById<View>(R.id.btn_active).performClick()
        // Saving a new name sends the edit to the server; the orientation kept as "90" shows that
        // the edit did not reset the other fields.
        assertEquals("New name", waitFor { server.task(id)?.get("houseName")?.takeIf { it == "New name" } })
        assertEquals("90", server.task(id)?.get("orientation"))
        assertNotNull(waitFor { home.top() as? HouseFragment })
        val again = home.tab(2)
        // The list shown earlier is refreshed explicitly, so the renamed task appears only after
        // the server is read again.
        again.refresh.execute()
        assertEquals(listOf("New name"), waitFor { names(again.adapter).takeIf { it == listOf("New name") } })
    }

    @Test
    fun captureActionOfATaskChecksItsStateOnTheServerAndOpensPrepareCapture() {
        val task = server.assignTask("alice", "Task house", "T-1")
        val home = home()
        // Tab 1 lists assigned tasks, whose first action is capture.
        val capture = home.item(1, "Task house").findViewById<TextView>(R.id.stv_first)
        assertEquals(app.getString(R.string.app_capture), capture.text.toString())
        capture.performClick()

        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(RouterConstants.getRoute(RouterConstants.PATH_PREPARECAPTUREACTIVITY), started?.component?.className)
        // The task's server `packageId` is passed on as the property id of the capture screen.
        assertEquals(task["packageId"], started?.getStringExtra("propertyId"))
    }

    @Test
    fun captureOfATaskCancelledOnTheServerShowsTheServersReasonAndStays() {
        val task = server.assignTask("alice", "Cancelled house", "T-2")
        val home = home()
        val capture = home.item(1, "Cancelled house").findViewById<TextView>(R.id.stv_first)
        // The state changes after the list has loaded, so the dialog proves the state is checked
        // on the server when tapped, not taken from the listed data.
        server.setTaskState(task["packageId"] as String, 51000)
        capture.performClick()

        val shown = waitFor { home.supportFragmentManager.fragments.filterIsInstance<MiddleDialog>().firstOrNull() }
        assertEquals("The task has been cancelled", shown?.title?.get())
        // A cancelled task starts no activity; the dialog title is the server's reason.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun uploadChecksTheRoomTypesCapturedAgainstTheTasksLayoutOnTheServer() {
        // The layout check is on only because the user's config flag is set here.
        User.currentUser.userConfig.checkHouseLayout = true
        val rooms = listOf(R.string.app_keting, R.string.app_chufang, R.string.app_zhuwo, R.string.app_ciwo, R.string.app_zhuwei).map { app.getString(it) }
        // Both properties store the layout "1室1厅1厨1卫" locally while the server's task is reset to
        // "2室1厅1厨1卫". alice_l1 has all five rooms, and alice_l2 drops the last one.
        listOf("alice_l1" to rooms, "alice_l2" to rooms.dropLast(1)).forEach { (id, names) ->
            fx.captured(id, rooms = names, houseLayout = "1室1厅1厨1卫")
            runBlocking {
                KFRetrofitClient.service.createHouseTask(mapOf("houseId" to id, "houseName" to "House $id", "productId" to "svc-std"))
                KFRetrofitClient.service.resetPropertyInfo(mapOf("packageId" to id, "houseLayout" to "2室1厅1厨1卫"))
            }
        }
        val home = home()
        home.item(0, "House alice_l1").findViewById<TextView>(R.id.stv_first).performClick()
        assertNotNull(waitFor { home.supportFragmentManager.fragments.filterIsInstance<UploadConfirmDialog>().firstOrNull() })

        home.item(0, "House alice_l2").findViewById<TextView>(R.id.stv_first).performClick()
        val refused = waitFor { home.supportFragmentManager.fragments.filterIsInstance<UploadCheckFailedDialog>().firstOrNull() }
        // The refusal shows the layout counted from alice_l2's rooms, "2室1厅1厨0卫", against the
        // server's "2室1厅1厨1卫". alice_l1, with all five rooms, reaches the confirmation instead.
        assertEquals(app.getString(R.string.homeactivity_houselayout_notmatch, "2室1厅1厨0卫", "2室1厅1厨1卫"), refused?.remindString)
    }

    @Test
    fun uploadStopsWithItsDialogWhenAnotherAccountHoldsTheCustomerId() {
        // bob's task holds customer ID "DUP-7" on the server before alice captures a property with
        // the same ID.
        server.assignTask("bob", "Bob's house", "DUP-7")
        fx.captured("alice_dup", customerId = "DUP-7")
        val home = home()
        val upload = home.item(0, "House alice_dup").findViewById<TextView>(R.id.stv_first)
        assertEquals(app.getString(R.string.app_upload), upload.text.toString())
        upload.performClick()

        // the confirmation shows the property; confirming checks the customer ID on the server
        val confirm = waitFor { home.supportFragmentManager.fragments.filterIsInstance<UploadConfirmDialog>().firstOrNull() }!!
        assertEquals("DUP-7", confirm.customerPropertyId.get())
        confirm.activeAction.execute()

        val refused = waitFor {
            home.supportFragmentManager.fragments.filterIsInstance<MiddleDialog>().firstOrNull()
        }
        assertEquals(app.getString(R.string.homeactivity_exist_house_id), refused?.title?.get())
        // An unrelated started activity is allowed; only a start of UploadingActivity would fail
        // this check.
        assertNull(shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == UploadingActivity::class.java.name })
    }

    @Test
    fun bobUploadsWithHisSecondServiceAndTheTaskLandsInItsBucket() {
        // Logging in as bob makes him the current user, so the capture, the list and the service
        // chooser are his.
        fx.login("bob", "bob123")
        val id = fx.captured("bob_pro")
        val home = home()
        home.item(0, "House bob_pro").findViewById<View>(R.id.stv_first).performClick()
        waitFor { home.supportFragmentManager.fragments.filterIsInstance<UploadConfirmDialog>().firstOrNull() }!!.activeAction.execute()

        // the service chooser lists Standard, Professional
        home.tapRowOfOpenList(1)
        val screen = Robolectric.buildActivity(UploadingActivity::class.java, waitFor { shadowOf(home).nextStartedActivity }).setup().get()
        assertNotNull(waitFor { screen.showSuccessView.get().takeIf { it } })
        // The uploaded archive's key is the property id followed by `<id>_0.zip`.
        assertNotNull(server.`object`("vrhouse-pro", "$id/${id}_0.zip"))
    }

    @Test
    fun continueCaptureOnTwoFloorsOpensPreCheckOnTheChosenFloor() {
        // All permissions are granted up front, so continuing the capture does not stop on the
        // permission screen.
        shadowOf(app).grantPermissions(*PermissionUtil.all)
        val id = fx.captured("alice_floors")
        val property = PropertyDataUtil.readProperty(id)!!
        // A second floor named "2" is added and saved, so the floor chooser has two rows; its id
        // is what the pre-check screen must receive.
        val second = property.createKFFloor("2").id
        PropertyDataUtil.savePropertyInfo(id, property)
        val home = home()
        home.item(0, "House alice_floors").findViewById<View>(R.id.stv_second).performClick()
        // rooms again (not the exterior photos), then the floor
        waitFor { home.supportFragmentManager.findFragmentByTag("BottomRecaptureDialog") as? BottomRecaptureDialog }!!.topCommand.execute()
        // Row index 1 is the second floor, whose id must come through as the "floorId" extra.
        home.tapRowOfOpenList(1)

        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(RouterConstants.getRoute(RouterConstants.PATH_PRECHECKACTIVITY), started?.component?.className)
        assertEquals(second, started?.getStringExtra("floorId"))
    }
}
