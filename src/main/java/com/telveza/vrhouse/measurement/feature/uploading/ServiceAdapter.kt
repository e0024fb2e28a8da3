/*
 * Lists the user's services, one row each showing serviceName in tv_service_name; the adapter
 * keeps its own mutable copy of the list.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.entity.KFService

/**
 * The user's services to upload with, one row each.
 */
class ServiceAdapter(data: List<KFService>) :
    BaseQuickAdapter<KFService, BaseViewHolder>(R.layout.item_service, data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: KFService) {
        holder.setText(R.id.tv_service_name, item.serviceName)
    }
}
