/*
 * Keeps the three home tab lists in memory and, after each change, posts a copy of the list
 * through that tab's LiveEvent, so observers never hold the mutable list. A tab is picked by
 * comparing its type string with two localized resource strings, and any other string means the
 * uploaded tab. Paging lives in pages by type: clear resets to 1 and empties the list, nextPage
 * increments, and getPropertyList loads the current page, so callers call clear or nextPage before
 * getPropertyList. Network calls are cold flows collected inside suspend functions, and errors go
 * to the catch handler named in each chain.
 */
package com.telveza.vrhouse.measurement.data.repository

import androidx.lifecycle.MutableLiveData
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.ApiResponseHandler
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.CheckCaptureableBean
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.data.entity.NetPropertyListBean
import com.telveza.vrhouse.measurement.data.entity.NetPropertyPageBean
import com.telveza.vrhouse.measurement.data.entity.NetPropertyStateBean
import com.telveza.vrhouse.measurement.data.entity.PropertyListResponse
import com.telveza.vrhouse.measurement.feature.home.house.ItemPropertyViewModel
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.BatchCaptureRequestTypeBean
import com.telveza.vrhouse.propertydatamodel.model.BatchRequirementBean
import com.telveza.vrhouse.propertydatamodel.param.EquipmentDataBean
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.data.handleResponse
import com.ralmedex.stone.eventbus.LiveEvent
import com.ralmedex.stone.utils.UIUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The property lists of the home tabs, from the server and the local store, with their pages.
 * Tabs: wait for upload (local), wait capture (server tasks in state 9000 made local), uploaded
 * (server states up to 52000, paged).
 */
@Singleton
class PropertyRepository @Inject constructor() {

    var equipmentBean: EquipmentDataBean? = null

    /**
     * Cleared at the start of every getPropertyList and posted as a copy at its end, so each post
     * holds only what that one load added.
     */
    val needRemindDataList = mutableListOf<Pair<String, String>>()
    val needRemindDataListEvent = MutableLiveData<List<Pair<String, String>>>()

    val localDataList = mutableListOf<ItemPropertyViewModel>()
    /**
     * These events are nullable vars: setting one to null silently stops its posts, because every
     * post goes through ?.
     */
    var localListEvent: LiveEvent<List<ItemPropertyViewModel>>? = LiveEvent()
    val waitCapturedDataList = mutableListOf<ItemPropertyViewModel>()
    var waitCapturedListEvent: LiveEvent<List<ItemPropertyViewModel>>? = LiveEvent()
    val uploadDataList = mutableListOf<ItemPropertyViewModel>()
    var uploadListEvent: LiveEvent<List<ItemPropertyViewModel>>? = LiveEvent()

    /**
     * Keyed by tab type string; a missing key counts as page 1. Only the uploaded tab reads it.
     */
    private val pages = HashMap<String, Int>()
    /**
     * Applies only to the uploaded tab. The wait-capture list and search each fetch a single page
     * of up to 100 rows.
     */
    private val pageSize = 20

    private fun waitUploadType() = UIUtils.getString(R.string.app_wait_for_upload)
    private fun waitCaptureType() = UIUtils.getString(R.string.app_status_wait)

    /**
     * The resource strings are resolved on every call, so type must equal that localized text.
     * Anything else, an empty string included, falls to the uploaded tab.
     */
    fun getLiveEvent(type: String): LiveEvent<List<ItemPropertyViewModel>>? = when (type) {
        waitUploadType() -> localListEvent
        waitCaptureType() -> waitCapturedListEvent
        else -> uploadListEvent
    }

    /** Back to the first page; the next getPropertyList loads it again. */
    fun clear(type: String) {
        pages[type] = 1
        when (type) {
            waitUploadType() -> localDataList.clear()
            waitCaptureType() -> waitCapturedDataList.clear()
            else -> uploadDataList.clear()
        }
    }

