/*
 * Shows ItemMenuViewModel items as item_bottom_menu rows, handing each item to the row's data
 * binding as itemViewModel.
 */
package com.telveza.vrhouse.aicapture.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.ItemBottomMenuBinding

class BottomMenuAdapter(data: MutableList<ItemMenuViewModel>) :
    BaseQuickAdapter<ItemMenuViewModel, BaseDataBindingHolder<ItemBottomMenuBinding>>(R.layout.item_bottom_menu, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemBottomMenuBinding>, item: ItemMenuViewModel) {
        // When the holder has no binding, nothing is set and the row stays unbound.
        holder.dataBinding?.itemViewModel = item
    }
}
