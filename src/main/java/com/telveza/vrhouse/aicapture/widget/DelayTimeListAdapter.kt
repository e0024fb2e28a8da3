/*
 * Shows ItemDelayTimeViewModel rows as item_delay_time and marks a row as selected when its text
 * equals the selectedName given at construction.
 */
package com.telveza.vrhouse.aicapture.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.ItemDelayTimeBinding

class DelayTimeListAdapter(data: MutableList<ItemDelayTimeViewModel>, private val selectedName: String) :
    BaseQuickAdapter<ItemDelayTimeViewModel, BaseDataBindingHolder<ItemDelayTimeBinding>>(R.layout.item_delay_time, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemDelayTimeBinding>, item: ItemDelayTimeViewModel) {
        holder.dataBinding?.itemViewModel = item
        // Matches by text, so duplicate texts are all marked; the selection never changes for this
        // adapter.
        holder.dataBinding?.selected = item.text == selectedName
    }
}
