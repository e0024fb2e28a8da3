/*
 * Shows a list of strings, one per row of the item layout, as the text of the height view.
 */
package com.telveza.vrhouse.measurement.feature.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.ItemCameraheightBinding

class CameraHeightAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemCameraheightBinding>>(
        R.layout.item_cameraheight,
        data
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemCameraheightBinding>, item: String) {
        // If the binding is missing, the row stays unchanged.
        holder.dataBinding?.tvHeight?.text = item
    }
}
