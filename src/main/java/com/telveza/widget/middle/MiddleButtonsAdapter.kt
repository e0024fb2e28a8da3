package com.telveza.widget.middle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveza.widget.R

/**
 * The buttons of a WITH_MORE_BUTTON middle dialog, one per text.
 */
class MiddleButtonsAdapter(btns: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_middle_button, btns.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.stv_btn, item)
    }
}
