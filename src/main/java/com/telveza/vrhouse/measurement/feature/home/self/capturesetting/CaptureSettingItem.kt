package com.telveza.vrhouse.measurement.feature.home.self.capturesetting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telveza.vrhouse.measurement.databinding.ItemCaptureSettingBinding

/**
 * A settings row: its android:text as the title and an icon (a switch or an arrow) at the end.
 */
class CaptureSettingItem(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    val binding: ItemCaptureSettingBinding = ItemCaptureSettingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.text))
        binding.tvName.text = ta.getText(0)
        ta.recycle()
    }
}
