/*
 * Shows a picture from a URL in a centred full-screen dialog that closes when the picture is
 * tapped. toShow puts the URL in the arguments and then shows the dialog. initViews inflates the
 * layout, wires the tap and calls showPicture, which a subclass can override to load from another
 * source. Glide shows a default image while loading and on failure.
 */
package com.telveza.vrhouse.aicapture.widget

import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.telveza.vrhouse.aicapture.R
import com.telveza.vrhouse.aicapture.databinding.DlgReviewPicBinding
import com.ralmedex.stone.ui.BaseDialog

/** A picture from a URL, full screen; a tap closes it. */
open class ReviewPictureDialog(@Suppress("UNUSED_PARAMETER") owner: FragmentActivity? = null) : BaseDialog() {
    // Kept in the arguments, so that a dialog the system restores shows the same picture.
    private val url get() = arguments?.getString("url") ?: ""

    override fun initBuilder(): DialogBuilder = DialogBuilder.newDialog().setGravity(Gravity.CENTER).setFullScreen(true)

    override fun initViews(inflater: LayoutInflater) {
        val bind: DlgReviewPicBinding = DataBindingUtil.inflate(inflater, R.layout.dlg_review_pic, null, false)
        binding = bind
        // The tap listener sits on the picture view, so only a tap on the picture closes the
        // dialog.
        bind.ivPicture.setOnClickListener { dismiss() }
        showPicture(bind)
    }

    protected open fun showPicture(bind: DlgReviewPicBinding) {
        Glide.with(bind.ivPicture).load(url).placeholder(R.mipmap.comments_default_img).error(R.mipmap.comments_default_img)
            .into(bind.ivPicture)
    }

    fun toShow(manager: FragmentManager, url: String) {
        // The arguments must be set before show, because showPicture reads the URL from them when
        // the view is built.
        arguments = bundleOf("url" to url)
        show(manager, "ReviewPictureDialog")
    }
}
