/*
 * Shows house types in the item_direction layout, one row each, passing each entry's name into the
 * binding.
 */
package com.telveza.vrhouse.measurement.feature.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.entity.HouseTypeBean
import com.telveza.vrhouse.measurement.databinding.ItemDirectionBinding

class HouseTypeAdapter(data: MutableList<HouseTypeBean>) :
    BaseQuickAdapter<HouseTypeBean, BaseDataBindingHolder<ItemDirectionBinding>>(
        R.layout.item_direction,
        data
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemDirectionBinding>, item: HouseTypeBean) {
        // The value goes into a data-binding variable, so the layout's own expressions decide how
        // the name is displayed.
        holder.dataBinding?.name = item.name
    }
}
