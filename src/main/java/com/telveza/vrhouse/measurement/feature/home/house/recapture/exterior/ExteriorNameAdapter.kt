/*
 * Binds a list of string pairs into rows that each show the pair's second value, with a check icon
 * visible only on the pair held in select. Tapping a row makes its pair the selection and redraws
 * the whole list, so the previous row's check is cleared.
 */
package com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.ItemExteriorBinding

class ExteriorNameAdapter(data : MutableList<Pair<String, String>>):
    BaseQuickAdapter<Pair<String, String>, BaseDataBindingHolder<ItemExteriorBinding>>
        (R.layout.item_exterior,data){
    var select : Pair<String, String> = Pair("","")

    override fun convert(
        holder: BaseDataBindingHolder<ItemExteriorBinding>, item: Pair<String, String>
    ) {
        holder.dataBinding?.tvExteriorName?.text = item.second
        // Selection is matched by pair equality, so two equal pairs in the list both show the
        // check.
        holder.dataBinding?.ivSelectExterior?.isVisible = select == item
        holder.dataBinding?.root?.setOnClickListener {
            select = item
            notifyDataSetChanged()
        }
    }

}
