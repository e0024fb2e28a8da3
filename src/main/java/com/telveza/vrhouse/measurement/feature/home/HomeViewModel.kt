package com.telveza.vrhouse.measurement.feature.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralmedex.stone.action.Event
import com.telveza.vrhouse.measurement.data.repository.PropertyRepository
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.ralmedex.stone.ui.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomeViewModel(val repository: UserRepository, val propertyRepository: PropertyRepository) : BaseViewModel() {

    /** A list to refresh (its tab's title) or a done action, for the house tabs. */
    val postEvent = MutableLiveData<Event<String>>()
    val isHouseSelected = MutableLiveData(true)
    val allowUserInput = MutableLiveData(true)

    /** A new token with the stored refresh token; a refused refresh sends "event.login". */
    fun refreshToken() {
        viewModelScope.launch(ioDispatcher) {
            repository.refreshToken().catch { with(RefreshTokenErrorHandler()) { this@catch(it) } }.collect()
        }
    }
}
