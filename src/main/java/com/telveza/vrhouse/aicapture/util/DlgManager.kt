/*
 * Builds and shows the app's choice and confirm dialogs from an activity: bottom sheets that list
 * rooms, room types, delay times, floors or menu actions, a wheel picker, and centered one- or
 * two-button prompts. Most list dialogs follow the same steps. Each inflates
 * R.layout.recycler_list and finds its RecyclerView, then creates a BottomDialog and sets its
 * title and optional active action. It then attaches a LinearLayoutManager and an adapter whose
 * item clicks go to a listener holding both the caller's ParamCommand and the dialog, and shows
 * the dialog through supportFragmentManager. Results reach the caller only through the
 * ParamCommand or lambdas it passes in, mostly as a Pair of an Int and a String.
 */
package com.telveza.vrhouse.aicapture.util

import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.datamodel.ChangeFloorBean
import com.telveza.vrhouse.aicapture.widget.BottomMenuAdapter
import com.telveza.vrhouse.aicapture.widget.DelayTimeListAdapter
import com.telveza.vrhouse.aicapture.widget.FloorListAdapter
import com.telveza.vrhouse.aicapture.widget.InstaCaptureSettingDialog
import com.telveza.vrhouse.aicapture.widget.ItemDelayTimeViewModel
import com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel
import com.telveza.vrhouse.aicapture.widget.ItemMenuViewModel
import com.telveza.vrhouse.aicapture.widget.ItemRoomTypeViewModel
import com.telveza.vrhouse.aicapture.widget.ItemRoomViewModel
import com.telveza.vrhouse.aicapture.widget.RequirementsDialog
import com.telveza.vrhouse.aicapture.widget.ReviewPictureDialog
import com.telveza.vrhouse.aicapture.widget.RoomListAdapter
import com.telveza.vrhouse.aicapture.widget.RoomTypeListAdapter
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementModel
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementTypeModel
import com.telveza.widget.bottom.BottomDialog
import com.telveza.widget.middle.MiddleDialog
import com.telveza.widget.wheel.FloorLayout
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.UIUtils
import kotlin.Pair

/**
 * Keeps no state between calls apart from the FLOOR_LIST constant. Every open method gets a new
 * dialog object per call, and nothing is cached or reused here.
 */
object DlgManager {

    /**
     * Fragment tag for the floor list that reuses a caller-supplied adapter. The other floor list
     * overload and most other dialogs here are shown with no tag.
     */
    val FLOOR_LIST = "FLOOR_LIST"

    /**
     * Lists rooms and passes selectedName to the adapter as the current room. When hasActive is
     * true, an add-room action with a plus icon is added and wired to the same resultCommand as
     * row clicks, so one command receives both kinds of result. titleStr defaults to the room list
     * title and may be null.
     */
    fun openRoomList(context: FragmentActivity, data: List<ItemRoomViewModel>, selectedName: String, hasActive: Boolean,
                     titleStr: String? = UIUtils.getString(R.string.app_dlg_room_list_title),
                     resultCommand: ParamCommand<Pair<Int, String>>) {
        val rootView = View.inflate(context, R.layout.recycler_list, null)
        val rvShow: RecyclerView = rootView.findViewById(R.id.rv_show)

        val dialog = BottomDialog.instance()
        dialog.title.set(titleStr)
        if (hasActive) {
            dialog.activeStartDrawable.set(R.mipmap.ic_bottom_add)
            dialog.setActive(context.getString(R.string.app_add_room), resultCommand)
        }
        rvShow.layoutManager = LinearLayoutManager(context)
        val adapter = RoomListAdapter(data, selectedName)
        adapter.setOnItemClickListener(RoomListItemClickListener(resultCommand, dialog))
        rvShow.adapter = adapter
        dialog.toShow(context.supportFragmentManager, rootView)
    }

    /**
     * Room type picker with a custom-room-name action. That action and row clicks both report
     * through resultCommand.
     */
    fun openAddRoomType(context: FragmentActivity, data: List<ItemRoomTypeViewModel>,
                        resultCommand: ParamCommand<Pair<Int, String>>) {
        val rootView = View.inflate(context, R.layout.recycler_list, null)
        val rvShow: RecyclerView = rootView.findViewById(R.id.rv_show)

        val dialog = BottomDialog.instance()
        dialog.title.set(context.getString(R.string.app_select_new_roomtype))
        dialog.setActive(context.getString(R.string.app_custom_room_name), resultCommand)
        dialog.activeStartDrawable.set(R.mipmap.dlg_bottom_edit_little)
        rvShow.layoutManager = LinearLayoutManager(context)
        val adapter = RoomTypeListAdapter(data)
        adapter.setOnItemClickListener(RoomTypeItemClickListener(resultCommand, dialog))
        rvShow.adapter = adapter
        dialog.toShow(context.supportFragmentManager, rootView)
    }

