/*
 * Uploads a batch of locally stored properties one after another to a chosen service and shows a
 * result row for each. The companion first requests the user's balances: none shows a toast, one
 * takes the user's first service, and more opens a bottom dialog for choosing one.
 * gotoMultiUploadActivity then either launches this activity with the property ids and service as
 * extras or, when already inside it, starts uploading in place. afterViews loads the properties,
 * builds one result model per property and calls startUploading. startUploading runs each
 * KFUploadManager in turn on an IO task and updates the shared result models, success count and
 * success flag from its status flow.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParseException
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.BalanceBean
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.data.entity.KFService
import com.telveza.vrhouse.measurement.data.packaging.PackageAccess
import com.telveza.vrhouse.measurement.databinding.ActMultiUploadBinding
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.bottom.BottomDialog
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.eventbus.TaskExecutor
import com.ralmedex.stone.ui.BaseActivity
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import org.json.JSONException
import retrofit2.HttpException

class MultiUploadActivity :
    BaseActivity<ActMultiUploadBinding, MultiUploadViewModel>() {

    /**
     * Filled from the "propertyIds" extra, which afterViews iterates without a check, so the
     * launching intent must carry it; gotoMultiUploadActivity always puts it.
     */
    private lateinit var propertyIds: Array<String>
    /**
     * Counts SUCCEEDED statuses for items not already marked failed, and is compared with
     * itemResultModels.size to decide when the success view appears.
     */
    var successCount = 0
    /**
     * Holds one model per loaded property, in the same order, each created with its list position
     * as id, so resultId and index pick the same entry.
     */
    private val itemResultModels = arrayListOf<ItemUploadResultViewModel>()

    /**
     * Only ids that PropertyDataUtil finds in the local database end up here, so this can be
     * shorter than propertyIds; three ids with one missing give two entries and two result rows.
     */
    private var propertyEntities = arrayListOf<KFPropertyListEntity>()

    /**
     * Bound observable that becomes true once successCount reaches the number of result rows.
     */
    var showSuccessView = ObservableBoolean(false)


    /**
     * serviceId and packageAccess come from the intent's service or from gotoMultiUploadActivity;
     * packageAccess stays uninitialized when the service has no bucket, and then no upload starts.
     */
    private lateinit var serviceId: String
    private lateinit var packageAccess: PackageAccess
    /**
     * Read inside the IO loop before each property and on each upload status; once it is true, the
     * current manager is cancelled and no later property is started.
     */
    internal var cancelUpload = false

    private var adapter: MultiUploadResultAdapter? = null
    /**
     * Replaced for every property in startUploading, so it refers to the upload currently in
     * progress.
     */
    private lateinit var manager: KFUploadManager

    /**
     * The property list and result models are built before the adapter is attached, and uploading
     * starts only after both, and only when a bucket produced a packageAccess.
     */
    override fun afterViews() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.act_multi_upload)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(MultiUploadViewModel::class.java)
        try {
            // The binding variables are set by reflection and any failure is ignored, so a layout
            // without a view or viewModel variable still works.
            ActMultiUploadBinding::class.java.getMethod("setView", this.javaClass)
                .invoke(binding, this@MultiUploadActivity)
        } catch (e: Exception) {
        }
        try {
            ActMultiUploadBinding::class.java.getMethod("setViewModel", MultiUploadViewModel::class.java)
                .invoke(binding, viewModel)
        } catch (e: Exception) {
        }
        binding?.lifecycleOwner = this

        intent.getStringArrayExtra("propertyIds")?.let {
            propertyIds = it
        }
        (intent.getSerializableExtra("service") as KFService?)?.let {service ->
            serviceId = service.serviceId
            service.serviceBucket?.let { bucket->
                packageAccess = PackageAccess(bucket)
            }
        }


        for (id in propertyIds) {
            PropertyDataUtil.getDBPropertyById(id)?.let { property ->
                propertyEntities.add(KFPropertyListEntity(property))
            }
        }
        // Result rows are indexed by position in propertyEntities, not in propertyIds.
        for (index in 0 until propertyEntities.size) {
            itemResultModels.add(ItemUploadResultViewModel(index,propertyEntities[index].propertyName))
        }
        binding?.run {
            with(this.rvMultiUploadResult) {
                // Inside this with block, adapter resolves to the RecyclerView's property, so the
                // list adapter is created and stored in both places only when the RecyclerView has
                // none yet.
                if (adapter == null) {
                    this@MultiUploadActivity.adapter = MultiUploadResultAdapter(itemResultModels)
                    this.adapter = this@MultiUploadActivity.adapter
                }
            }
        }
        // Without a bucket there is nothing to upload to; a later call to gotoMultiUploadActivity
        // with this activity can supply packageAccess and start the upload then.
        if (::packageAccess.isInitialized) {
            startUploading()
        }
    }

    /**
     * Uploads run strictly in sequence: collect suspends until a property's status flow completes,
     * and only then does index move to the next property. Results are written into the shared
     * models by that index.
     */
    private fun startUploading() {
        ioRun {
            with(this@MultiUploadActivity) {
                if (cancelUpload) {
                    return@with
                }
                var index = 0
                while (index < propertyEntities.size) {
                    val id = propertyEntities[index].propertyId
                    // A fresh manager per property, built from its id together with the shared
                    // service id and package access.
                    manager = KFUploadManager(id, serviceId, packageAccess)
                    if (!cancelUpload) {
                        manager.startUpload(propertyEntities[index]).collect {
                                // This is also checked on each status, so a cancel
                                // stops an upload already in flight.
                                if (cancelUpload) {
                                    manager.cancelUpload()
                                    return@collect
                                }
                                hlog("uploader status:$it id = $id")

                                if (it is KFUploadManager.UploadingStatus.SUCCEEDED) {
                                    hlog("uploader success")
                                    val resultId = itemResultModels[index].id
                                    // An item already marked with the failure text from the error
                                    // branch is never counted as a success.
                                    if (itemResultModels[resultId].failed.get() != "上传失败") {
                                        itemResultModels[resultId].success.set("上传成功")
                                        itemResultModels[resultId].failed.set("")
                                        successCount++
                                        hlog("successCount = $successCount")
                                        // The success view appears only once every listed item has
                                        // succeeded.
                                        if (successCount == itemResultModels.size) {
                                            showSuccessView.set(true)
                                        }
                                    }
                                } else if (it is KFUploadManager.UploadingStatus.FAILED) {
                                    hlog("uploader failed: ${it.msg}")
                                    // A failure stops the current upload. The item is marked
                                    // failed on the UI thread because the bound observable
                                    // drives the views.
                                    manager.cancelUpload()
                                    // Copied into a val so the UI-thread lambda keeps this item's
                                    // position even if index has advanced by the time it runs.
                                    val failedIndex = index
                                    runOnUiThread {
                                        itemResultModels[failedIndex].failed.set("上传失败")
                                    }
                                }
                            }
                    } else {
                        // Reached when cancelUpload was set between properties; it cancels the
                        // manager left from the previous property and leaves the remaining rows
                        // untouched.
                        manager.cancelUpload()
                        break
                    }
                    index++
                }

            }
        }
    }


    companion object {

        /**
         * Runs the balance request on an IO task and branches on how many balances come back;
         * errors become a toast and do not reach collect.
         */
        fun getUserBalance(act: FragmentActivity, entities: Array<String>) {
            TaskExecutor.ioRun {
                val nets = checkUserBalance()
                    .catch {
                        loge(it," netErrorCatch ")
                        when (it) {
                            is ApiException -> {
                                // A dead token only broadcasts the login event and shows no toast;
                                // an expired token broadcasts the refresh event and still shows
                                // the API's own message.
                                if (it.tokenDead) {
                                    //登录过期
                                    LocalEventHelp.sendBroadcast("event.login")
                                    return@catch
                                } else if (it.tokenExpired) {
                                    LocalEventHelp.sendBroadcast("event.refresh_token")
                                }
                                TaskExecutor.uiRun { it.errorMsg.longToast() }
                            }
                            else -> {
                                // Other errors are wrapped in a new ApiException that only carries
                                // a localized message chosen by the error's type.
                                val networkError = ApiException()
                                when (it) {
                                    is HttpException -> {
                                        val errMsg =
                                            when {
                                                // Any HTTP status of 500 or above counts as a
                                                // service error: 503 picks the service error text,
                                                // while 404 picks the unknown service error text.
                                                it.code() >= 500 -> Utils.getTopActivityOrApp()
                                                    .getString(com.ralmedex.stone.R.string.homeactivity_service_errror)
                                                else -> Utils.getTopActivityOrApp()
                                                    .getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
                                            }
                                        networkError.errorMsg = errMsg
                                    }

                                    is JsonParseException, is JSONException, is ParseException -> {
                                        val errMsg =
                                            Utils.getTopActivityOrApp()
                                                .getString(com.ralmedex.stone.R.string.vrkanfang_data_error)
                                        networkError.errorMsg = errMsg
                                    }
                                    is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
                                        val errMsg =
                                            Utils.getTopActivityOrApp()
                                                .getString(com.ralmedex.stone.R.string.vrkanfang_network_error)
                                        networkError.errorMsg = errMsg
                                    }
                                    else -> {
                                        val errMsg =
                                            Utils.getTopActivityOrApp()
                                                .getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
                                        networkError.errorMsg = errMsg
                                    }
                                }
                                TaskExecutor.uiRun { networkError.errorMsg.longToast() }
                            }
                        }
                    }
                nets.collect { balances ->
                    when (balances.size) {
                        0 -> {
                            TaskExecutor.uiRun {
                                "无服务".longToast()
                            }
                            }
                        1 -> {
                            // With exactly one balance, the first of the user's services is used
                            // and the chooser is skipped; the service comes from userServices, not
                            // from balances.
                            val services = User.currentUser.userServices
                            val service = services.first()
                            gotoMultiUploadActivity(act, entities, service)
                        }
                        else -> {
                            // The chooser dialog is built on the UI thread, so it is posted there
                            // from the IO task.
                            TaskExecutor.uiRun { openServices(act, entities) }
                        }
                    }

                }
            }

        }


        /**
         * Lists all of the user's services in a bottom dialog; what a tap does is left to
         * openServicesItemClick, which is given the activity, the property ids and the dialog.
         */
        fun openServices(act: FragmentActivity, entities: Array<String>) {
            val services = User.currentUser.userServices
            val contentView = View.inflate(act, R.layout.widget_recycler_list, null)
            val rvShow = contentView.findViewById<RecyclerView>(R.id.rv_show)
            val dialog = BottomDialog.instance()
            dialog.title.set(act.getString(R.string.app_please_select_service))
            rvShow.layoutManager = LinearLayoutManager(act)
            rvShow.setPadding(0, 0, 0, UIUtils.dp2px(48f).toInt())
            val adapter = ServiceAdapter(services).apply {
                setOnItemClickListener(openServicesItemClick(act, entities, dialog))
            }
            rvShow.adapter = adapter
            dialog.toShow(act.supportFragmentManager, contentView)
        }

        /**
         * Passes every emitted balance list through checkUserBalanceOnEach before it reaches the
         * collector in getUserBalance.
         */
        fun checkUserBalance(): Flow<List<BalanceBean>> = checkUserBalanceFlow()
            .onEach(checkUserBalanceOnEach())

        /**
         * Returns an empty string when the property can be uploaded and its check gives no
         * results; any other outcome returns a tip that starts with the property name.
         */
        fun checkData(
            act: FragmentActivity,
            id: String,
            name: String,
        ): String {
            var tips = ""
            if (PropertyDataUtil.checkCanUpload(id)) {
                val checkResult = PropertyDataUtil.checkPropertyData(id)
                if (checkResult.isNotEmpty()) {
                    // Each result is followed by a comma, so ["A", "B"] becomes "A,B," before the
                    // surrounding texts are added.
                    checkResult.forEach {
                        tips += (it +",")
                    }
                    tips = name + "："+act.getString(R.string.app_wait_capture_room) +tips+act.getString(R.string.app_make_sure_upload_remind)
                }
            } else {
                // When the property cannot be uploaded, the property database is reset before the
                // empty-property tip is returned.
                PropertyDataUtil.resetPropertyDataBase()
                tips = name + "："+act.getString(R.string.app_cant_upload_empty)
            }
            return tips
        }

        fun gotoMultiUploadActivity(
            act: FragmentActivity,
            entities: Array<String>,
            service: KFService,
        ) {
            // Inside this activity the service is applied in place, and uploading starts only if
            // the service has a bucket. From any other activity, a new MultiUploadActivity is
            // launched with the ids and service as extras, and the current screen is finished.
            if (act is MultiUploadActivity) {
                act.serviceId = service.serviceId
                service.serviceBucket?.let { bucket ->
                    act.packageAccess = PackageAccess(bucket)
                    act.startUploading()
                }
            } else {
                val i = Intent(act, MultiUploadActivity::class.java)
                i.putExtra("propertyIds", entities)
                i.putExtra("service", service)
                act.startActivity(i)
                act.finish()
            }
        }
    }


    /**
     * Unlike clickUploadSuccess, the back command's task is given this activity.
     */
    val backAction = Command(backActionTask(this))

    val clickUploadSuccess = Command(clickUploadSuccessTask())


}
