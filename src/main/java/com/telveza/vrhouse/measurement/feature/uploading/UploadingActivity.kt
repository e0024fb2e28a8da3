/*
 * Drives the upload of one property. The companion's checkData checks the local data and fetches
 * the user's balance. It then picks a service, either directly or from a bottom sheet when there
 * are several, and either starts the upload in the current UploadingActivity or opens a new one
 * with the property id and service as extras. afterViews reads those extras, builds a
 * PackageAccess from the service bucket and starts KFUploadManager, whose status stream drives the
 * view model's progress, failure message and the success flag. remindStatus in the view model
 * links the camera Wi-Fi check with activeAction and inactiveAction, which either re-check the
 * Wi-Fi or cancel the upload and go home.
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
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.AppViewModel
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.BalanceBean
import com.telveza.vrhouse.measurement.data.entity.KFService
import com.telveza.vrhouse.measurement.data.packaging.PackageAccess
import com.telveza.vrhouse.measurement.databinding.ActUploadPropertyBinding
import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.bottom.BottomDialog
import com.telveza.widget.longToast
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.eventbus.TaskExecutor
import com.ralmedex.stone.ui.BaseActivity
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import dagger.hilt.android.AndroidEntryPoint
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.inject.Inject
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.ralmedex.stone.data.handleResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException

@AndroidEntryPoint(BaseActivity::class)
class UploadingActivity : Hilt_UploadingActivity<ActUploadPropertyBinding, UploadingViewModel>() {
    companion object {

        /**
         * Entry point for an upload. If checkCanUpload refuses the property, a one-button dialog
         * finishes act. If rooms still await capture, their names are joined into the warning with
         * a comma after each (rooms A and B give "A,B,"), and the upload goes on only if the user
         * confirms. With no rooms waiting, the balance check starts at once.
         */
        fun checkData(act: FragmentActivity, id: String) {
            if (PropertyDataUtil.checkCanUpload(id)) {
                val propertyWaitCaptureRooms = PropertyDataUtil.checkPropertyData(id)
                if (propertyWaitCaptureRooms.isEmpty()) {
                    getUserBalance(act, id)
                } else {
                    var names = ""
                    for (property in propertyWaitCaptureRooms) {
                        names = names + property + ","
                    }
                    DlgManager.openTwoButton(
                        act,
                        act.getString(R.string.app_wait_capture_room) + names + act.getString(R.string.app_make_sure_upload_remind),
                        ParamCommand { _: Any? ->
                            getUserBalance(act, id)
                        })
                }
            } else {
                DlgManager.openOneButton(act, act.getString(R.string.app_cant_upload_empty),
                    ParamCommand { _: Any? ->
                        act.finish()
                    })
            }
        }

        /**
         * Runs the balance request as an IO task. Any failure becomes a message shown as a toast
         * on the UI thread, and a successful list chooses the next step by its size.
         */
        private fun getUserBalance(act: FragmentActivity, id: String) {
            TaskExecutor.ioRun {
                checkUserBalance()
                    .catch { cause ->
                        loge(cause, " netErrorCatch ")
                        // For server-side errors, a dead token only broadcasts the login event and
                        // shows no toast, while an expired token broadcasts a refresh and also
                        // shows the message.
                        if (cause is ApiException) {
                            if (cause.tokenDead) {
                                LocalEventHelp.sendBroadcast("event.login")
                            } else if (cause.tokenExpired) {
                                LocalEventHelp.sendBroadcast("event.refresh_token")
                                TaskExecutor.uiRun {
                                    cause.errorMsg.longToast()
                                }
                            } else {
                                TaskExecutor.uiRun {
                                    cause.errorMsg.longToast()
                                }
                            }
                        } else {
                            // Any other failure is mapped to a new ApiException whose message
                            // depends on the exception type. For example, an HttpException with
                            // code 503 gives the service-error string and one with code 404 gives
                            // the unknown-service string.
                            val apiEx = ApiException()
                            if (cause is HttpException) {
                                val msg = if (cause.code() >= 500) {
                                    Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.homeactivity_service_errror)
                                } else {
                                    Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
                                }
                                apiEx.errorMsg = msg
                            } else if (cause is JsonParseException || cause is JSONException || cause is ParseException) {
                                val msg = Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_data_error)
                                apiEx.errorMsg = msg
                            } else if (cause is ConnectException || cause is SocketTimeoutException || cause is UnknownHostException) {
                                val msg = Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_network_error)
                                apiEx.errorMsg = msg
                            } else {
                                val msg = Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
                                apiEx.errorMsg = msg
                            }
                            TaskExecutor.uiRun {
                                apiEx.errorMsg.longToast()
                            }
                        }
                    }
                    .collect { balanceBeans ->
                        when (balanceBeans.size) {
                            // The number of balance entries picks the branch, while the service
                            // itself is read from User.currentUser.userServices. No entries give a
                            // toast, one goes straight to the first service, and more open the
                            // chooser on the UI thread.
                            0 -> {
                                TaskExecutor.uiRun {
                                    "no service info".longToast()
                                }
                            }
                            1 -> gotoUploadingActivity(act, id, User.currentUser.userServices.first())
                            else -> TaskExecutor.uiRun { openServices(act, id) }
                        }
                    }
            }
        }

        /**
         * Lists every entry of userServices in a bottom dialog titled with the select-service
         * string. A tap closes the dialog and continues with the tapped service.
         */
        private fun openServices(act: FragmentActivity, propertyId: String) {
            val root = View.inflate(act, R.layout.widget_recycler_list, null)
            val rvShow = root.findViewById<RecyclerView>(R.id.rv_show)
            val bottomDialog = BottomDialog.instance()
            bottomDialog.title.set(act.getString(R.string.app_please_select_service))
            rvShow.layoutManager = LinearLayoutManager(act)
            rvShow.setPadding(0,0,0, UIUtils.dp2px(48f))
            rvShow.adapter = ServiceAdapter(User.currentUser.userServices).apply {
                setOnItemClickListener { _, _, position ->
                    bottomDialog.dismiss()
                    // The position indexes userServices again, so it must return the same
                    // list the adapter was built from.
                    gotoUploadingActivity(act, propertyId, User.currentUser.userServices[position])
                }
            }
            bottomDialog.toShow(act.supportFragmentManager, root)
        }

        /**
         * Builds a cold flow, so nothing is requested until getUserBalance collects it. Each list
         * that passes through is stored in User.currentUser.userBalance before it reaches the
         * collector.
         */
        private fun checkUserBalance(): Flow<List<BalanceBean>> {
            return flow {
                handleResponse(KFRetrofitClient.service.userBalance())
            }.onEach { balanceBeans ->
                User.currentUser.userBalance = balanceBeans
            }
        }

        /**
         * Inside an UploadingActivity the service is applied in place, and the upload starts only
         * when the service has a bucket; a null bucket sets serviceId but starts nothing. From any
         * other activity, a new UploadingActivity receives the propertyId and the service as a
         * Serializable extra, which afterViews reads back, and the caller finishes.
         */
        private fun gotoUploadingActivity(act: FragmentActivity, propertyId: String, service: KFService) {
            if (act is UploadingActivity) {
                act.serviceId = service.serviceId
                service.serviceBucket?.let {
                    act.packageAccess = PackageAccess(it)
                    act.startUploading()
                }
            } else {
                val intent = Intent(act, UploadingActivity::class.java)
                intent.putExtra("propertyId", propertyId)
                intent.putExtra("service", service)
                act.startActivity(intent)
                act.finish()
            }
        }
    }

    /**
     * Set either from the propertyId extra or from the launch URI's query parameter; a missing
     * query parameter gives an empty string.
     */
    private lateinit var propertyId: String

    @Inject
    lateinit var appViewModel: AppViewModel
    private lateinit var serviceId: String
    /**
     * Assigned only when the chosen service has a bucket, which is why afterViews tests
     * isInitialized before starting the upload.
     */
    private lateinit var packageAccess: PackageAccess
    /**
     * Assigned only once startUploadingTask finds the property in the database.
     */
    private lateinit var manager: KFUploadManager
    private var hasService = false

    val clickUploadSuccess: Command = Command {
    }

    /**
     * Becomes true only when the upload reports SUCCEEDED.
     */
    var showSuccessView = ObservableBoolean(false)

    /**
     * Both this action and the back key only ask the view model, when it exists, to show its back
     * dialog.
     */
    val backAction = Command {
        viewModel.let {
            if (null != it) {
                it.showBackDialog()
            }
        }
    }

    override fun afterViews() {
        // Keeps the screen on while this activity is shown, so the display does not time out
        // during an upload.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.act_upload_property)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(UploadingViewModel::class.java)
        // bind view and view model only if the layout declares them
        try {
            ActUploadPropertyBinding::class.java.getMethod("setView", this::class.java).invoke(binding, this)
        } catch (e: Exception) {
        }
        try {
            ActUploadPropertyBinding::class.java.getMethod("setViewModel", UploadingViewModel::class.java).invoke(binding, viewModel)
        } catch (e: Exception) {
        }
        binding?.lifecycleOwner = this
        // Runs in the background while the rest of afterViews continues.
        checkWifi()

        // With a service extra, the upload starts right away if the bucket produced a
        // PackageAccess. Without one, only the propertyId is taken from the launch URI and no
        // upload starts here.
        hasService = intent.getSerializableExtra("service") != null
        if (hasService) {
            intent.getStringExtra("propertyId")?.let {
                this.propertyId = it
            }
            (intent.getSerializableExtra("service") as KFService?)?.apply {
                this@UploadingActivity.serviceId = serviceId
                this.serviceBucket?.let {
                    packageAccess = PackageAccess(it)
                }
            }
            if (::packageAccess.isInitialized) {
                startUploading()
            }
        } else {
            (intent.data?.getQueryParameter("propertyId") ?: "").apply {
                propertyId = this
            }
        }
    }

    private fun startUploading() {
        ioRun(startUploadingTask())
    }

    // Uploads the property with the chosen service and shows its progress, failure or success.
    private fun startUploadingTask(): suspend CoroutineScope.() -> Unit = {
        PropertyDataUtil.getDBPropertyById(propertyId)?.let { property ->
            manager = KFUploadManager(propertyId, serviceId, packageAccess)
            // If the property is missing from the database, nothing happens and manager stays
            // unset. UPDATEUI statuses carry progress as text in their map, and values that are
            // not integers are ignored: "45" sets 45, while "abc" leaves progress as it was. Any
            // status other than the four handled is dropped.
            manager.startUpload(KFPropertyListEntity(property)).collect { status ->
                when (status) {
                    is KFUploadManager.UploadingStatus.RUNNING -> viewModel?.progress?.set(status.progress)
                    is KFUploadManager.UploadingStatus.UPDATEUI ->
                        status.map["progress"]?.toIntOrNull()?.let { viewModel?.progress?.set(it) }
                    is KFUploadManager.UploadingStatus.SUCCEEDED -> {
                        viewModel?.progress?.set(300)
                        showSuccessView.set(true)
                    }
                    is KFUploadManager.UploadingStatus.FAILED -> viewModel?.failMsg?.set(status.msg)
                    else -> {}
                }
            }
        }
    }

    /**
     * Launched on ioScope and not awaited, so callers continue before the Wi-Fi check finishes.
     */
    private fun checkWifi() {
        ioScope.launch {
            checkWifiTask(this@UploadingActivity)
        }
    }

    /**
     * If the reminder was raised (1), the Wi-Fi is checked again. remindStatus is reset to 0 right
     * after that check is launched, without waiting for it, so a device still on camera Wi-Fi can
     * be set back to 1.
     */
    val activeAction = Command {
        viewModel.let {
            if (null != it) {
                if (it.remindStatus.get() == 1) {
                    checkWifi()
                }
                it.remindStatus.set(0)
            }
        }
    }

    /**
     * Acts only while a reminder is up: it clears the reminder, cancels the upload and asks the
     * router, if there is one, to go home.
     */
    val inactiveAction = Command {
        viewModel.let {
            if (null != it && it.remindStatus.get() != 0) {
                it.remindStatus.set(0)
                // manager stays unset until the property has been found, so reading it can throw;
                // the catch keeps the navigation home going in that case.
                try {
                    manager.cancelUpload()
                } catch (e: Exception) {
                }
                RouterUtil.router?.gotoHome(true)
            }
        }
    }

    /**
     * super is not called, so the back key never finishes this activity by itself; it only shows
     * the view model's back dialog.
     */
    override fun onBackPressed() {
        viewModel.let {
            if (null != it) {
                it.showBackDialog()
            }
        }
    }
}

// Still on the camera's Wi-Fi: remind the user (remindStatus 1) before the upload goes on.
internal fun checkWifiTask(act: UploadingActivity) {
    // Leaves remindStatus unchanged when the current network is not one of the camera networks.
    if (WifiUtil.checkWifiConnect() in WifiUtil.cameraArray) {
        act.viewModel?.remindStatus?.set(1)
    }
}
