/*
 * Shows room type names as item_room_type rows. The adapter works on a mutable copy, so later
 * changes to the given list do not reach it.
 */
package com.telveza.vrhouse.aicapture.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.ItemRoomTypeBinding

class RoomTypeListAdapter(data: List<ItemRoomTypeViewModel>) :
    BaseQuickAdapter<ItemRoomTypeViewModel, BaseDataBindingHolder<ItemRoomTypeBinding>>(R.layout.item_room_type, data.toMutableList()) {
    override fun convert(holder: BaseDataBindingHolder<ItemRoomTypeBinding>, item: ItemRoomTypeViewModel) {
        holder.dataBinding?.itemViewModel = item
    }
}
