/*
 * Shows each facing pair as an item_direction row. Only the name is displayed, and the degree
 * value stays with the item.
 */
package com.telveza.vrhouse.measurement.feature.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.ItemDirectionBinding

/** Door facings (degrees to name) as a list to pick from. */
class OrientationAdapter(data: MutableList<Pair<Int, String>>) :
    BaseQuickAdapter<Pair<Int, String>, BaseDataBindingHolder<ItemDirectionBinding>>(R.layout.item_direction, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemDirectionBinding>, item: Pair<Int, String>) {
        // Nothing is set when the holder has no data binding.
        holder.dataBinding?.name = item.second
    }
}
