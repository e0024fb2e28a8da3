/*
 * Lists requirement type models by name, and tapping anywhere on a row calls clickAction with that
 * row's model.
 */
package com.telveza.vrhouse.aicapture.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.ItemRequirementTypeBinding
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementTypeModel

class RequirementTypeAdapter(
    data: MutableList<CaptureRequirementTypeModel>,
    val clickAction: (item: CaptureRequirementTypeModel) -> Unit
) : BaseQuickAdapter<CaptureRequirementTypeModel, BaseDataBindingHolder<ItemRequirementTypeBinding>>(
    R.layout.item_requirement_type, data
) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemRequirementTypeBinding>,
        item: CaptureRequirementTypeModel
    ) {
        holder.dataBinding?.run {
            // The safe call on tvType means a layout without that view just skips the text.
            tvType?.text = item.name
        }
        (holder.dataBinding)?.root?.setOnClickListener {
            clickAction(item)
        }
    }

}
