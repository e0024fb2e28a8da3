/*
 * Binding adapters that data binding calls whenever the bound value of the named layout attribute
 * changes.
 */
package com.ralmedex.stone.ui.binding_adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ralmedex.stone.action.Command

@BindingAdapter(value = ["onClick"])
fun onClick(view: View, command: Command?) {
    // A null command clears the click listener instead of leaving the old one.
    view.setOnClickListener(command?.let { View.OnClickListener { command.execute() } })
}

@BindingAdapter(value = ["isVisible"])
fun isVisible(view: View, visible: Boolean) {
    // false gives GONE, so the view also stops taking up space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Fills the view's shape with the colour, keeping its corners where it has a shape. */
@BindingAdapter(value = ["stvSolidColor"])
fun stvSolidColor(view: TextView, color: Int) {
    val background = view.background
    // mutate() gives this view its own copy of the drawable, so other views that share the
    // drawable keep their colour.
    if (background is GradientDrawable) {
        (background.mutate() as GradientDrawable).setColor(color)
    } else {
        // Without a GradientDrawable the whole background becomes a flat colour.
        view.setBackgroundColor(color)
    }
}

@BindingAdapter(value = ["imageSrc"])
fun setImageSrc(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}
