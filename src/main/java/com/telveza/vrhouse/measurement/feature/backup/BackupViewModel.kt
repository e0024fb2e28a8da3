package com.telveza.vrhouse.measurement.feature.backup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

/**
 * State of the backup screen: progress on the 0-300 scale, the failure text and whether it is done.
 */
class BackupViewModel : ViewModel() {
    val progress = ObservableInt(0)
    val failMsg = ObservableField("")
    val succeeded = ObservableBoolean(false)
}
