package com.telveza.vrhouse.measurement.data

import androidx.lifecycle.MutableLiveData
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * State shared by the screens: the property the user picked last.
 */
@Singleton
class AppViewModel @Inject constructor() {
    val selectedProperty = MutableLiveData<KFPropertyListEntity?>()
}
