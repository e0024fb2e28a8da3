/*
 * Handles a room-name result. Code 0 with a name renames directly, while code 0 with an empty name
 * opens an input dialog for a new room. A typed name is added to the shared room map with the
 * value "default" if absent and then used to rename; blank input only shows a toast.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.telveza.vrhouse.measurement.R
import com.telveza.widget.ColorOfViewUnderToast
import com.telveza.widget.middle.MiddleDialog
import com.telveza.widget.shortToast
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.ParamCommand

class EditNameAction(
        private val act: EditPropertyInfoActivity,
        private val activity: EditPropertyInfoActivity,
        private val roomMap: MutableMap<String, String>
    ) : Action1<Pair<Int, String>> {
        override fun call(pair: Pair<Int, String>) {
            if (pair.first == 0) {
                // Only an empty string opens the dialog; a whitespace-only name is passed straight
                // to changeRoomName.
                if (pair.second.isEmpty()) {
                    MiddleDialog.instance(MiddleDialog.DialogType.WITH_INPUT).apply {
                        title.set(act.getString(R.string.app_add_room))
                        middleHint.set(act.getString(R.string.app_please_input_room_name))
                        activeText.set(act.getString(R.string.app_active_confirm))
                        inactiveText.set(act.getString(R.string.app_cancel))
                    }
                        .toShow(act.supportFragmentManager, ParamCommand(Action1<Pair<Int, String>> {
                            if (it.first == 0) {
                                if (it.second.isBlank()) {
                                    act.getString(R.string.app_toast_name_empty)
                                        .shortToast(ColorOfViewUnderToast.BLACK, 0.2)
                                } else {
                                    // An existing entry keeps its value; only new names get
                                    // "default".
                                    if (!roomMap.keys.contains(it.second)) {
                                        roomMap[it.second] = "default"
                                    }
                                    activity.changeRoomName(it.second)
                                }
                            }
                        }))
                } else {
                    activity.changeRoomName(pair.second)
                }
            }
        }

    }
