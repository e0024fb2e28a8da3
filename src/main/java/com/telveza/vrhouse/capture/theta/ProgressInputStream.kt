/*
 * Wraps a stream, adds the number of bytes actually read to bytesRead and notifies listeners with
 * the old and new totals. Single-byte reads and array reads both count. End of stream and reads of
 * zero bytes fire nothing. Listeners run on the reading thread.
 */
package com.telveza.vrhouse.capture.theta

import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport
import java.io.FilterInputStream
import java.io.InputStream

/**
 * Counts the bytes read and fires a "bytesRead" change after every read.
 */
class ProgressInputStream(input: InputStream) : FilterInputStream(input) {
    val changeSupport = PropertyChangeSupport(this)

    @Volatile
    var bytesRead = 0L
        private set

    fun addPropertyChangeListener(listener: PropertyChangeListener) {
        changeSupport.addPropertyChangeListener(listener)
    }

    override fun read(): Int {
        val b = super.read()
        if (b != -1) advance(1)
        return b
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val n = super.read(b, off, len)
        if (n > 0) advance(n.toLong())
        return n
    }

    private fun advance(n: Long) {
        val old = bytesRead
        bytesRead += n
        // PropertyChangeSupport fires only when the old and new values differ, which holds here
        // because n is always positive.
        changeSupport.firePropertyChange("bytesRead", old, bytesRead)
    }
}
