package com.telveza.widget.btn

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.telveza.widget.R
import com.ralmedex.stone.action.Command

/**
 * A card that acts as a button: green when active, gray when not, and a tap runs its command.
 */
class CardButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private var clickCommand: Command? = null

    init {
        setOnClickListener { clickCommand?.execute() }
    }

    fun startActive() {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.green2BC689))
    }

    fun startInactive() {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.grayBBBBBB))
    }

    fun setClickCommand(command: Command?) {
        clickCommand = command
    }
}
