/*
 * Fetches the bound cameras, then fills the count text, the bind button's visibility and the
 * camera list from the current user's config.
 */
package com.telveza.vrhouse.measurement.feature.cameralist

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.measurement.data.repository.netErrorCatch
import com.ralmedex.stone.ui.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CameraListViewModel : BaseViewModel() {
    val repository = UserRepository()
    val count = ObservableField("")
    val bindCameraBtnShow = ObservableField(View.GONE)
    val cameraList = MutableLiveData<MutableList<Pair<String, String>>>()

    fun refresh() {
        viewModelScope.launch(ioDispatcher) {
            repository.getBindCameraList().catch { netErrorCatch(it) }.collect {
                val config = User.currentUser.userConfig
                val limit = config.userBindCameraLimit
                // With a limit of 3 and two cameras the count reads "2/3". A limit of 0 or less
                // means no limit and shows just "2".
                count.set(if (limit > 0) "${it.size}/$limit" else "${it.size}")
                // Binding stays open unless it is banned or the limit is reached. With a limit of
                // 3 and three cameras, the button is hidden.
                val canBind = !config.userBanBindCamera && (limit <= 0 || it.size < limit)
                bindCameraBtnShow.set(if (canBind) View.VISIBLE else View.GONE)
                // The posted list comes from the user config. The collected value is only counted.
                cameraList.postValue(config.cameraBoundList)
            }
        }
    }
}
