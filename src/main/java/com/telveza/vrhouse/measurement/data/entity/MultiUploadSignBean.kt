/*
 * Holds a nullable list of UploadSignBean entries, so callers must handle null.
 */
package com.telveza.vrhouse.measurement.data.entity

data class MultiUploadSignBean(
    val preSignedUrls: List<UploadSignBean>?
)
