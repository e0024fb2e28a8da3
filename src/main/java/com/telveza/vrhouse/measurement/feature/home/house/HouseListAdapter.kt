/*
 * Binds each ItemPropertyViewModel to an item_house data-binding row, and every row gets the same
 * PropertyHandle to handle its clicks.
 */
package com.telveza.vrhouse.measurement.feature.home.house

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.ItemHouseBinding
import com.telveza.vrhouse.measurement.utils.PropertyHandle

/**
 * The properties of one home tab (item_house); item clicks go to the handle.
 */
class HouseListAdapter(private val handle: PropertyHandle, data: MutableList<ItemPropertyViewModel>) :
    BaseQuickAdapter<ItemPropertyViewModel, BaseDataBindingHolder<ItemHouseBinding>>(R.layout.item_house, data) {
    /**
     * Sets the handle and the item on the row's binding and runs executePendingBindings, so a
     * recycled row shows the new item at once; a holder without a binding is skipped.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemHouseBinding>, item: ItemPropertyViewModel) {
        holder.dataBinding?.apply {
            clickPropertyHandle = handle
            itemViewModel = item
            executePendingBindings()
        }
    }
}
