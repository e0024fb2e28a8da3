/*
 * Exposes the property repository that the web screen's actions reach through viewModel.
 */
package com.telveza.vrhouse.measurement.feature.showweb

import com.telveza.vrhouse.measurement.data.repository.PropertyRepository
import com.ralmedex.stone.ui.BaseViewModel

class Show123WebViewModel(val propertyRepository: PropertyRepository) : BaseViewModel()
