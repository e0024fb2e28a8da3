// Stand-in for the Hozo camera SDK (XiXun camera; not served by any registry): called members only, answering from
// the stand-in camera (CameraStandIn) over HTTP.
package com.hozo.camera.library.photoprocessor;

import com.telveza.vrhouse.stubs.CameraLink;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class HZPhotoProcessor {
    public interface IProcessorStitchPhotoResult {
        void onStitchFailed(int errorCode);

        void onStitchProgress(int progress);

        void onStitchSucceed(String stitchedPath);
    }

    /**
     * Stand-in stitching: the stand-in camera already delivers an equirectangular picture, so the first
     * shot of photoDir becomes the stitched file beside it.
     */
    public static void stitchPhoto(String photoDir, IProcessorStitchPhotoResult callback) {
        CameraLink.WORKER.execute(() -> {
            File[] shots = new File(photoDir).listFiles((dir, name) -> name.toLowerCase().endsWith(".jpg"));
            if (shots == null || shots.length == 0) {
                CameraLink.onMain(() -> callback.onStitchFailed(-1));
                return;
            }
            Arrays.sort(shots);
            CameraLink.onMain(() -> callback.onStitchProgress(50));
            try {
                File out = new File(photoDir + "_stitched.jpg");
                Files.copy(shots[0].toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                CameraLink.onMain(() -> {
                    callback.onStitchProgress(100);
                    callback.onStitchSucceed(out.getPath());
                });
            } catch (Exception e) {
                CameraLink.onMain(() -> callback.onStitchFailed(-2));
            }
        });
    }
}
