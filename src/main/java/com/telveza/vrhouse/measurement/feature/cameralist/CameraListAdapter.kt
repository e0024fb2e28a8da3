/*
 * Binds each pair to a two-text list row, showing the second value unchanged and turning the first
 * value into a localized brand label.
 */
package com.telveza.vrhouse.measurement.feature.cameralist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveza.vrhouse.measurement.R
import com.ralmedex.stone.utils.Utils

class CameraListAdapter(data: MutableList<Pair<String, String>>) :
    BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_two_text, data) {
    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        // The match is exact, so only these six codes get a brand name, and any other code falls
        // back to the unknown-brand label. Each string is looked up again every time a row binds,
        // through the top activity or, failing that, the app.
        holder.setText(
            R.id.item_two_text_tv1, when (item.first) {
                "THETAYJ" -> Utils.getTopActivityOrApp()
                    .getString(R.string.app_brand_theta_sc)
                "THETAXS" -> Utils.getTopActivityOrApp()
                    .getString(R.string.app_brand_theta_s)
                "THETAYL" -> Utils.getTopActivityOrApp()
                    .getString(R.string.app_brand_theta_v)
                "THETAYN" -> Utils.getTopActivityOrApp()
                    .getString(R.string.app_brand_theta_z1)
                "123KF" -> Utils.getTopActivityOrApp()
                    .getString(R.string.app_brand_xixun)
                "PanoX V2" -> Utils.getTopActivityOrApp()
                    .getString(R.string.app_brand_pi)
                else -> Utils.getTopActivityOrApp()
                    .getString(R.string.app_brand_unknow)
            }
        )
        holder.setText(R.id.item_two_text_tv2, item.second)
    }
}