    fun nextPage(type: String) {
        // Example: after clear the page is 1 and nextPage makes it 2. With no clear ever called,
        // the missing key also gives 2.
        pages[type] = (pages[type] ?: 1) + 1
    }

    suspend fun getPropertyList(type: String) {
        needRemindDataList.clear()
        // Uploaded tab (else branch): the current page of server tasks with states from 10003 to
        // 52000.
        when (type) {
            waitUploadType() -> {
                // The local list is read only after the refresh call returns, so the posted list
                // reflects the refreshed states.
                refreshLocalPropertyFromNet()
                getLocalMakeFailList()
            }
            waitCaptureType() -> getWaitCaptureList()
            else -> getPropertyListByService(pages[type] ?: 1, 10003, 52000)
        }
        // Posted once, after whichever branch ran.
        needRemindDataListEvent.postValue(needRemindDataList.toList())
    }

    /** The user's local properties that are not uploaded yet, newest first. */
    fun getLocalMakeFailList() {
        // Rows in state 9000 are left to the wait-capture tab. A null result from PropertyDataUtil
        // gives an empty list.
        val list = PropertyDataUtil.getPropertyListByName(User.currentUser.userName)
            ?.filter { it.propertyState != 9000 }
            ?.map { ItemPropertyViewModel(KFPropertyListEntity(it)) } ?: emptyList()
        localDataList.clear()
        // The list is replaced as a whole and sorted newest first by createPropertyDate.
        localDataList.addAll(list.sortedByDescending { it.property.createPropertyDate })
        localListEvent?.postValue(localDataList.toList())
    }

    private suspend fun getPropertyListByService(page: Int, statusStart: Int, statusEnd: Int) {
        // The flow is cold: the request is sent only when collect below runs.
        flow<NetPropertyPageBean> {
            val map = hashMapOf<String, Any>(
                "pageIndex" to page, "pageSize" to pageSize,
                "taskStateStart" to statusStart, "taskStateEnd" to statusEnd
            )
            // Nothing else in the builder emits, so a page reaches collect only through
            // handleResponse; anything it throws goes to catch.
            handleResponse(KFRetrofitClient.service.getTaskPropertyList(map))
        }.catch {
            // The handler is invoked as a FlowCollector extension, so anything it emits still
            // reaches collect below.
            PropertyRepositoryGetPropertyListByServiceErrorHandler(this@PropertyRepository, statusEnd)(this, it)
        }.collect { bean ->
            if (page == 1) uploadDataList.clear()
            // Page 1 clears the list first, so reloading page 1 replaces rows. Later pages append
            // 20 rows each, e.g. page 3 brings the total to at most 60.
            uploadDataList.addAll(bean.rows.map { ItemPropertyViewModel(KFPropertyListEntity(it)) })
            uploadListEvent?.postValue(uploadDataList.toList())
        }
    }

    private suspend fun getWaitCaptureList() {
        // The ids are the packageIds of local properties not in state 9000, the same filter
        // getLocalMakeFailList uses. A null store result gives a null list.
        val scope = WaitCapturePropertyListScope(
            PropertyDataUtil.getPropertyListByName(User.currentUser.userName)
                ?.filter { it.propertyState != 9000 }?.map { it.packageId }?.toMutableList(),
            ArrayList(), this
        )
        flow<Any?> {
            // The collector emits Any?. The cast in map sits before catch, so a value of the wrong
            // type becomes a ClassCastException that catch handles.
            CaptureTaskListCollector(hashMapOf("pageIndex" to 1, "pageSize" to 100))(this)
        }.map { it as NetPropertyPageBean }
            .catch { waitCaptureNetErrorCatch(it) }
            .collect { WaitCaptureCollector(scope).emit(it) }
    }

