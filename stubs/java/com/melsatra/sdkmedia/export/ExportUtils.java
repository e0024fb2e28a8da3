// Stand-in for the Insta360 camera SDK (not served by any registry): called members only, answering from the
// stand-in camera (CameraStandIn) over HTTP.
// Stand-in HDR merge: the stand-in camera's bracketed shots are alike, so the first one becomes the panorama.
package com.melsatra.sdkmedia.export;

import com.telveza.vrhouse.stubs.CameraLink;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

public class ExportUtils {
    public static void exportHdrImage(List<String> sources, String target, IExportCallback callback) {
        CameraLink.WORKER.execute(() -> {
            try {
                if (sources.isEmpty() || !new File(sources.get(0)).isFile()) {
                    callback.onFail(-1, "no source image");
                    return;
                }
                File out = new File(target);
                if (out.getParentFile() != null) out.getParentFile().mkdirs();
                Files.copy(new File(sources.get(0)).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                callback.onSuccess();
            } catch (Exception e) {
                callback.onFail(-2, e.getMessage());
            }
        });
    }
}