    /**
     * Same as openAddRoomType, but setActive is never called, so no custom-name action is set. Row
     * clicks go through RoomTypeItemClickListener as well.
     */
    fun openAddRoomTypeWithoutCustomName(context: FragmentActivity, data: List<ItemRoomTypeViewModel>,
                        resultCommand: ParamCommand<Pair<Int, String>>) {
        val rootView = View.inflate(context, R.layout.recycler_list, null)
        val rvShow: RecyclerView = rootView.findViewById(R.id.rv_show)

        val dialog = BottomDialog.instance()
        dialog.title.set(context.getString(R.string.app_select_new_roomtype))
        dialog.activeStartDrawable.set(R.mipmap.dlg_bottom_edit_little)
        rvShow.layoutManager = LinearLayoutManager(context)
        val adapter = RoomTypeListAdapter(data)
        adapter.setOnItemClickListener(RoomTypeItemClickListener(resultCommand, dialog))
        rvShow.adapter = adapter
        dialog.toShow(context.supportFragmentManager, rootView)
    }

    /**
     * Offers delay choices as strings chosen by the flags. isMaiTian takes precedence: with it,
     * isXixun swaps the first entry from 3 to 0 and zeroCaptureMode is ignored. Without it,
     * isXixun is ignored and zeroCaptureMode only prepends 0 to the default list. Example:
     * isMaiTian=false, zeroCaptureMode=true gives 0, 2, 5, 10, 15, 30, 60.
     */
    fun openCountDown(context: FragmentActivity, selectedName: String,
                      resultCommand: ParamCommand<Pair<Int, String>>,isMaiTian:Boolean=false,  isXixun:Boolean=false,
                      zeroCaptureMode:Boolean=false) {
        val rootView = View.inflate(context, R.layout.recycler_list, null)
        val rvShow: RecyclerView = rootView.findViewById(R.id.rv_show)

        val dialog = BottomDialog.instance()
        dialog.title.set(context.getString(R.string.app_set_capture_delay_time))
        rvShow.layoutManager = LinearLayoutManager(context)
        val times = if (isMaiTian) {
            if(isXixun){
                mutableListOf("0", "5", "10", "15", "30")
            }else mutableListOf("3", "5", "10", "15", "30")
        } else if(zeroCaptureMode){
            mutableListOf("0", "2", "5", "10", "15", "30", "60")
        }else mutableListOf("2", "5", "10", "15", "30", "60")

        // One row model per delay string, kept in the order of the chosen list. selectedName is
        // handed to the adapter separately and is not checked against these values here.
        val data = times.map { ItemDelayTimeViewModel(it) }.toMutableList()
        val adapter = DelayTimeListAdapter(data, selectedName)
        adapter.setOnItemClickListener(DelayTimeItemClickListener(resultCommand, dialog))
        rvShow.adapter = adapter
        dialog.toShow(context.supportFragmentManager, rootView)
    }

    /**
     * Wraps each ChangeFloorBean in an ItemFloorViewModel and builds a fresh FloorListAdapter,
     * passing it a ParamCommand over FloorListAction. The add-floor action and row clicks both go
     * to resultCommand.
     */
    fun openFloorList(context: FragmentActivity, beans: List<ChangeFloorBean>,
                      resultCommand: ParamCommand<Pair<Int, String>>) {
        val rootView = View.inflate(context, R.layout.recycler_list, null)
        val rvShow: RecyclerView = rootView.findViewById(R.id.rv_show)

        val dialog = BottomDialog.instance()
        dialog.title.set(context.getString(R.string.app_change_floor))
        // The sheet's minimum height is half the screen height, for example 1000 px on a 2000 px
        // tall screen.
        dialog.containerMinHeight = UIUtils.getScreenH() / 2
        dialog.setActive(context.getString(R.string.app_dlg_floor_add), resultCommand)
        rvShow.layoutManager = LinearLayoutManager(context)
        val data = beans.map { ItemFloorViewModel(it) }.toMutableList()
        val adapter = FloorListAdapter(data, ParamCommand(FloorListAction))
        adapter.setOnItemClickListener(FloorItemClickListener(resultCommand, dialog))
        rvShow.adapter = adapter
        dialog.toShow(context.supportFragmentManager, rootView)
    }

