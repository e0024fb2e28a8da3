/*
 * Data-binding adapter that lets layouts assign a RotaryView's AddPointMode commands.
 */
package com.telveza.vrhouse.aicapture.widget

import androidx.databinding.BindingAdapter
import com.telveza.vrhouse.aicapture.measureview.AddPointMode
import com.telveza.vrhouse.aicapture.widget.rotary.RotaryView
import com.ralmedex.stone.action.ParamCommand

/**
 * With requireAll = false, an attribute a layout leaves out arrives as null and clears that
 * command.
 */
@BindingAdapter("statusChange", "onClick", requireAll = false)
fun RotaryView.setClick(
    statusChange: ParamCommand<AddPointMode>?,
    click: ParamCommand<AddPointMode>?
) {
    statusChangeParamCommand = statusChange
    clickCommand = click
}
