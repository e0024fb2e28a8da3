/*
 * Holds ARGB colour ints for wall, door, open and window lines; each Weak_ variant repeats the
 * same RGB with alpha 0x44, which makes it mostly transparent.
 */
package com.telveza.vrhouse.aicapture.measureview

import android.graphics.Color

enum class LineColorType(val colorValue: Int) {
    Color_Wall(Color.parseColor("#111111")),
    Color_Door(Color.parseColor("#0370F6")),
    Color_Open(Color.parseColor("#2BC689")),
    Color_Window(Color.parseColor("#FF8B00")),

    Weak_Color_Wall(Color.parseColor("#44111111")),
    Weak_Color_Door(Color.parseColor("#440370F6")),
    Weak_Color_Open(Color.parseColor("#442BC689")),
    Weak_Color_Window(Color.parseColor("#44FF8B00")),
}
