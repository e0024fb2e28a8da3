/*
 * View model with no state of its own.
 */
package com.telveza.vrhouse.measurement.feature.dialog.housemenu

import com.ralmedex.stone.ui.BaseViewModel

class HouseMenuViewModel : BaseViewModel()
