package com.telveza.vrhouse.measurement.base

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView

/** Loads the image from its address; the error address is tried when the first fails. */
fun setImageUri(view: ImageView, uri: String?, errorUri: String?) {
    if (uri.isNullOrBlank()) {
        view.setImageDrawable(null)
        return
    }
    Glide.with(view).load(uri).error(Glide.with(view).load(errorUri)).into(view)
}

/** A state label shaded from the start to the end colour. */
fun setSuperTextView(view: SuperTextView, startColor: Int, endColor: Int, corner: Int?) {
    view.shaderStartColor = startColor
    view.shaderEndColor = endColor
    view.shaderEnable = true
    corner?.let { view.corner = it.toFloat() }
}
