// Stand-in for Sceneform's ArSceneView (a renderer over the ARCore camera, not served): a plain view that
// takes the same layout place; no camera frames are drawn.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ArSceneView extends SurfaceView {
    public ArSceneView(Context context) {
        super(context);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
