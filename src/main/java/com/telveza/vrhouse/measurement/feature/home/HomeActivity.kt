/*
 * Hosts the house navigation graph inside one NavHostFragment and turns taps on house list items,
 * bottom buttons and menu results into navigation, dialogs or network checks. The host is created
 * once and found again by its fragment tag after recreation. The current destination label decides
 * whether the bottom bar shows, what the tab actions do and how Back behaves. Every action works
 * on AppViewModel.selectedProperty, which clickHandle sets first so that later steps such as
 * checkRepeatOnCloud, gotoContinueCapture and delHouse read the same item. Network checks run
 * inside ioRun and return through runOnUiThread before any dialog opens.
 */
package com.telveza.vrhouse.measurement.feature.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.coorchice.library.SuperTextView
import com.google.gson.Gson
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.util.MediaUtil
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.AppViewModel
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.databinding.ActHomeBinding
import com.telveza.vrhouse.measurement.feature.backup.BackupActivity
import com.telveza.vrhouse.measurement.feature.dialog.housemenu.HouseMenuDialogWithVM
import com.telveza.vrhouse.measurement.feature.home.house.HouseListAdapter
import com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.ExteriorListActivity
import com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity
import com.telveza.vrhouse.measurement.feature.permission.RequestPermissionActivity
import com.telveza.vrhouse.measurement.utils.CaptureActionUtil
import com.telveza.vrhouse.measurement.utils.PermissionUtil
import com.telveza.vrhouse.measurement.utils.PhoneInfoUtil
import com.telveza.vrhouse.measurement.utils.PropertyHandle
import com.telveza.vrhouse.measurement.utils.PropertyUtil
import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.telveza.vrhouse.measurement.utils.ThirdCaptureHelper
import com.telveza.vrhouse.measurement.utils.toDeepLink
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.middle.MiddleDialog
import com.telveza.widget.shortToast
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.Event
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseActivity
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.logd
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * Because the annotation names BaseActivity, Hilt generates Hilt_HomeActivity as a subclass of
 * BaseActivity that performs field injection. The binding and view-model type arguments pass
 * through to that base. The PropertyHandle overrides below are the callbacks the house list uses.
 */
@AndroidEntryPoint(BaseActivity::class)
class HomeActivity : Hilt_HomeActivity<ActHomeBinding, HomeViewModel>(), PropertyHandle {

    /**
     * Filled by the generated base class during onCreate. Its selectedProperty is the only place
     * the actions here look up which property they apply to.
     */
    @Inject
    lateinit var appViewModel: AppViewModel

