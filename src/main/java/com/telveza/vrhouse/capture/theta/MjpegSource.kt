package com.telveza.vrhouse.capture.theta

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.InputStream

/**
 * Reads the JPEG frames of a multipart MJPEG stream, one frame from SOI (FFD8) to EOI (FFD9).
 */
class MjpegSource(inputStream: InputStream) : Closeable {
    private val input = BufferedInputStream(inputStream, 64 * 1024)

    /**
     * The next frame's bytes, or null at the end of the stream.
     */
    fun readFrame(): ByteArray? {
        var prev = -1
        while (true) {
            val b = input.read()
            if (b == -1) return null
            if (prev == 0xFF && b == 0xD8) break
            prev = b
        }
        val frame = ByteArrayOutputStream()
        frame.write(0xFF)
        frame.write(0xD8)
        prev = 0xD8
        while (true) {
            val b = input.read()
            if (b == -1) return null
            frame.write(b)
            if (prev == 0xFF && b == 0xD9) return frame.toByteArray()
            prev = b
        }
    }

    fun readBitmap(): Bitmap? {
        val frame = readFrame() ?: return null
        return BitmapFactory.decodeByteArray(frame, 0, frame.size)
    }

    override fun close() {
        input.close()
    }
}
