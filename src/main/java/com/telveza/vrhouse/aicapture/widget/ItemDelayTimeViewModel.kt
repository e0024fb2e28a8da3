/*
 * Holds the text of one delay-time row, which is also its selection key.
 */
package com.telveza.vrhouse.aicapture.widget

class ItemDelayTimeViewModel(val text: String)
