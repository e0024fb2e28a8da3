package com.telveza.vrhouse.measurement.feature.uploading

import androidx.lifecycle.ViewModel

/**
 * View model of the multi-upload screen; the rows keep their own state (ItemUploadResultViewModel).
 */
class MultiUploadViewModel : ViewModel()
