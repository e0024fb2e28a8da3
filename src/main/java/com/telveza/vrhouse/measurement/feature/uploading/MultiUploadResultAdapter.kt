/*
 * Shows one row per entry of the given list, inflating ItemUploadResultBinding per holder and
 * giving each row its view model on bind. The list is held by reference, so the adapter must be
 * notified after it changes.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telveza.vrhouse.measurement.databinding.ItemUploadResultBinding

/**
 * The rows of the multi-upload result, bound to their ItemUploadResultViewModel.
 */
class MultiUploadResultAdapter(private val items: ArrayList<ItemUploadResultViewModel>) :
    RecyclerView.Adapter<MultiUploadResultAdapter.Holder>() {

    class Holder(val binding: ItemUploadResultBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemUploadResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.viewModel = items[position]
        /**
         * Runs the binding at once so a recycled row never briefly shows the texts of the item it
         * held before.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size
}
