// Stand-in for Google VR's VrPanoramaView (a 360 renderer, not served at a usable version): a plain image
// view that shows the loaded panorama flat.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class VrPanoramaView extends ImageView {
    public static class Options {
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;
        public int inputType = TYPE_MONO;
    }

    private Bitmap bitmap;

    public VrPanoramaView(Context context) {
        super(context);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Options are ignored, so a stereo over-under image shows both halves; the library uses
     * inputType to split them.
     */
    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public Bitmap getLoadedBitmap() {
        return bitmap;
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    public void shutdown() {
    }
}
