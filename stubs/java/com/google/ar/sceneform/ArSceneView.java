// Stand-in for Sceneform's ArSceneView (a renderer over the ARCore camera, not served): a plain view that
// takes the same layout place; no camera frames are drawn. While resumed, its AR frames come from the phone stand-in
// (com.telveza.vrhouse.stubs.ArDeviceStandIn).
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.telveza.vrhouse.stubs.ArDeviceStandIn;

public class ArSceneView extends SurfaceView {
    private volatile boolean resumed;

    public ArSceneView(Context context) {
        super(context);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume() {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    /** The latest frame of the AR session; null while the session doesn't run. */
    public Frame getArFrame() {
        return resumed ? ArDeviceStandIn.frame() : null;
    }

    public void destroy() {
    }
}
