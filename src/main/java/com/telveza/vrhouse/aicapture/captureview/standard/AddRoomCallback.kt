/*
 * Handles the two result codes of a room-picking action in the capture screen. Code 0 with an
 * empty string opens a text-input dialog, and its confirmation goes to AddRoomInputCallback, which
 * reaches the activity through this object's activity field. Code 0 with a name registers a new
 * numbered room in the activity's roomMap and makes it the current room. Code -1 opens the room
 * list dialog, and its selection goes to the activity's roomSelectParamCommand.
 */
package com.telveza.vrhouse.aicapture.captureview.standard

import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.widget.ItemRoomViewModel
import com.telveza.widget.middle.MiddleDialog
import com.telveza.widget.showCardToast
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand

/**
 * The activity property is public so AddRoomInputCallback can read roomMap and currentRoomName
 * through it.
 */
internal class AddRoomCallback(val activity: PropertyCaptureActivity) :
    Action1<Pair<Int, String>> {
    override fun call(t: Pair<Int, String>?) {
        // A null argument throws here, and result codes other than 0 and -1 do nothing.
        when (t!!.first) {
            0 -> {
                if (t.second.isEmpty()) {
                    val mDialogQuit = MiddleDialog.instance(MiddleDialog.DialogType.WITH_INPUT)
                    mDialogQuit.title.set(activity.getString(R.string.app_add_room))
                    mDialogQuit.middleHint.set(activity.getString(R.string.app_please_input_room_name))
                    mDialogQuit.activeText.set(activity.getString(R.string.app_active_confirm))
                    mDialogQuit.inactiveText.set(activity.getString(R.string.app_cancel))
                    mDialogQuit.toShow(
                        activity.supportFragmentManager,
                        ParamCommand(AddRoomInputCallback(this))
                    )
                } else {
                    val name = t.second
                    val matchNames = ArrayList<String>()
                    for (it in activity.roomMap.keys) {
                        if (it.contains(name)) {
                            matchNames.add(it)
                        }
                    }
                    // The new number is one more than the highest numeric suffix found and is
                    // never below 2. For example, keys Bedroom, Bedroom2 and Bedroom5 with the
                    // name Bedroom give Bedroom6, and with no numbered match the result is
                    // Bedroom2.
                    var postfix = 2
                    for (it in matchNames) {
                        try {
                            // Removing every occurrence of the name leaves only the suffix. A key
                            // equal to the name leaves a blank string and is skipped, while a key
                            // like Master Bedroom leaves text that fails toInt and is ignored.
                            val roomName = it.replace(name, "")
                            if (roomName.isBlank()) {
                                continue
                            }
                            val parsePostfix = roomName.toInt()
                            if (parsePostfix >= postfix) {
                                postfix = parsePostfix + 1
                            }
                        } catch (e: Exception) {
                            // suffix is not a number; skip it
                        }
                    }
                    // The room type is looked up in constRoomTypesMap under the unnumbered name,
                    // and falls back to default.
                    activity.roomMap[name + postfix] =
                        activity.constRoomTypesMap[name] ?: "default"
                    activity.currentRoomName.set(t.second + postfix)
                    // Names containing exterior, Exterior or the Chinese term tested here show a
                    // reminder toast after the room becomes current.
                    if(activity.currentRoomName.get()?.contains("exterior") == true ||
                        activity.currentRoomName.get()?.contains("Exterior") == true
                        ||activity.currentRoomName.get()?.contains("外景") == true
                    ){
                        showCardToast(activity.getString(R.string.waijing_capture_remind), R.drawable.waijing)
                    }
                }
            }
            -1 -> {
                // Only the entries that getShowRoomMap returns for roomMap are listed, each
                // wrapped as an ItemRoomViewModel of its key and value.
                val roomList = activity.ownViewModel.getShowRoomMap(activity.roomMap).map {
                    ItemRoomViewModel(it.key,it.value)
                }.toMutableList()
                // The text of the current-room label is passed to the dialog together with the
                // room list.
                DlgManager.openRoomList(activity,roomList,activity.mBinding?.captureDrawerMain?.captureCurrentRoom?.text.toString(),true,null,activity.roomSelectParamCommand)

            }
        }
    }
}
