package com.telveza.vrhouse.measurement.feature.home.house.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telveza.vrhouse.measurement.data.repository.PropertyRepository
import com.ralmedex.stone.ui.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The lists of all home tabs (one per type), from the repository; events are tagged with the tab.
 */
class HouseListViewModel(val repository: PropertyRepository) : BaseViewModel() {
    private val postEvent = MutableLiveData<Pair<String, String>>()

    fun getPostEvent(): LiveData<Pair<String, String>> = postEvent

    fun refresh(type: String) {
        viewModelScope.launch(ioDispatcher) {
            repository.clear(type)
            repository.getPropertyList(type)
            postEvent.postValue(type to "finishRefresh")
        }
    }

    /** The next page (already advanced by the caller); a page that adds nothing stops load-more. */
    fun loadMore(type: String) {
        viewModelScope.launch(ioDispatcher) {
            val before = repository.getLiveEvent(type)?.value?.size ?: 0
            repository.getPropertyList(type)
            val after = repository.getLiveEvent(type)?.value?.size ?: 0
            postEvent.postValue(type to if (after > before) "finishLoadMore" else "stopLoadMore")
        }
    }
}
