/*
 * Holds the user and property repositories; the cloud layout check reaches propertyRepository
 * through this view model.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.telveza.vrhouse.measurement.data.repository.PropertyRepository
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.ralmedex.stone.ui.BaseViewModel

class EditPropertyInfoViewModel(val repository: UserRepository, val propertyRepository: PropertyRepository) :
    BaseViewModel()
