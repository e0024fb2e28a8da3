/*
 * Shows ItemRoomViewModel rows as item_room from a mutable copy of the given list and marks each
 * room whose name equals selectedName.
 */
package com.telveza.vrhouse.aicapture.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.ItemRoomBinding

class RoomListAdapter(data: List<ItemRoomViewModel>, private val selectedName: String) :
    BaseQuickAdapter<ItemRoomViewModel, BaseDataBindingHolder<ItemRoomBinding>>(R.layout.item_room, data.toMutableList()) {
    override fun convert(holder: BaseDataBindingHolder<ItemRoomBinding>, item: ItemRoomViewModel) {
        holder.dataBinding?.itemViewModel = item
        // Matches by name only, so every row with that name is marked.
        holder.dataBinding?.selected = item.name == selectedName
    }
}
