/*
 * Lists floors by name. Tapping a name selects that floor, sends (0, floor) and redraws. Tapping
 * the icon sends (1, floor). Only the selected floor is drawn in the highlight colour, and its
 * icon is shown only while allowEdit is true.
 */
package com.telveza.vrhouse.measurement.feature.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.ItemEditPropertyFloorBinding
import com.telveza.vrhouse.propertydatamodel.model.FloorModel
import com.ralmedex.stone.action.ParamCommand

class EditPropertyInfoFloorAdapter(data: MutableList<FloorModel>) :
    BaseQuickAdapter<FloorModel, BaseDataBindingHolder<ItemEditPropertyFloorBinding>>(
        R.layout.item_edit_property_floor,
        data
    ) {
    /**
     * The first value in the pair tells the receiver which view was tapped: 0 for the name, 1 for
     * the icon.
     */
    var paramCommand: ParamCommand<Pair<Int, FloorModel>>? = null
    var select: FloorModel? = null
    var allowEdit = true
    override fun convert(
        holder: BaseDataBindingHolder<ItemEditPropertyFloorBinding>,
        item: FloorModel
    ) {
        holder.dataBinding?.tvFloorName?.text = item.name
        holder.dataBinding?.tvFloorName?.setOnClickListener {
            select = item
            paramCommand?.execute(Pair(0, item))
            // The command runs before the redraw, so it already sees the new selection.
            notifyDataSetChanged()
        }
        holder.dataBinding?.ivFloorName?.setOnClickListener {
            paramCommand?.execute(Pair(1, item))
        }

        // allowEdit is read only at bind time, so changing it takes effect after the rows are
        // refreshed.
        holder.dataBinding?.ivFloorName?.isVisible = select == item && allowEdit
        holder.dataBinding?.tvFloorName?.setTextColor(Color.parseColor(if (select == item) "#FF2BC689" else "#FF111115"))
    }
}
