/*
 * Shows each SSID as an item_wifi row. The binding's setName puts it into the row text on the next
 * rebind.
 */
package com.telveza.vrhouse.measurement.feature.dialog.wifi

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.ItemWifiBinding

class WifiListAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemWifiBinding>>(R.layout.item_wifi, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemWifiBinding>, item: String) {
        holder.dataBinding?.name = item
    }
}
