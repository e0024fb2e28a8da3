/*
 * Data binding adapters let layout attributes set a view's text, drawables, clickability, height,
 * card colour and elevation, and text-change commands. Each adapter runs when the binding pushes
 * its attribute values. Adapters marked requireAll = false also run when only some of their
 * attributes are set, and the unset ones arrive as null or the type's default.
 */
package com.telveza.widget

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.coorchice.library.SuperTextView
import com.telveza.widget.btn.CardButton
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.UIUtils

@BindingAdapter(value = ["showText", "changeStartDrawable"], requireAll = false)
fun TextView.showText(str: String?, @DrawableRes startDrawableInt: Int?) {
    // Null or blank text leaves the current text untouched, but the drawable step below still
    // runs.
    str?.let {
        if (it.isNotBlank()) {
            text = it
            // The line count is only known after layout, so the choice is posted: one line is
            // centred, wrapped text is start-aligned.
            post {
                gravity = if (lineCount == 1) Gravity.CENTER else Gravity.START
            }
        }
    }
    // A null or negative id, such as -1, clears the start drawable rather than keeping the old
    // one.
    val startDrawable: Drawable?
    if (startDrawableInt != null && startDrawableInt > -1) {
        startDrawable = context.getDrawable(startDrawableInt)
    } else {
        startDrawable = null
    }
    setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null)
}

@BindingAdapter(value = ["changeClickable", "onClick"], requireAll = false)
fun CardButton.setClick(clickable: Boolean, click: Command?) {
    // An unset changeClickable arrives as false, so the button is shown inactive and made
    // unclickable.
    if (clickable) {
        startActive()
    } else {
        startInactive()
    }
    setClickable(clickable)
    setClickCommand(click)
}

@BindingAdapter(value = ["showImg"])
fun SuperTextView.showImg(@DrawableRes defaultRes: Int) {
    // -1 means no image, and the current drawable is kept.
    if (defaultRes != -1) {
        setDrawable(defaultRes)
    }
}

@BindingAdapter(value = ["changeHeight"])
fun SuperTextView.setChangeHeight(changeHeight: Float) {
    // The height is given in dp and converted to pixels here; the posted logs read the real size
    // after layout.
    setHeight(UIUtils.dp2px(changeHeight))

    post {
        Log.d("changeHeight", "width=${width}")
        Log.d("changeHeight", "height=${height}")
    }
}

@BindingAdapter(
    value = ["beforeTextChangedCommand", "onTextChangedCommand", "afterTextChangedCommand"],
    requireAll = false
)
fun editTextCommand(
    editText: EditText,
    beforeTextChangedCommand: ParamCommand<TextChangeDataWrapper>?,
    onTextChangedCommand: ParamCommand<TextChangeDataWrapper>?,
    afterTextChangedCommand: ParamCommand<String>?,
) {
    // One watcher forwards each callback to its command and skips null commands; the after-change
    // command gets a String copy of the text.
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            beforeTextChangedCommand?.execute(TextChangeDataWrapper(s, start, count, after))
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChangedCommand?.execute(TextChangeDataWrapper(s, start, before, count))
        }

        override fun afterTextChanged(s: Editable) {
            afterTextChangedCommand?.execute(s.toString())
        }
    })
}

@BindingAdapter(value = ["changeBackgroundColor", "changeElevation"], requireAll = false)
fun CardView.setCardView(@ColorInt colorInt: Int?, elevation: Float?) {
    // Only values that were set are applied, so a null colour or elevation keeps the card's
    // current value.
    colorInt?.apply {
        setCardBackgroundColor(this)
    }
    elevation?.let {
        setCardElevation(elevation)
    }
}
