/*
 * Shows each menu string as one item_menu_text row by setting the binding's content.
 */
package com.telveza.vrhouse.measurement.feature.dialog.housemenu

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.ItemMenuTextBinding

class HouseMenuAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemMenuTextBinding>>(R.layout.item_menu_text, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemMenuTextBinding>, item: String) {
        // Nothing is set when the holder has no data binding.
        holder.dataBinding?.content = item
    }
}