    /**
     * Reuses an adapter owned by the caller instead of building one, so no item click listener is
     * attached here. Any row click handling comes from whatever the caller already set on that
     * adapter. The active action uses the literal label "add" and a third argument, false.
     */
    fun openFloorList(context: FragmentActivity, adapter: FloorListAdapter,
                      resultCommand: ParamCommand<Pair<Int, String>>) {
        val rootView = View.inflate(context, R.layout.recycler_list, null)
        val rvShow: RecyclerView = rootView.findViewById(R.id.rv_show)

        val dialog = BottomDialog.instance()
        dialog.title.set(context.getString(R.string.app_change_floor))
        dialog.containerMinHeight = UIUtils.getScreenH() / 2
        dialog.setActive("add", resultCommand, false)
        rvShow.layoutManager = LinearLayoutManager(context)
        rvShow.adapter = adapter
        dialog.toShow(context.supportFragmentManager, rootView, tag = FLOOR_LIST)
    }

    /**
     * Three-entry menu for one floor, with ids 1 rename, 2 check and 3 delete, and showIcon passed
     * to every entry. The listener also gets the floor model, so the result Pair carries an
     * ItemFloorViewModel instead of a String. The dialog is shown with the tag "floor_fun".
     */
    fun openFloorFun(context: FragmentActivity , showIcon : Boolean, data: ItemFloorViewModel,
                      resultCommand: ParamCommand<Pair<Int, ItemFloorViewModel>>) {
        val rootView = View.inflate(context, R.layout.recycler_list, null)
        val rvShow: RecyclerView = rootView.findViewById(R.id.rv_show)

        val dialog = BottomDialog.instance()
        rvShow.layoutManager = LinearLayoutManager(context)
        val models = arrayOf(ItemMenuViewModel(context.getString(R.string.app_dlg_rename_floor), R.mipmap.dlg_menu_edit, 1, showIcon),
                ItemMenuViewModel(context.getString(R.string.app_floor_check), R.mipmap.dlg_menu_viewer, 2, showIcon),
                ItemMenuViewModel(context.getString(R.string.app_delete), R.mipmap.dlg_menu_delete, 3, showIcon))
        val adapter = BottomMenuAdapter(models.toMutableList())
        adapter.setOnItemClickListener(FloorMenuItemClickListener(resultCommand, data, dialog))
        rvShow.adapter = adapter
        dialog.toShow(context.supportFragmentManager, rootView, tag = "floor_fun")
    }

    /**
     * Same three-id menu as openFloorFun (1 rename room, 2 check panorama, 3 delete), but results
     * are Pair<Int, String>, no model is passed to the listener and no tag is used.
     */
    fun openPointFun(context: FragmentActivity, showIcon : Boolean, resultCommand: ParamCommand<Pair<Int, String>>) {
        val rootView = View.inflate(context, R.layout.recycler_list, null)
        val rvShow: RecyclerView = rootView.findViewById(R.id.rv_show)

        val dialog = BottomDialog.instance()
        rvShow.layoutManager = LinearLayoutManager(context)
        val models = arrayOf(ItemMenuViewModel(context.getString(R.string.app_rename_room), R.mipmap.dlg_menu_edit, 1, showIcon),
                ItemMenuViewModel(context.getString(R.string.app_check_panorama), R.mipmap.dlg_menu_viewer, 2, showIcon),
                ItemMenuViewModel(context.getString(R.string.app_delete), R.mipmap.dlg_menu_delete, 3, showIcon))
        val adapter = BottomMenuAdapter(models.toMutableList())
        adapter.setOnItemClickListener(PointMenuItemClickListener(resultCommand, dialog))
        rvShow.adapter = adapter
        dialog.toShow(context.supportFragmentManager, rootView)
    }

    /**
     * Uses the widget_floor_add layout instead of a list. Only the OK button reports a result. Its
     * listener gets the data list, the floor picker, the activity, the command and the dialog.
     */
    fun openFloorAdd(context: FragmentActivity, data: List<String>,
                     resultCommand: ParamCommand<Pair<Int, String>>) {
        val rootView = View.inflate(context, R.layout.widget_floor_add, null)
        val dialog = BottomDialog.instance()
        val floorPicker: FloorLayout = rootView.findViewById(R.id.floor_picker)
        // The picker is given exactly two ground labels, taken from the app_dishang and app_dixia
        // strings, in that order.
        floorPicker.setGrounds(mutableListOf(context.getString(R.string.app_dishang), context.getString(R.string.app_dixia)))
        val stvOk: SuperTextView = rootView.findViewById(R.id.stv_ok)
        stvOk.setOnClickListener(FloorAddClickListener(data, floorPicker, context, resultCommand, dialog))
        dialog.toShow(context.supportFragmentManager, rootView)
    }

