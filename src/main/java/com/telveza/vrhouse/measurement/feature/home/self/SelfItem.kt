/*
 * A custom row view that reads its title, icon, subtext and arrow flag from XML attributes and
 * applies them to an inflated ItemSelfBinding.
 */
package com.telveza.vrhouse.measurement.feature.home.self

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.ItemSelfBinding

class SelfItem(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

	var binding: ItemSelfBinding? = null

	init {
		// Attribute indices within R.styleable.SelfItemView: 0 arrow flag, 1 icon, 2 title, 3 subtext
		val ta = context.obtainStyledAttributes(attributeSet, R.styleable.SelfItemView)
		val title = ta.getString(2)
		val iconId = ta.getResourceId(1, R.mipmap.app_setting)
		val subtext = ta.getString(3)
		val showArrowIcon = ta.getBoolean(0, true)
		// The typed array is recycled before inflation because every value has already been copied
		// out.
		ta.recycle()

		binding = ItemSelfBinding.inflate(LayoutInflater.from(context), this, true)
		// A missing title or subtext leaves the layout's own text. The icon falls back to
		// app_setting, and the arrow shows unless the flag is false.
		if (title != null) {
			binding!!.tvName?.text = title
		}
		if (subtext != null) {
			binding!!.tvSubtext?.text = subtext
		}
		binding!!.ivIcon?.setImageResource(iconId)
		if (!showArrowIcon) {
			binding!!.ivRight?.visibility = View.GONE
		}
	}
}
