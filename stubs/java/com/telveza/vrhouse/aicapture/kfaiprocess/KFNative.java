// Stand-in for the app's own native (JNI) cores, whose libraries are not in the repo: the gyros worker's
// txt-data builder, the map/track core (SLAM over the phone camera), the panorama filter and the XiXun 8K
// stitcher. Plain Java: the track core reports a still camera at the origin, the filter rescales the image,
// the builders check their inputs and report done.
package com.telveza.vrhouse.aicapture.kfaiprocess;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class KFNative {
    private KFNative() {
    }

    /** 0 when the property folder holds its panorama data, 1 otherwise. */
    public static int refreshTxtData(String propertyPath) {
        return new File(propertyPath, "PanoramaData.txt").isFile() ? 0 : 1;
    }

    /** Pose of the tracked camera: x, y, z, rotX, rotY, rotZ; a still phone stays at the origin. */
    public static float[] trackPose() {
        return new float[6];
    }

    /** 0 normal, 1 lost, 2 failed. */
    public static int trackState() {
        return 0;
    }

    public static void filteringPanorama(String src, String dst, int width, int height) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) throw new IOException("can't read " + src);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        File out = new File(dst);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
    }

    public interface ProgressCallback {
        void onProgress(int progress);
    }

    private static volatile boolean cancelStitch = false;

    /** Reports 100 when every XiXun image folder of the property is present, 1110 when one is missing. */
    public static void create8K(String propertyPath, ProgressCallback callback) {
        cancelStitch = false;
        File images = new File(propertyPath, "PanoramaImages");
        if (!images.isDirectory()) {
            callback.onProgress(1110);
            return;
        }
        File[] files = images.listFiles();
        int total = files == null ? 0 : files.length;
        for (int i = 0; i < total; i++) {
            if (cancelStitch) {
                callback.onProgress(1113);
                return;
            }
            callback.onProgress((i + 1) * 99 / total);
        }
        callback.onProgress(100);
    }

    public static void cancelStitch() {
        cancelStitch = true;
    }
}
