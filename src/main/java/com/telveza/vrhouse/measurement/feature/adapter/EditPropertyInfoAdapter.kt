/*
 * Binds capture points as panorama thumbnails with the room name, a selection background and a
 * deleted label. Tapping a thumbnail makes it the only selection, redraws every row and hands the
 * item to paramCommand. The owner sets the public pid and select; pid must be set before rows
 * bind, because each image path is built from it.
 */
package com.telveza.vrhouse.measurement.feature.adapter

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.ItemPropertyEditBinding
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.ralmedex.stone.action.ParamCommand

class EditPropertyInfoAdapter(
    data: MutableList<ShowCapturePointWithDelete>,
    private val paramCommand: ParamCommand<ShowCapturePointWithDelete>
) :
    BaseQuickAdapter<ShowCapturePointWithDelete, BaseDataBindingHolder<ItemPropertyEditBinding>>(
        R.layout.item_property_edit,
        data
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemPropertyEditBinding>,
        item: ShowCapturePointWithDelete
    ) {
        holder.dataBinding?.civProperty?.apply {
            Glide.with(context)
                .load(
                    PropertyDataUtil.getPanoramaImagesPath(pid) + item.room.panoramaImages.first().fileName
                )
                .apply(RequestOptions().centerCrop())
                .into(this)
        }
        // This is data-class equality, so two different points with the same room, flag and floor
        // id would both show as selected.
        holder.dataBinding?.viewBackground?.isVisible = select == item
        holder.dataBinding?.tvProperty?.text = item.room.name
        holder.dataBinding?.civProperty?.setOnClickListener {
            select = item
            // A full redraw is needed so that the previously selected row hides its background.
            notifyDataSetChanged()
            paramCommand.execute(item) //返回单个选择图片
        }
        holder.dataBinding?.tvHasDelete?.isVisible = item.hasDeleted
    }

    var select: ShowCapturePointWithDelete? = null
    var pid: String = ""
}
