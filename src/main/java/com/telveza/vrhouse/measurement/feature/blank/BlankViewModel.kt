/*
 * View model with no state, for the empty screen.
 */
package com.telveza.vrhouse.measurement.feature.blank

import com.ralmedex.stone.ui.BaseViewModel

class BlankViewModel : BaseViewModel()
