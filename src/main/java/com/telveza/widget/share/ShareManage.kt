/*
 * Holds one title and one text for the whole app and shows them in a bottom dialog with a copy
 * button and a send button. Callers set the title and text first, then call openShare. Both values
 * start empty and stay until changed. The click handlers read the stored values at click time, so
 * a change made while the dialog is open is what gets copied or sent, while the panel keeps
 * showing the old text.
 */
package com.telveza.widget.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.telveza.widget.R
import com.telveza.widget.bottom.BottomDialog
import com.telveza.widget.databinding.WidgetShareBinding
import com.telveza.widget.shortToast

/**
 * Shares a title and a text (e.g. a property's player link): a bottom panel to copy the text or
 * send it through the system's share sheet.
 */
object ShareManage {
    private var sendTitle = ""
    private var sendText = ""

    fun setSendTitle(title: String) {
        sendTitle = title
    }

    fun setSendText(text: String) {
        sendText = text
    }

    fun openShare(activity: FragmentActivity) {
        val share = WidgetShareBinding.inflate(activity.layoutInflater)
        val dialog = BottomDialog.instance()
        dialog.title.set(activity.getString(R.string.app_share))
        // The title is trimmed everywhere it is used: here, as the clip label, as the subject and
        // as the chooser title. The text is used as given.
        share.tvShareTitle.text = sendTitle.trim()
        share.tvShareText.text = sendText
        share.stvCopy.setOnClickListener {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Puts the text on the clipboard, shows a toast and closes the dialog.
            clipboard.setPrimaryClip(ClipData.newPlainText(sendTitle.trim(), sendText))
            shortToast(activity.getString(R.string.app_copy_success))
            dialog.dismissWithAnim()
        }
        share.stvSend.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, sendTitle.trim())
                .putExtra(Intent.EXTRA_TEXT, sendText)
            // The chooser lets the user pick the app to send with each time. The dialog closes
            // right after the chooser starts.
            activity.startActivity(Intent.createChooser(send, sendTitle.trim()))
            dialog.dismissWithAnim()
        }
        dialog.toShow(activity.supportFragmentManager, share.root)
    }
}
