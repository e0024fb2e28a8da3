package com.telveza.vrhouse.measurement.feature.uploading

import androidx.databinding.ObservableField

/**
 * One row of the multi-upload result: the property's name and its success or failure text.
 */
class ItemUploadResultViewModel(val id: Int, name: String) {
    val name = ObservableField(name)
    val success = ObservableField("")
    val failed = ObservableField("")
}
