/*
 * Binds each ItemFloorViewModel, together with the adapter itself, into an item_floor row. Through
 * the adapter variable, the row layout can read showDrawable and showRoomSize and can call
 * callResult. callResult hands the item to paramCommand.
 */
package com.telveza.vrhouse.aicapture.widget

import androidx.databinding.ObservableField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.ItemFloorBinding
import com.ralmedex.stone.action.ParamCommand

class FloorListAdapter(
    data: MutableList<ItemFloorViewModel>,
    private val paramCommand: ParamCommand<ItemFloorViewModel>,
) : BaseQuickAdapter<ItemFloorViewModel, BaseDataBindingHolder<ItemFloorBinding>>(
    R.layout.item_floor,
    data
) {
    /**
     * One instance for the whole adapter, so these flags can be observed by every bound row.
     */
    val showDrawable = ObservableField(true)
    val showRoomSize = ObservableField(true)
    override fun convert(holder: BaseDataBindingHolder<ItemFloorBinding>, item: ItemFloorViewModel) {
        holder.dataBinding?.itemViewModel = item
        holder.dataBinding?.adapter = this@FloorListAdapter
    }

    /**
     * Only forwards the item to the command passed to the constructor.
     */
    fun callResult(item: ItemFloorViewModel) {
        paramCommand.execute(item)
    }
}
