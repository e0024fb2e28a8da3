/*
 * Runs a caller-supplied Command each time the user picks paste or paste as plain text from the
 * text context menu. The command runs after the default handling has put the clipboard text into
 * the field.
 */
package com.telveza.widget.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.ralmedex.stone.action.Command

/**
 * An EditText that runs a command after text is pasted into it.
 */
class PasteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var pasteCommand: Command? = null

    /**
     * Only one command is kept, and a later call replaces it. Before any call, pastes run no
     * command.
     */
    fun setPasteCommand(command: Command) {
        pasteCommand = command
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The default handling runs first, so the command sees the pasted text. Its result is
        // returned unchanged whether or not the command runs.
        val handled = super.onTextContextMenuItem(id)
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            pasteCommand?.execute()
        }
        return handled
    }
}
