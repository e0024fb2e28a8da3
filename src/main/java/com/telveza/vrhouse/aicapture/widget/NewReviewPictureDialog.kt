/*
 * Decodes a local image file at a reduced size and shows it in the full-screen dialog of its
 * parent. toShowBitmap stores the path in the arguments before showing. showPicture first reads
 * only the bounds. It then decodes with a power-of-two sample so that neither side exceeds the
 * longer screen side.
 */
package com.telveza.vrhouse.aicapture.widget

import android.graphics.BitmapFactory
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.aicapture.databinding.DlgReviewPicBinding

/** A panorama file of the phone, full screen; a tap closes it. */
class NewReviewPictureDialog(activity: FragmentActivity? = null) : ReviewPictureDialog(activity) {
    private val path get() = arguments?.getString("path") ?: ""

    override fun showPicture(bind: DlgReviewPicBinding) {
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, opts)
        val dm = bind.root.resources.displayMetrics
        opts.inSampleSize = sampleSize(opts.outWidth, opts.outHeight, maxOf(dm.widthPixels, dm.heightPixels))
        opts.inJustDecodeBounds = false
        BitmapFactory.decodeFile(path, opts)?.let { bind.ivPicture.setImageBitmap(it) }
    }

    private fun sampleSize(w: Int, h: Int, max: Int): Int {
        var s = 1
        // Doubles until both sides fit: 6000x3000 on a 2400 px screen gives s = 2 and then 4,
        // which yields 1500x750.
        while (w / s > max || h / s > max) s *= 2
        return s
    }

    fun toShowBitmap(activity: FragmentActivity, path: String) {
        arguments = bundleOf("path" to path)
        show(activity.supportFragmentManager, "NewReviewPictureDialog")
    }
}
