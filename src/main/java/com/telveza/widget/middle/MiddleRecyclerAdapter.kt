/*
 * Shows a list of reminder strings, one row each, through BaseQuickAdapter with the
 * item_need_remind row layout. The given list is copied into a new mutable list that the adapter
 * owns.
 */
package com.telveza.widget.middle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveza.widget.R
import com.telveza.widget.databinding.ItemNeedRemindBinding

/**
 * The reminder lines of a RECYCLERVIEW middle dialog.
 */
class MiddleRecyclerAdapter(reminds: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_need_remind, reminds.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Binds the row view again on every call and sets the text of tvRemind.
        ItemNeedRemindBinding.bind(holder.itemView).tvRemind.text = item
    }
}
