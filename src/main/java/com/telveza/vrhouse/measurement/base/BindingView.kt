package com.telveza.vrhouse.measurement.base

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.telveza.vrhouse.measurement.feature.home.self.SelfItem
import com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingItem
import com.telveza.widget.KFProgress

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


fun setItemIv(item: CaptureSettingItem, res: Int?) {
    if (res != null) item.binding.ivIcon.setImageResource(res)
}

fun setItemSubtext(item: SelfItem, text: String?) {
    item.binding?.tvSubtext?.text = text
}

fun setProgress(progress: KFProgress, text: String?) {
    progress.currentProgress.text = text
}
