package com.telveza.widget

/**
 * What a TextWatcher callback got: the text, where the change starts, and the two counts of that
 * callback (count/after before the change, before/count after it).
 */
data class TextChangeDataWrapper(val s: CharSequence, val start: Int, val before: Int, val count: Int)
