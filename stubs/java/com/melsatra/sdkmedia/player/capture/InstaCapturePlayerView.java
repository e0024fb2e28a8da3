// Stand-in for the Insta360 camera SDK (not served by any registry): called members only, answering from the
// stand-in camera (CameraStandIn) over HTTP.
// A renderer: a plain view that holds the preview parameters and reports its pipeline as ready on play.
package com.melsatra.sdkmedia.player.capture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.melsatra.sdkmedia.player.listener.PlayerViewListener;

public class InstaCapturePlayerView extends FrameLayout {
    private Lifecycle lifecycle;
    private PlayerViewListener listener;
    private CaptureParamsBuilder params;
    private boolean playing;

    public InstaCapturePlayerView(Context context) {
        super(context);
    }

    public InstaCapturePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void setPlayerViewListener(PlayerViewListener listener) {
        this.listener = listener;
    }

    public Object getPipeline() {
        return params;
    }

    public void prepare(CaptureParamsBuilder params) {
        this.params = params;
    }

    public void play() {
        playing = params != null;
        if (playing && listener != null) listener.onLoadingFinish();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void destroy() {
        playing = false;
        if (listener != null) listener.onReleaseCameraPipeline();
        params = null;
    }
}