    /**
     * Assigned at the end of onCreate. clearFocus depends on it, so clearFocus must not run before
     * onCreate.
     */
    private lateinit var inputManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            logd("$this savedInstanceState = null")
            // Reading navHouse runs its lazy block first, which already adds the host under the
            // tag "house" before this replace runs. This is done only on a fresh start; after
            // recreation the lazy block reuses the restored host found under that tag instead.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.nav_host_container,
                    navHouse
                )
                .commitNow()
        }
        // Fetched once and kept, so clearFocus does not look the service up on every tap.
        inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Only logs, then delegates. The super call saves the fragment state, which lets navHouse find
     * the restored host under its tag after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        logd("$this onSaveInstanceState=$outState")
        super.onSaveInstanceState(outState)
    }

    /**
     * Looks up the host by the tag "house" first, so a recreated activity keeps the restored graph
     * and its back stack. Otherwise it builds a host from R.navigation.house and adds it under
     * that tag.
     */
    private val navHouse: NavHostFragment by lazy {
        (supportFragmentManager.findFragmentByTag("house") as? NavHostFragment) ?: run {
            val navHost = NavHostFragment.create(R.navigation.house)
            // commitNow runs the fragment's creation right away, so navController is usable as
            // soon as this lazy block returns. afterViews and gotoFrg need that.
            supportFragmentManager.beginTransaction()
                .add(R.id.nav_host_container, navHost, "house")
                .commitNow()
            navHost
        }
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the session each time the activity becomes visible, but only when a refresh
        // token is stored; a blank token skips the call.
        if (User.currentUser.userRefreshToken.isNotBlank()) {
            viewModel?.refreshToken()
        }
    }

    override fun onResume() {
        super.onResume()
        // If newTaskMethod is anything other than 1, the wait-for-upload event is posted only when
        // the selected property's stored record is in state 10001 or 10002. If it is 1, the event
        // is posted on every resume.
        if (User.currentUser.userConfig.newTaskMethod != 1) {
            // Reads the state from the stored record rather than from the list entity, so a change
            // made on another screen is seen here. With no selection or no stored record, nothing
            // is posted.
            appViewModel.selectedProperty.value?.let { property ->
                PropertyDataUtil.getDBPropertyById(property.propertyId)?.also { db ->
                    when (db.propertyState) {
                        10001,
                        10002 -> {
                            viewModel?.postEvent?.postValue(Event(getString(R.string.app_wait_for_upload)))
                        }
                        else -> { }
                    }
                }
            }
        } else {
            viewModel?.postEvent?.postValue(Event(getString(R.string.app_wait_for_upload)))
        }

        // Handles a third-party capture request at most once. hadDeal becomes true only after
        // routing to pre-capture, so when the bind-camera dialog returns early, the next onResume
        // offers it again.
        if (ThirdCaptureHelper.hadDeal) {
            return
        }
        // Both third-party kinds take the same path. cantModify is passed as the string "true",
        // and a null or any other kind does nothing.
        when (ThirdCaptureHelper.thirdEnum) {
            ThirdCaptureHelper.ThirdEnum.QIAO_FANG -> {

                if (User.currentUser.userConfig.userMustBindCamera) {
                    openBindCameraDialog()
                    return
                }

                RouterUtil.getRouter()?.gotoPreCapture(
                    arrayOf(Pair("cantModify", "true"))
                )
                ThirdCaptureHelper.hadDeal = true

            }

            ThirdCaptureHelper.ThirdEnum.HAO_FANG_TONG -> {

                if (User.currentUser.userConfig.userMustBindCamera) {
                    openBindCameraDialog()
                    return
                }

                RouterUtil.getRouter()?.gotoPreCapture(
                    arrayOf(Pair("cantModify", "true"))
                )
                ThirdCaptureHelper.hadDeal = true

            }

            else -> {

            }
        }

    }

    /**
     * Inflates the layout through DataBindingUtil and creates HomeViewModel from this activity's
     * own ViewModelStore. The try blocks swallow every exception, so a layout without a view or
     * viewModel variable still loads.
     */
    override fun afterViews() {
        super.afterViews()
        binding = DataBindingUtil.setContentView(this, R.layout.act_home)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(HomeViewModel::class.java)
        // the layout may not declare these variables, so they are bound by name
        try {
            ActHomeBinding::class.java.getMethod("setView", this.javaClass).invoke(binding, this)
        } catch (e: Exception) {
        }
        try {
            ActHomeBinding::class.java.getMethod("setViewModel", HomeViewModel::class.java).invoke(binding, viewModel)
        } catch (e: Exception) {
        }
        // Setting the lifecycle owner lets LiveData expressions in the layout update while this
        // activity is active.
        binding?.lifecycleOwner = this
        MediaUtil.initLocalVoice()
        // Shows the bottom group only on the two top-level destinations, found by label.
        // houseAction, selfAction and onBackPressed compare the same label strings, so renaming a
        // label in the graph changes all four.
        navHouse.navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.label == "房源列表" || destination.label == "我的") {
                binding?.groupHomeBottom?.visibility = View.VISIBLE
            } else {
                binding?.groupHomeBottom?.visibility = View.GONE
            }
        }
    }

    /**
     * With a normal network, checks the selected property against the cloud. customerId falls back
     * to "" when no local data is read. A non-empty result is a message shown through
     * checkTaskStateError, and an empty result shows nothing. Without a normal network, a
     * one-button dialog appears instead, and a result of 0 opens the system settings.
     */
    override fun checkRepeatOnCloud() {
        if (PhoneInfoUtil.checkIsNormalNet()) {
            val property = appViewModel.selectedProperty.value ?: return
            val data = PropertyDataUtil.readProperty(property.propertyId)
            // Declared outside ioRun so the lambda can write them. hadDealProcess marks that the
            // cloud call has returned.
            var checkResult = ""
            var hadDealProcess = false
            ioRun {
                try {
                    checkResult = PropertyUtil.checkRepeatOnCloud(
                        propertyId = property.propertyId,
                        customerId = data?.customerHouseId ?: "",
                        userID = User.currentUser.userId
                    )
                    hadDealProcess = true
                    if (checkResult.isNotEmpty()) {
                        runOnUiThread { checkTaskStateError(property.propertyId, checkResult) }
                    }
                } catch (e: Exception) {
                    // An exception thrown after the check has returned is not shown. Only a
                    // failure of the check itself reaches the dialog, using the exception message
                    // or "".
                    if (!hadDealProcess) {
                        runOnUiThread { checkTaskStateError(property.propertyId, e.message ?: "") }
                    }
                }
            }
        } else {
            DlgManager.openOneButton(
                context = this,
                text = getString(R.string.app_change_network),
                resultCommand = ParamCommand(
                    Action1 {
                        if (it.first == 0) {
                            startActivity(Intent(Settings.ACTION_SETTINGS))
                        }
                    }
                )
            )
        }
    }

    /**
     * Shows the loading indicator before the background check and hides it on both paths. Success
     * shows nothing else. A failure hides the indicator and offers the continue dialog with the
     * exception message.
     */
    private fun checkTaskStateById(propertyId: String, customerId: String) {
        showLoading()
        ioRun {
            try {
                PropertyUtil.checkTaskStateById(propertyId = propertyId, customerId = customerId)
                runOnUiThread { hideLoading() }
            } catch (e: Exception) {
                runOnUiThread {
                    hideLoading()
                    checkTaskStateError(propertyId, e.message ?: "")
                }
            }
        }
    }

    /**
     * Uses msg as the dialog title. A result whose first value is 0 routes to pre-capture with
     * this propertyId, and any other result only closes the dialog. It is internal so other
     * classes in the module can raise the same prompt.
     */
    internal fun checkTaskStateError(propertyId: String, msg: String) {
        var dlg = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
        dlg.activeText.set(UIUtils.getString(R.string.app_capture_go_on))
        dlg.inactiveText.set(UIUtils.getString(R.string.app_cancel))
        dlg.title.set(msg)
        dlg.toShow(
            this.supportFragmentManager,
            ParamCommand(Action1 {
                if (it.first == 0) {
                    RouterUtil.getRouter()?.gotoPreCapture(arrayOf(Pair("propertyId", propertyId)))
                }
            })
        )
    }

    /**
     * Does nothing when no view has focus. Otherwise it clears focus and hides the keyboard, but
     * only while the input method is active.
     */
    private fun clearFocus() {
        window.decorView.findFocus()?.also { v ->
            v.clearFocus()
            if (inputManager.isActive) {
                inputManager.hideSoftInputFromWindow(v.applicationWindowToken, 0)
            }
        }
    }

    /**
     * Exposed as a public Command so code holding this activity, such as a layout bound through
     * setView, can run it. The camera-binding rule is checked before routing, as on every capture
     * path here.
     */
    val toTakePicture = Command(Action0 {
        if (User.currentUser.userConfig.userMustBindCamera) {
            openBindCameraDialog()
            return@Action0
        }

        // Passes an empty parameter array, unlike the third-party path, which adds cantModify.
        RouterUtil.getRouter()?.gotoPreCapture(arrayOf())
    })

    val dontTake = Command(Action0 {
        shortToast(getString(R.string.app_bukezizhupaishe))
    })

    /**
     * On the list destination this does nothing. Elsewhere it marks the house tab selected and
     * pops one level with navigateUp, so from a deeper destination a single tap goes up only one
     * step.
     */
    val houseAction = Command(Action0 {
        if (navHouse.navController.currentDestination?.label == "房源列表") {
            return@Action0
        } else {
            viewModel?.isHouseSelected?.value = true
        }
        navHouse.navController.navigateUp()
    })

    /**
     * A tap while already on the self destination is ignored, which stops a second copy being
     * pushed onto the back stack.
     */
    val selfAction = Command(Action0 {
        if (navHouse.navController.currentDestination?.label == "我的") {
            return@Action0
        }
        gotoFrg("kf://common/self")
        viewModel?.isHouseSelected?.value = false
    })

    /**
     * Stores the tapped property before anything else, so the dialogs and background tasks started
     * below, and the delete flow from the menu, all read this item.
     */
    override fun clickHandle(view: View, property: KFPropertyListEntity) {
        logd("clickHandle--->" + property.propertyName)
        appViewModel.selectedProperty.value = property
        clearFocus()

        when (view.id) {

            R.id.iv_cover -> {
                // Cover taps depend on state. 9000 does nothing, 10001 to 10005 open
                // EditPropertyInfoActivity with the propertyId extra, and every other state needs
                // a normal network before the supplementary deep link opens.
                when (property.propertyState) {
                    9000 -> {
                    }

                    10001,
                    10002,
                    10003,
                    10004,
                    10005 -> {
                        val intent = Intent(this, EditPropertyInfoActivity::class.java)
                        intent.putExtra("propertyId", property.propertyId)
                        this.startActivity(intent)
                    }

                    else -> {
                        if (!PhoneInfoUtil.checkIsNormalNet()) {
                            // The offline notice is shown on the top activity's fragment manager,
                            // which may belong to another activity. If the top activity is not a
                            // FragmentActivity, nothing appears, but the method still returns.
                            Utils.getTopActivityOrApp()?.let { topActivity ->
                                if (topActivity is FragmentActivity) {
                                    val middleDlg = MiddleDialog(MiddleDialog.DialogType.WITH_ONE_BUTTON)
                                    middleDlg.title.set(topActivity.getString(R.string.app_warm_prompt))
                                    middleDlg.middleText.set(topActivity.getString(R.string.app_retry_after_net))
                                    middleDlg.activeText.set(topActivity.getString(R.string.app_zhidaole))
                                    middleDlg.toShow(
                                        manager = topActivity.supportFragmentManager,
                                        tmpCommand = ParamCommand(Action1 { })
                                    )
                                }

                            }
                            return
                        }

                        gotoFrg("kf://common/supplementary?propertyId=${property.propertyId}" +
                                "&add_take=false&loadLocal=false&taskId=${property.taskId}&domain=${property.domain}")
                    }
                }
            }

            R.id.stv_first,
            R.id.stv_second,
            R.id.stv_third -> {

                // The three buttons are dispatched by their displayed text, compared in turn with
                // string resources, and the first match returns. Text that matches none does
                // nothing. The cast requires these three ids to be SuperTextView views, and
                // changing a label's resource changes the routing.
                val strBtn = (view as SuperTextView).text

                if (strBtn == getString(R.string.app_capture)) {
                    if (User.currentUser.userConfig.userMustBindCamera) {
                        openBindCameraDialog()
                        return
                    }
                    if (PhoneInfoUtil.checkIsNormalNet()) {
                        checkTaskStateById(property.propertyId, property.customerPropertyId)
                    } else {
                        // Offline fallback: the stored string is split on spaces, and the first
                        // two tokens fill the message. The default "/ /" gives "/" and "/", a
                        // stored "A B" gives A and B, and a value with no space leaves one token
                        // and falls to the "/" branch.
                        val taskList = SPUtil.getString("lastGetCaptureTaskList", "/ /").split(" ")
                        if (taskList.size > 1) {
                            checkTaskStateError(
                                property.propertyId,
                                UIUtils.getString(
                                    R.string.app_check_taskId_no_net,
                                    taskList.first(),
                                    taskList[1]
                                )
                            )
                        } else {
                            checkTaskStateError(
                                property.propertyId,
                                UIUtils.getString(
                                    R.string.app_check_taskId_no_net,
                                    "/",
                                    "/"
                                )
                            )
                        }
                    }
                    return
                }

                if (strBtn == getString(R.string.app_house_edit_publish)) {
                    gotoFrg("kf://common/edit")
                    return
                }

                if (strBtn == getString(R.string.app_upload)) {
                    checkRepeatOnCloud()
                    return
                }

                if (strBtn == getString(R.string.app_continue_patch)) {
                    gotoContinueCapture()
                    return
                }

                if (strBtn == getString(R.string.app_upload_again)) {
                    // In state 52000, the selection is replaced by the stored "-supplement" record
                    // when one exists, so the cloud check runs on that record. If none exists, the
                    // original property is checked, as in the other branch.
                    if (property.propertyState == 52000) {
                        PropertyDataUtil.getDBPropertyById(property.propertyId + "-supplement")?.also {
                            appViewModel.selectedProperty.value = KFPropertyListEntity(it)
                        }
                        checkRepeatOnCloud()
                    } else {
                        checkRepeatOnCloud()
                    }
                    return
                }

                // Same deep link as the cover tap, plus needMakeForce=true.
                if (strBtn == getString(R.string.app_house_report)) {
                    gotoFrg("kf://common/supplementary?propertyId=${property.propertyId}" +
                            "&add_take=false&loadLocal=false&taskId=${property.taskId}" +
                            "&domain=${property.domain}&needMakeForce=true")
                    return
                }

                if (strBtn == getString(R.string.app_house_link)) {
                    gotoFrg("kf://common/link")
                    return
                }

                if (strBtn == getString(R.string.app_house_error)) {

                    // Both a null and an empty failReason fall back to the generic upload-error
                    // text.
                    val errorMsg = if (TextUtils.isEmpty(property.failReason)) {
                        getString(R.string.app_upload_error)
                    } else {
                        property.failReason
                    }

                    DlgManager.openOneButton(this, errorMsg, ParamCommand(Action1 { }))
                    return

                }

                // Same deep link as the cover tap, plus needMask=true.
                if (strBtn == getString(R.string.app_mosaic)) {

                    gotoFrg(
                        "kf://common/supplementary?propertyId=${property.propertyId}"
                                + "&add_take=false&loadLocal=false&taskId=${property.taskId}" +
                                "&domain=${property.domain}&needMask=true")
                    return
                }

                // The network check and the confirm dialog run only when the top activity is a
                // FragmentActivity. Otherwise the tap does nothing and still returns.
                if (strBtn == getString(R.string.app_backup)) {
                    Utils.getTopActivityOrApp()?.let { topActivity ->
                        if (topActivity is FragmentActivity) {

                            if (!PhoneInfoUtil.checkIsNormalNet()) {
                                val middleDlg = MiddleDialog(MiddleDialog.DialogType.WITH_ONE_BUTTON)
                                middleDlg.title.set(getString(R.string.app_warm_prompt))
                                middleDlg.middleText.set(getString(R.string.app_retry_after_net))
                                middleDlg.activeText.set(getString(R.string.app_zhidaole))
                                middleDlg.toShow(
                                    manager = topActivity.supportFragmentManager,
                                    tmpCommand = ParamCommand(Action1 { })
                                )
                                // let is inline, so this return leaves clickHandle itself, not
                                // just the lambda.
                                return
                            }

                            MiddleDialog(MiddleDialog.DialogType.WITH_TWO_BUTTON).apply {
                                middleText.set(this@HomeActivity.getString(R.string.app_confirm_backup))
                                activeText.set(this@HomeActivity.getString(R.string.app_active_confirm))
                                inactiveText.set(this@HomeActivity.getString(R.string.app_cancel))
                                toShow(
                                    manager = topActivity.supportFragmentManager,
                                    tmpCommand = ParamCommand(
                                        Action1 {
                                            // Only a result of 0 starts the backup check for the
                                            // tapped property, with this activity as the context.
                                            if (it.first == 0) {
                                                BackupActivity.checkData(
                                                    this@HomeActivity,
                                                    property.propertyId
                                                )
                                            }
                                        }
                                    )
                                )
                            }

                        }
                    }
                    return
                }

            }

            R.id.stv_more -> {
                // The menu dialog gets navHouse so it can navigate itself. The only result handled
                // here is -1, which opens the delete confirmation.
                HouseMenuDialogWithVM(navHouse).setContent(property)
                    .toShow(supportFragmentManager, ParamCommand(Action1 {
                        if (it.first == -1) {
                            openDeleteDialog()
                        }
                    }))
            }

        }
    }

    /**
     * Builds a new adapter with this activity as its handler and an empty mutable list each time
     * it is called.
     */
    override fun createListAdapter(): HouseListAdapter {
        return HouseListAdapter(this, mutableListOf())
    }

    override fun openBindCameraDialog() {
        // The flag is read once, when the dialog is built. If binding is banned, only a confirm
        // button is shown; otherwise a second button can route to camera binding.
        val userBanBindCamera = User.currentUser.userConfig.userBanBindCamera
        if (userBanBindCamera) {
            MiddleDialog(MiddleDialog.DialogType.WITH_ONE_BUTTON).apply {
                title.set(this@HomeActivity.getString(R.string.app_remind))
                middleText.set(this@HomeActivity.getString(R.string.app_please_bind_first_camera))
                activeText.set(this@HomeActivity.getString(R.string.app_confirm))
                toShow(
                    manager = supportFragmentManager,
                    tmpCommand = ParamCommand(Action1 { })
                )
            }
        } else {
            MiddleDialog(MiddleDialog.DialogType.WITH_TWO_BUTTON).apply {
                title.set(this@HomeActivity.getString(R.string.app_remind))
                middleText.set(this@HomeActivity.getString(R.string.app_please_bind_first_camera))
                activeText.set(this@HomeActivity.getString(R.string.app_go_to_bind))
                inactiveText.set(this@HomeActivity.getString(R.string.app_cancel))
                toShow(
                    manager = supportFragmentManager,
                    tmpCommand = ParamCommand(Action1 {
                        // Only a result of 0 routes to binding, and userBanBindCamera here is the
                        // value captured when the dialog opened.
                        if (it.first == 0 && !userBanBindCamera) {
                            RouterUtil.getRouter()?.gotoBindCamera()
                        }
                    })
                )
            }
        }
    }

    /**
     * Does nothing without a selection. For states other than 52000 with configExtraNames set, a
     * bottom dialog lets the user choose normal or exterior recapture. Every other case goes
     * straight to normal recapture.
     */
    override fun gotoContinueCapture() {
        appViewModel.selectedProperty.value?.also {
            if (it.propertyState != 52000) {
                if (User.currentUser.userConfig.configExtraNames != null) {
                    BottomRecaptureDialog().apply {
                        setTopAction {
                            recaptureNormal()
                        }
                        setBottomAction {
                            recaptureExterior()
                        }
                        show(supportFragmentManager, "BottomRecaptureDialog")
                    }
                } else {
                    recaptureNormal()
                }
            } else {
                recaptureNormal()
            }
        }
    }

    /**
     * State 52000 works on the id with "-supplement" appended. Other states use the property's own
     * id. Both start RequestPermissionActivity when the camera or storage permission is missing,
     * and ExteriorListActivity otherwise.
     */
    private fun recaptureExterior() {
        appViewModel.selectedProperty.value?.also { entity ->
            if (entity.propertyState == 52000) {
                // 判断是否已经生成过
                val imageStoragePath = PropertyDataUtil.getPanoramaDataPath("${entity.propertyId}-supplement")
                if (!File(imageStoragePath).exists()) {
                    // Creates the supplement record, with floor name "extraImage", before either
                    // activity is started, and only when its panorama folder does not exist yet.
                    createSupplementProperty("extraImage", true)
                }

                // 判断外景权限
                if (!PermissionUtil.checkCameraAndReadWritePermission()) {
                    val intent = Intent(this, RequestPermissionActivity::class.java)
                    intent.putExtra("SuccessPage", "ExteriorListActivity")
                    // API 33 is Android 13, where READ_MEDIA_IMAGES replaces the external-storage
                    // permissions. The list is passed as JSON, for example
                    // ["android.permission.READ_MEDIA_IMAGES","android.permission.CAMERA"],
                    // together with the name of the page to open once the permissions are granted.
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.putExtra(
                            "NeedPermissions", Gson().toJson(
                                mutableListOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.CAMERA
                                )
                            )
                        )
                    } else {
                        intent.putExtra(
                            "NeedPermissions", Gson().toJson(
                                mutableListOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                                )
                            )
                        )
                    }

                    intent.putExtra("propertyId", "${entity.propertyId}-supplement")
                    startActivity(intent)
                } else {
                    val intent = Intent(this, ExteriorListActivity::class.java)
                    intent.putExtra("propertyId", "${entity.propertyId}-supplement")
                    startActivity(intent)
                }
            } else {
                // Same permission branch as above, but keyed by the plain propertyId, and no
                // supplement record is created.
                if (!PermissionUtil.checkCameraAndReadWritePermission()) {
                    val intent = Intent(this, RequestPermissionActivity::class.java)
                    intent.putExtra("SuccessPage", "ExteriorListActivity")
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.putExtra("NeedPermissions", Gson().toJson(mutableListOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)))
                    } else {
                        intent.putExtra("NeedPermissions", Gson().toJson(mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)))
                    }

                    intent.putExtra("propertyId", entity.propertyId)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, ExteriorListActivity::class.java)
                    intent.putExtra("propertyId", entity.propertyId)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * continueCapture gets this activity as its context and runs inside ioRun. Nothing starts when
     * there is no selection.
     */
    private fun recaptureNormal() {
        appViewModel.selectedProperty.value?.also { entity ->
            ioRun {
                CaptureActionUtil.continueCapture(this@HomeActivity, entity)
            }
        }
    }

    /**
     * Only a result of 0 deletes. Any other result just closes the dialog.
     */
    private fun openDeleteDialog() {
        val dialog = MiddleDialog(MiddleDialog.DialogType.WITH_TWO_BUTTON).apply {
            inactiveText.set(this@HomeActivity.getString(R.string.app_wrroy_click))
            activeText.set(this@HomeActivity.getString(R.string.app_sure))
            title.set(this@HomeActivity.getString(R.string.app_del_house_alter))
        }
        dialog.toShow(supportFragmentManager, ParamCommand(Action1
        { if (it.first == 0) delHouse() }))
    }

    /**
     * Records the state change before deleting. On success it posts the delete event, clears the
     * selection with postValue, which is applied later on the main thread, and shows a toast. A
     * failed delete and a missing selection show the same cannot-delete toast.
     */
    private fun delHouse() {
        val property = appViewModel.selectedProperty.value
        if (property != null) {
            PropertyDataUtil.recordPropertyStateChange("delete property (user delete) -> ${property.propertyId}")
            val isSuccess = PropertyDataUtil.deleteKFProperty(property.propertyId)
            if (isSuccess) {
                viewModel?.postEvent?.postValue(Event(getString(R.string.app_delete_property)))
                appViewModel.selectedProperty.postValue(null)
                shortToast(getString(R.string.app_already_delete_house))
            } else {
                shortToast(getString(R.string.app_cannot_delete))
            }
        } else {
            shortToast(getString(R.string.app_cannot_delete))
        }
    }

    /**
     * Navigates inside the house graph by deep link, so the URL must match a deep link declared in
     * that graph. Query values such as propertyId reach the destination as its arguments.
     */
    private fun gotoFrg(url: String) {
        navHouse.findNavController()
            .navigate(
                url.toDeepLink()
            )
    }

    /**
     * On the two top-level destinations with no third-party request, Back starts the home screen
     * instead of finishing, so this activity stays in its task. With a third-party request, or on
     * any deeper destination, the default handling applies.
     */
    override fun onBackPressed() {
        val label = navHouse.navController.currentDestination?.label ?: ""
        if (label == "房源列表" || label == "我的") {

            if (ThirdCaptureHelper.thirdEnum == null) {
                val mainIntent = Intent(Intent.ACTION_MAIN)
                mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                mainIntent.addCategory(Intent.CATEGORY_HOME)
                startActivity(mainIntent)
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Public entry point that passes the selected property and floorName to CaptureActionUtil. It
     * does nothing when no property is selected. recaptureExterior calls it with "extraImage".
     */
    fun createSupplementProperty(floorName: String, isExtraPhoto: Boolean = false) {
        appViewModel.selectedProperty.value?.also {
            CaptureActionUtil.createSupplementProperty(this, it, floorName)
        }
    }

}
