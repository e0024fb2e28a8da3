/*
 * Binds requirement comments to rows that show the type name, a date, the comment text and an
 * inner list of attachment images. Each bind gives the inner list a new RequirementImageAdapter,
 * which forwards image taps to the same clickAction. ItemDecoration applies fixed pixel offsets
 * around each inner item.
 */
package com.telveza.vrhouse.aicapture.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.ItemRequirementBinding
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementModel
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.utc2Local

class RequirementsAdapter(
    data: MutableList<CaptureRequirementModel>,
    val clickAction: (url: String) -> Unit
) : BaseQuickAdapter<CaptureRequirementModel, BaseDataBindingHolder<ItemRequirementBinding>>(
    R.layout.item_requirement, data
) {
    override fun convert(holder: BaseDataBindingHolder<ItemRequirementBinding>, item: CaptureRequirementModel) {
        // A new adapter is made on every bind, so the inner list never shows images left from the
        // item this holder displayed before.
        val adapter = RequirementImageAdapter(mutableListOf(), clickAction)
        holder.dataBinding?.run {
            rvCommentsImg.adapter = adapter
            // Turning off nested scrolling stops the inner list from taking scroll gestures meant
            // for the outer list.
            rvCommentsImg.isNestedScrollingEnabled = false
            // Recycled holders keep their decorations; add the spacing only once
            if (rvCommentsImg.itemDecorationCount == 0) {
                // The arguments are top, bottom, left and right, so only the right side gets 8dp,
                // which spaces the images apart.
                rvCommentsImg.addItemDecoration(
                    ItemDecoration(
                        UIUtils.dp2px(0f),
                        UIUtils.dp2px(0f),
                        UIUtils.dp2px(0f),
                        UIUtils.dp2px(8f)
                    )
                )
            }
            // The attachments are copied into a new mutable list for setList, so the adapter does
            // not hold the model's own list.
            adapter.setList(item.userCommentsAttachment.toMutableList())
            // The inner list is hidden when there are no attachments, so an empty list takes up no
            // space in the row.
            rvCommentsImg.visibility = if (item.userCommentsAttachment.isEmpty()) View.GONE else View.VISIBLE
            tvCommentsType.text = item.typeName
            // The T separator is replaced with a space before utc2Local formats the time with the
            // pattern yyyy-MM-dd.
            tvCommentsDate.text = item.createTime.replace("T", " ").utc2Local("yyyy-MM-dd")
            tvContent.text = item.userComments
        }
    }

    /**
     * Sets the same pixel offsets on every child; the constructor order (top, bottom, left, right)
     * differs from the order in which Rect's fields are assigned.
     */
    class ItemDecoration(
        val paddingTop: Int,
        val paddingBottom: Int,
        val paddingLeft: Int,
        val paddingRight: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The superclass call clears outRect, and then all four sides are overwritten.
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = paddingTop
            outRect.right = paddingRight
            outRect.left = paddingLeft
            outRect.bottom = paddingBottom
        }
    }
}
