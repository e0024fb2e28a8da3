/*
 * Observable state for the firmware update screen: a title, a progress text that starts empty and
 * a button shown by default.
 */
package com.telveza.vrhouse.measurement.feature.home.self.firmware

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.telveza.vrhouse.measurement.R
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.UIUtils

class FirmwareUpdateModel : BaseViewModel() {
    val title = ObservableField(UIUtils.getString(R.string.app_camera_firmware_update))
    val progressText = ObservableField("")
    val showButton = ObservableBoolean(true)
}
