/*
 * Holds the edit form for one property's name, customer id and door facing, bound through
 * observable fields. getInfo loads a PropertyModel from a URL on the IO dispatcher and sets the
 * facing from it. saveInfo checks the name, then writes either to the local store or to the
 * server, and updates the passed entity in place. Both methods report through postEvent strings:
 * getInfoErr when loading fails, save when saving succeeds.
 */
package com.telveza.vrhouse.measurement.feature.home.house.houseinfo

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import com.telveza.widget.shortToast
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.data.handleResponse
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.loge
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * A property's name, customer id and door facing (degrees, -1 for none yet): read from its
 * panorama data (online) or the local store, saved back to the server or the local store.
 */
class HouseInfoViewModel : BaseViewModel() {
    /**
     * Maps a facing in degrees to its label, in 45-degree steps from 0 (north) clockwise to 315;
     * any other value has no label here.
     */
    val directionList: Map<Int, String> = mapOf(
        0 to UIUtils.getString(R.string.app_north),
        45 to UIUtils.getString(R.string.app_east_north),
        90 to UIUtils.getString(R.string.app_east),
        135 to UIUtils.getString(R.string.app_east_south),
        180 to UIUtils.getString(R.string.app_south),
        225 to UIUtils.getString(R.string.app_west_south),
        270 to UIUtils.getString(R.string.app_west),
        315 to UIUtils.getString(R.string.app_west_north)
    )
    val doorFacingRemind: String = UIUtils.getString(R.string.app_please_choose_house_ori)
    /**
     * -1 means no facing is chosen yet; saveInfo leaves the stored orientation unchanged for any
     * negative value.
     */
    val doorFacingIndex = ObservableInt(-1)
    val allowModify = ObservableBoolean(false)
    val nameInput = ObservableField("")
    val idInput = ObservableField("")
    /**
     * Set only by a successful getInfo; it stays null until a load succeeds.
     */
    var selectedPropertyModel: PropertyModel? = null
    /**
     * Carries one-off outcome strings. It uses postValue because both writers run on the IO
     * dispatcher; values posted in quick succession may collapse into the last one.
     */
    val postEvent = MutableLiveData<String>()

    fun getInfo(url: String) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Reads the response body as a string and parses it with Gson. Any failure in the
                // request or the parse goes to the catch and leaves the previous model and facing
                // as they were.
                val model = Gson().fromJson(KFRetrofitClient.service.getPropertyInfo(url).string(), PropertyModel::class.java)
                selectedPropertyModel = model
                // The facing is copied straight from the model, so a value that is not one of
                // directionList's eight keys is kept as it is.
                doorFacingIndex.set(model.orientation)
            } catch (e: Exception) {
                loge(e, "getInfo")
                postEvent.postValue("getInfoErr")
            }
        }
    }

    fun saveInfo(property: KFPropertyListEntity?) {
        // A null entity ends the call with no message.
        property ?: return
        val name = nameInput.get() ?: ""
        // Example: a name made of three spaces is blank, so a short toast shows and nothing is
        // saved.
        if (name.isBlank()) {
            UIUtils.getString(R.string.app_toast_name_empty).shortToast()
            return
        }
        val customerId = idInput.get() ?: ""
        // A negative value means unset. Example: with doorFacingIndex at -1 the stored facing is
        // kept; with 90 it becomes 90.
        val orientation = doorFacingIndex.get()
        // A local property is changed only in the device store; no request is sent.
        if (property.isLocal) {
            viewModelScope.launch(ioDispatcher) {
                // If the stored property cannot be read, the store is left alone, but the entity
                // below is still updated and save is still posted.
                PropertyDataUtil.readProperty(property.propertyId)?.let {
                    it.name = name
                    it.customerHouseId = customerId
                    if (orientation >= 0) it.orientation = orientation
                    PropertyDataUtil.savePropertyInfo(property.propertyId, it)
                }
                // Changes the caller's entity in place, so any holder of that object sees the new
                // name, customer id and facing.
                property.apply { propertyName = name; customerPropertyId = customerId; if (orientation >= 0) this.orientation = orientation }
                postEvent.postValue("save")
            }
            return
        }
        // All request fields are strings; the facing is added only when one is chosen, as its
        // decimal text.
        val map = mutableMapOf("packageId" to property.propertyId, "houseName" to name, "customerHouseId" to customerId)
        if (orientation >= 0) map["orientation"] = orientation.toString()
        viewModelScope.launch(ioDispatcher) {
            flow<Map<String, String>> { handleResponse(KFRetrofitClient.service.resetPropertyInfo(map)) }
                .catch { val msg = (it as? ApiException ?: ApiException(it.message ?: "")).errorMsg; withContext(Dispatchers.Main) { msg.shortToast() } }
                .collect {
                    // Only the name and customer id are copied onto the entity here; its
                    // orientation is left as it was.
                    property.apply { propertyName = name; customerPropertyId = customerId }
                    postEvent.postValue("save")
                }
        }
    }
}