    /** One wheel over data; confirming gives (0, (index, text)) of the shown entry. */
    fun showSingleWheel(context: FragmentActivity, data: List<String>, selected: Int, titleStr: String?,
                        resultCommand: ParamCommand<Pair<Int, Pair<Int, String>>>) {
        val picker = NumberPicker(context)
        picker.minValue = 0
        // With empty data the range must still be valid, so maxValue is clamped to 0 instead of
        // -1.
        picker.maxValue = (data.size - 1).coerceAtLeast(0)
        // displayedValues is set only when there are labels. With empty data the picker keeps its
        // plain numeric display.
        if (data.isNotEmpty()) picker.displayedValues = data.toTypedArray()
        // Keeps the start position inside the range: with three entries, selected 5 becomes 2 and
        // -1 becomes 0.
        picker.value = selected.coerceIn(0, picker.maxValue)
        val dialog = BottomDialog.instance()
        dialog.title.set(titleStr ?: "")
        // picker.value is read when confirm is pressed, so the reported entry is where the wheel
        // stands at that moment. With empty data, confirm reports nothing.
        dialog.setActive(context.getString(R.string.app_active_confirm), ParamCommand {
            if (data.isNotEmpty()) resultCommand.execute(Pair(0, Pair(picker.value, data[picker.value])))
        })
        // The NumberPicker itself is the dialog content, and no layout is inflated.
        dialog.toShow(context.supportFragmentManager, picker)
    }

    /**
     * Two-button prompt that shows text as the title, with restart-camera and cancel-to-capture
     * button labels. Unlike the other middle dialogs here, instance() is given a second argument,
     * false. Button results reach resultCommand through toShow.
     */
    fun openRestartCamera(context: FragmentActivity, text: String, resultCommand: ParamCommand<Pair<Int, String>>) {
        val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON, false)
        dialog.activeText.set(context.getString(R.string.app_confirm_restart_camera))
        dialog.inactiveText.set(context.getString(R.string.app_cancel_to_capture))
        dialog.title.set(text)
        dialog.toShow(context.supportFragmentManager, resultCommand)
    }
    /**
     * Single confirm button with text as the title. The chosen button reaches resultCommand
     * through toShow.
     */
    fun openOneButton(context: FragmentActivity, text: String, resultCommand: ParamCommand<Pair<Int, String>>) {
        val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_ONE_BUTTON)
        dialog.activeText.set(context.getString(R.string.app_active_confirm))
        dialog.title.set(text)
        dialog.toShow(context.supportFragmentManager, resultCommand)
    }
    /**
     * Puts text in the body (middleText) while the title is fixed to the take-error string. This
     * is the reverse of openOneButton, which uses text as the title.
     */
    fun openOneButtonTextAlignLeft(context: FragmentActivity, text: String, resultCommand: ParamCommand<Pair<Int, String>>) {
        val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_ONE_BUTTON)
        dialog.activeText.set(context.getString(R.string.app_active_confirm))
        dialog.middleText.set(text)
        dialog.title.set(context.getString(R.string.app_take_error))
        dialog.toShow(context.supportFragmentManager, resultCommand)
    }
    /**
     * Confirm and cancel buttons with text as the title, and both outcomes go to resultCommand.
     */
    fun openTwoButton(context: FragmentActivity, text: String, resultCommand: ParamCommand<Pair<Int, String>>) {
        val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
        dialog.activeText.set(context.getString(R.string.app_active_confirm))
        dialog.inactiveText.set(context.getString(R.string.app_cancel))
        dialog.title.set(text)
        dialog.toShow(context.supportFragmentManager, resultCommand)
    }

    /**
     * Shows the picture given by urlPicture and returns no result to the caller.
     */
    fun openCheckPicture(context: FragmentActivity, urlPicture: String) {
        val dialog = ReviewPictureDialog(context)
        dialog.toShow(context.supportFragmentManager, urlPicture)
    }

    /**
     * The defaults 0 and 1 are forwarded unchanged as the starting montage and exposure values.
     * The result comes back as Pair<Int, Int>, and the dialog is shown with the tag "insta360".
     */
    fun openInsta360CaptureSetting(context: FragmentActivity,
                                   resultCommand: ParamCommand<Pair<Int, Int>>,
                                   initMontage: Int = 0,
                                   initExposure: Int = 1) {
        InstaCaptureSettingDialog(initMontage, initExposure).toShow(context, "insta360", resultCommand)
    }

    /**
     * Takes an AppCompatActivity rather than a FragmentActivity. Results come back through two
     * lambdas instead of a ParamCommand: one receives the tapped requirement model, the other an
     * image string.
     */
    fun openCommentDialog(context: AppCompatActivity, requirementData: List<CaptureRequirementModel>, typeData: List<CaptureRequirementTypeModel>,
                          clickAction: (CaptureRequirementModel)->Unit,
                          clickImgAction: (img: String)->Unit) {
        RequirementsDialog(requirementData, typeData, context, clickAction, clickImgAction).toShow(context, "RequirementsDialog")
    }

}
