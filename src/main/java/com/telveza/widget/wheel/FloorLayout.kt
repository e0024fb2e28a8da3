package com.telveza.widget.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker

/**
 * Picks a floor: a wheel of grounds (above / below ground) beside a wheel of floor numbers 1..99.
 */
class FloorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val groundPicker = NumberPicker(context)
    private val numberPicker = NumberPicker(context)
    private var grounds: List<String> = emptyList()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        numberPicker.minValue = 1
        numberPicker.maxValue = 99
        addView(groundPicker)
        addView(numberPicker)
    }

    fun setGrounds(grounds: MutableList<String>) {
        this.grounds = grounds
        groundPicker.displayedValues = null
        groundPicker.minValue = 0
        groundPicker.maxValue = (grounds.size - 1).coerceAtLeast(0)
        groundPicker.displayedValues = grounds.toTypedArray()
        groundPicker.value = 0
    }

    /** Index of the chosen ground in the list given to setGrounds. */
    val selectedGroundIndex: Int
        get() = groundPicker.value

    val selectedGround: String
        get() = grounds.getOrElse(groundPicker.value) { "" }

    val selectedNumber: Int
        get() = numberPicker.value
}
