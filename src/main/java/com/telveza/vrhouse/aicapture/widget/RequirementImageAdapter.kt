/*
 * Binds a list of image URL strings to thumbnails loaded with Glide, using the default comment
 * image both while loading and on failure; tapping a thumbnail passes that URL to clickAction.
 */
package com.telveza.vrhouse.aicapture.widget

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.ItemRequirementImgBinding

class RequirementImageAdapter(
    data: MutableList<String>,
    val clickAction: (url: String) -> Unit
) : BaseQuickAdapter<String, BaseDataBindingHolder<ItemRequirementImgBinding>>(
    R.layout.item_requirement_img, data
) {
    override fun convert(holder: BaseDataBindingHolder<ItemRequirementImgBinding>, item: String) {
        // A holder without a binding is skipped, leaving the thumbnail unloaded and without a
        // listener.
        holder.dataBinding?.civItemCommentsImg?.run {
            Glide.with(this)
                .load(item)
                .placeholder(R.mipmap.comments_default_img)
                .error(R.mipmap.comments_default_img)
                .into(this)
            // The listener is replaced on each bind, so a recycled view reports the URL of the
            // item it now shows.
            setOnClickListener {
                clickAction(item)
            }
        }
    }

}
