package com.telveza.vrhouse.measurement.feature.uploading

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

/**
 * State of the upload screen: progress on the 0-300 scale, the failure text, and the reminder shown
 * (0 none, 1 still on the camera's Wi-Fi, 2 leave the upload).
 */
class UploadingViewModel : ViewModel() {
    val progress = ObservableInt(0)
    val failMsg = ObservableField("")
    val remindStatus = ObservableInt(0)

    fun showBackDialog() {
        remindStatus.set(2)
    }
}