    /**
     * The result goes to handler, not to the caller. Errors pass to
     * SearchPropertyListErrorRethrower first; whatever that throws reaches the second catch, which
     * passes an ApiException as it is and wraps anything else with its message, or "" when the
     * message is null. collect() with no action only drives the chain.
     */
    suspend fun search(key: String, handler: ApiResponseHandler<PropertyListResponse>) = flow<Unit> {
        val page = flow<NetPropertyPageBean> {
            handleResponse(KFRetrofitClient.service.getTaskPropertyList(hashMapOf("keyword" to key, "pageIndex" to 1, "pageSize" to 100)))
        }
        page.collect { handler.success(PropertyListResponse(PropertyListResponse.Data(it.rows.map { row -> KFPropertyListEntity(row) }))) }
    }.catch { SearchPropertyListErrorRethrower()(this, it) }
        .catch { handler.fail(it as? ApiException ?: ApiException(it.message ?: "")) }
        .collect()

    /**
     * ids is sent as one string, exactly as given.
     */
    fun localPropertyStatesFlow(ids: String): Flow<List<NetPropertyStateBean>> = flow {
        handleResponse(KFRetrofitClient.service.getPropertyState(ids))
    }

    /**
     * Declared as a member extension, so it can be called only with this repository in scope.
     */
    fun NetPropertyStateBean.requirementFlow(): Flow<Pair<List<BatchCaptureRequestTypeBean>, List<BatchRequirementBean>>> =
        flow { refreshCaptureRequires(this@requirementFlow) }

    /**
     * Returns the lambda for use as a catch block on requirementFlow.
     */
    fun requirementFlowErrorHandler(): suspend FlowCollector<Pair<List<BatchCaptureRequestTypeBean>, List<BatchRequirementBean>>>.(Throwable) -> Unit =
        { refreshCaptureRequiresNetErrorCatch(it) }

    /** True when another account holds a task with this customer id in a state the config limits. */
    fun propertyIsExistByConfigLimit(customerId: String): Flow<Boolean> = flow {
        flow<List<NetPropertyListBean>> {
            // The user's first service, or an empty id when the user has none.
            val serviceId = User.currentUser.userServices.firstOrNull()?.serviceId ?: ""
            // A non-blank limitQueryByServiceId switches to the query by customer house id and
            // service id; otherwise the query uses the customer id alone.
            if (!User.currentUser.userConfig.limitQueryByServiceId.isNullOrBlank()) {
                handleResponse(
                    KFRetrofitClient.service.getHouseTaskByCustomerHouseIdAndServiceId(
                        mapOf("customerHouseId" to customerId, "serviceId" to serviceId)
                    )
                )
            } else {
                handleResponse(KFRetrofitClient.service.checkPropertyByCustomerId(customerId))
            }
        }.catch { propertyIsExistByConfigLimitNetErrorCatch(it) }
            .collect { PropertyIsExistByConfigLimitCollector(this).emit(it) }
    }

    fun propertyIsExistByConfigLimitForCheckId(customerId: String): Flow<CheckCaptureableBean> = flow {
        // The explicit this is the FlowCollector, so the call resolves to a same-named extension
        // that has to emit the result. This member has no such receiver, and calling it would only
        // build a new flow.
        this.propertyIsExistByConfigLimitForCheckId(customerId)
    }
}

/**
 * What one refresh of the wait-capture list works on: the ids to skip, the rows it builds and the
 * requirements of a task.
 */
class WaitCapturePropertyListScope(
    val propertyIds: MutableList<String>?,
    val resultList: ArrayList<KFPropertyListEntity>,
    val repository: PropertyRepository,
) {
    /**
     * The cast is unchecked: Pair's element types are not checked at runtime, so wrong contents
     * pass here and fail only where the elements are used.
     */
    fun requirementsFlow(bean: NetPropertyListBean): Flow<Pair<List<BatchCaptureRequestTypeBean>, List<BatchRequirementBean>>> =
        flow<Any?> { CaptureRequirementsCollector(bean)(this) }
            .map {
                @Suppress("UNCHECKED_CAST")
                it as Pair<List<BatchCaptureRequestTypeBean>, List<BatchRequirementBean>>
            }
}
