package com.telveza.vrhouse.aicapture.widget

import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import com.telveza.vrhouse.aicapture.databinding.DlgReviewPicBinding

/** A panorama file of the phone, full screen; a tap closes it. */
class NewReviewPictureDialog(activity: FragmentActivity) : ReviewPictureDialog(activity) {
    private var path = ""

    override fun showPicture(bind: DlgReviewPicBinding) {
        BitmapFactory.decodeFile(path)?.let { bind.ivPicture.setImageBitmap(it) }
    }

    fun toShowBitmap(activity: FragmentActivity, path: String) {
        this.path = path
        show(activity.supportFragmentManager, "NewReviewPictureDialog")
    }
}
