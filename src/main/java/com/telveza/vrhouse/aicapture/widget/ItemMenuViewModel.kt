/*
 * Holds the label, icon resource, code and icon flag of one bottom menu row.
 */
package com.telveza.vrhouse.aicapture.widget

class ItemMenuViewModel(val text: String, val iconRes: Int, val code: Int, val showIcon: Boolean)
