// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library, not served): a RecyclerView
// adapter over a list, one layout per row, rows filled by convert(), row clicks to a listener.
// The holder class is the adapter's second type argument, built with its (View) constructor.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    private var onItemClickListener: OnItemClickListener? = null
    private var recyclerViewOrNull: RecyclerView? = null

    val recyclerView: RecyclerView
        get() = recyclerViewOrNull ?: throw IllegalStateException("adapter is not attached to a RecyclerView")

    val context: Context
        get() = recyclerView.context

    protected abstract fun convert(holder: VH, item: T)

    private var emptyView: View? = null

    /** Shown as the only row while the list is empty. */
    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    private fun showsEmpty() = data.isEmpty() && emptyView != null

    override fun getItemCount(): Int = if (showsEmpty()) 1 else data.size

    override fun getItemViewType(position: Int): Int = if (showsEmpty()) EMPTY_VIEW else 0

    open fun getItem(position: Int): T = data[position]

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The empty view itself becomes the row, taken out of any earlier parent;
        // BaseRecyclerViewAdapterHelper instead puts it inside a FrameLayout of its own.
        if (viewType == EMPTY_VIEW) {
            val empty = emptyView!!
            (empty.parent as? ViewGroup)?.removeView(empty)
            return BaseViewHolder(empty) as VH
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = createBaseViewHolder(view)
        view.setOnClickListener { v ->
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // The position goes to the listener unchanged because this stub has no header
                // rows; the library subtracts its header count first.
                onItemClickListener?.onItemClick(this, v, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (showsEmpty()) return
        convert(holder, getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewOrNull = null
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        var type: Class<*>? = javaClass
        var holderClass: Class<*> = BaseViewHolder::class.java
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseQuickAdapter::class.java) {
                when (val arg = superType.actualTypeArguments[1]) {
                    is Class<*> -> holderClass = arg
                    is ParameterizedType -> holderClass = arg.rawType as Class<*>
                }
                break
            }
            type = type.superclass
        }
        return holderClass.getConstructor(View::class.java).newInstance(view) as VH
    }

    /** Replaces the list with this one (the same instance), or an empty one for null. */
    open fun setNewInstance(list: MutableList<T>?) {
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    /** Copies these items into the adapter's list. */
    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            list?.let { data.addAll(it) }
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    companion object {
        const val EMPTY_VIEW = 0x10000555
    }
}
