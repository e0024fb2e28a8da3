/*
 * Declares an empty view model on BaseViewModel that adds no state or behaviour of its own.
 */
package com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior

import com.ralmedex.stone.ui.BaseViewModel

class ExteriorListViewModel:BaseViewModel()
