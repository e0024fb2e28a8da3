/*
 * An empty view model for the privacy screen that only inherits BaseViewModel.
 */
package com.telveza.vrhouse.measurement.feature.home.self

import com.ralmedex.stone.ui.BaseViewModel

class PrivateViewModel : BaseViewModel() {
}
