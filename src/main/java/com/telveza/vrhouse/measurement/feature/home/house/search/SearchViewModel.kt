/*
 * Runs a property search. search sends a non-empty key to the repository on the IO dispatcher. On
 * success, the callback wraps each returned house entity in an ItemPropertyViewModel and posts the
 * list to dataEntityList for observers. Failures go to showError. remind holds the input hint text
 * and showList holds a visibility flag for the results.
 */
package com.telveza.vrhouse.measurement.feature.home.house.search

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.ApiResponseHandler
import com.telveza.vrhouse.measurement.data.entity.PropertyListResponse
import com.telveza.vrhouse.measurement.data.repository.PropertyRepository
import com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.UIUtils
import kotlinx.coroutines.launch

class SearchViewModel constructor(private val repository: PropertyRepository) : BaseViewModel() {
    var remind: ObservableField<String> = ObservableField(UIUtils.getString(R.string.app_please_input_search))
    var showList: ObservableBoolean = ObservableBoolean(false)
    val dataEntityList: MutableLiveData<List<ItemPropertyViewModel>> = MutableLiveData()
    fun search(key: String) {
        // An empty key returns without sending any request. A blank key such as " " is still sent.
        if (key.isEmpty()) {
            return
        }
        viewModelScope.launch(ioDispatcher){
            repository.search(key, ApiResponseHandler<PropertyListResponse>().apply {
                onSuccess {
                    val propertyList: MutableList<ItemPropertyViewModel> = mutableListOf()
                    // Both data and houseList are asserted non-null, so a success response without
                    // either one throws inside this callback.
                    propertyList.addAll(
                        it.data!!.houseList?.map { propertyEntity ->
                            ItemPropertyViewModel(
                                property = propertyEntity
                            )
                        }!!
                    )
                    if (propertyList.isEmpty()) remind.set(UIUtils.getString(R.string.cannot_find_input))
                    // postValue hands the list to observers on the main thread, so it can be
                    // called from the IO coroutine.
                    dataEntityList.postValue(propertyList)
                }
                onFail {
                    showList.set(false)
                    remind.set(it.errorMsg)
                    dataEntityList.postValue(emptyList())
                }
            })
        }
    }
}
