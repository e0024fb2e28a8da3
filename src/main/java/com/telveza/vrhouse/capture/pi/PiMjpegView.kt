/*
 * A SurfaceView for an MJPEG stream: it registers as its own holder's callback, stores a frame
 * source set from outside, and tracks whether the surface exists and its latest size.
 */
package com.telveza.vrhouse.capture.pi

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.telveza.vrhouse.capture.theta.MjpegSource

/**
 * 继承SurfaceView，实现用于显示MJpeg视频流
 */
class PiMjpegView : SurfaceView, SurfaceHolder.Callback {
    private var frameSource: MjpegSource? = null
    /**
     * True only between surfaceCreated and surfaceDestroyed, so callers can check whether the
     * surface currently exists.
     */
    var surfaceReady = false

    // Surface size.
    private var viewWidth = 0
    private var viewHeight = 0

    private var drawThread: DrawThread? = null
    var fps = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Registering makes the surfaceCreated, surfaceChanged and surfaceDestroyed callbacks
        // below fire for this view.
        holder.addCallback(this)
        drawThread = DrawThread(holder)
        isFocusable = true
        fps = 4
        // Before layout width and height read 0, so surfaceChanged supplies the real size.
        viewWidth = width
        viewHeight = height
    }

    fun setSource(source: MjpegSource) {
        frameSource = source
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val thread = drawThread ?: return
        // Both size fields change under the draw thread's holder lock; with no thread, the size
        // stays unchanged.
        synchronized(thread.holder) {
            viewWidth = width
            viewHeight = height
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
    }

     inner class DrawThread(val holder: SurfaceHolder) : Thread() {
        override fun run() {
            Paint()
        }
    }

    companion object {
        val DEFAULT_VALUE = 0
    }
}
