/*
 * Capture player view that binds itself to its hosting activity's lifecycle when the context is a
 * ComponentActivity. Using post defers this until the view's message queue runs it.
 */
package com.telveza.vrhouse.capture.insta

import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import com.melsatra.sdkmedia.player.capture.InstaCapturePlayerView

class InstaMjpegView : InstaCapturePlayerView {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        post {
            if (context is ComponentActivity) {
                setLifecycle((context as ComponentActivity).lifecycle)
            }
        }
    }

}
