package com.telveza.vrhouse.aicapture.kfaiprocess

object PropertyProcessor {
    /** Writes the filtered (optimised) copy of a panorama at width x height. */
    @JvmStatic
    fun filteringPanoramaImage(src: String, dst: String, width: Int, height: Int) {
        KFNative.filteringPanorama(src, dst, width, height)
    }
}
