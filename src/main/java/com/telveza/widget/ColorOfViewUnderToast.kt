/*
 * Lists two values, WHITE and BLACK, with no further data.
 */
package com.telveza.widget

enum class ColorOfViewUnderToast {
    WHITE, BLACK
}
