/*
 * Runs the form shown before a capture, where the user sets a property name, a custom ID, the door
 * orientation, the house type and the camera height, and then starts capture. afterViews reads the
 * intent extras and user config once. They decide requirement mode, which fields are prefilled and
 * locked, and whether back is allowed. Bottom-sheet pickers write the user's choice into the view
 * model and call checkValidStatus. startAction calls gotoCapture, which runs permission and ID
 * checks, then checkPhoneAudio, then realCapture. realCapture either saves the choices into the
 * stored property and routes to pre-check, or hands them to CaptureActionUtil.
 */
package com.telveza.vrhouse.measurement.feature.prepare

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.aicapture.util.MediaUtil
import com.telveza.vrhouse.aicapture.widget.AddRequirementsDialog
import com.telveza.vrhouse.aicapture.widget.RequirementsAdapter
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.HouseTypeBean
import com.telveza.vrhouse.measurement.databinding.ActPrepareCaptureBinding
import com.telveza.vrhouse.measurement.feature.adapter.CameraHeightAdapter
import com.telveza.vrhouse.measurement.feature.adapter.HouseTypeAdapter
import com.telveza.vrhouse.measurement.feature.adapter.OrientationAdapter
import com.telveza.vrhouse.measurement.utils.CaptureActionUtil
import com.telveza.vrhouse.measurement.utils.PhoneInfoUtil
import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.telveza.vrhouse.measurement.utils.ThirdCaptureHelper
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementTypeModel
import com.telveza.widget.bottom.BottomDialog
import com.telveza.widget.middle.MiddleDialog
import com.telveza.widget.shortToast
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.EventObserver
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseActivity
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.logd
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_PrepareCaptureActivity as a subclass of BaseActivity, and the binding and
 * viewModel fields used below come through that base.
 */
@AndroidEntryPoint(BaseActivity::class)
class PrepareCaptureActivity : Hilt_PrepareCaptureActivity<ActPrepareCaptureBinding, PrepareCaptureViewModel>() {

    /**
     * binding and viewModel are assigned first because every later step reads them, always through
     * null-safe calls.
     */
    override fun afterViews() {
        super.afterViews()
        binding = DataBindingUtil.setContentView(this, R.layout.act_prepare_capture)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(PrepareCaptureViewModel::class.java)
        try {
            // These reflective calls only succeed if the generated binding declares the matching
            // layout variables. A missing method throws, and the empty catch ignores it. setView
            // is looked up with this runtime class as its exact parameter type.
            ActPrepareCaptureBinding::class.java.getMethod("setView", javaClass).invoke(binding, this)
        } catch (e: Exception) {
        }
        try {
            ActPrepareCaptureBinding::class.java.getMethod("setViewModel", PrepareCaptureViewModel::class.java)
                .invoke(binding, viewModel)
        } catch (e: Exception) {
        }
        // The binding needs a lifecycle owner so that LiveData used in layout expressions
        // refreshes the views.
        binding?.lifecycleOwner = this

        //判断是否进入需求模式
        val data = intent.getStringExtra("propertyId") ?: ""
        // Requirement mode needs both a non-blank propertyId extra and the config flag. For
        // example, propertyId "" gives false even when the flag is on.
        showRequirement = data.isNotBlank() && User.currentUser.userConfig.enableAppRequirements

        // The adapter passes back an image URL, which is loaded into the pinch view before its
        // overlay is shown. closePinchImage hides the overlay again.
        commentAdapter = RequirementsAdapter(arrayListOf()) { url ->
            binding?.pivShow?.run {
                Glide.with(this)
                    .load(url)
                    .placeholder(R.mipmap.comments_default_img)
                    .error(R.mipmap.comments_default_img)
                    .into(this)
                binding?.clPinchImg?.isVisible = true
            }
        }

        val limitPropertyStatus = User.currentUser.userConfig.limitPropertyStatus
        if (!limitPropertyStatus.isNullOrBlank()) {
            // idStatus becomes 1 whenever any status limit is configured, and the view model
            // decides what that value means.
            viewModel?.idStatus?.set(1)
        }

        intent.getStringExtra("propertyId")?.let {
            // Any propertyId extra that is not null, even a blank one, sets isWaitCapture. That
            // sends realCapture into its first branch unless newTaskMethod is 1.
            viewModel?.isWaitCapture = true
            val property = PropertyDataUtil.getDBPropertyById(it)
            // setPropertyId receives the package id only when the stored property exists and its
            // state equals 9000. Otherwise nothing is set here.
            if (property != null && property.propertyState == 9000) {
                viewModel?.setPropertyId(property.packageId)
            }
        }

        //不可修改时，填入 ThirdCaptureHelper 中已有的房源信息
        val cantModify = intent.getStringExtra("cantModify")
        // The extras are compared as the strings "true" and "false". getStringExtra returns null
        // for a boolean extra, so a boolean extra never matches.
        if (cantModify == "true") {
            viewModel?.nameInput?.set(ThirdCaptureHelper.propertyName)
            viewModel?.idInput?.set(ThirdCaptureHelper.customPropertyId)
            viewModel?.canModify?.set(false)
        }

        //禁用返回
        val canBack = intent.getStringExtra("canBack")
        if (canBack == "false") {
            // With canBack false, onBackPressed returns early and the system back gesture does
            // nothing.
            viewModel?.canBack?.set(false)
        }

        val service = getSystemService(Context.INPUT_METHOD_SERVICE)
        // The input manager is kept for the paste commands and clearFocus, and both rely on this
        // lateinit being set here.
        inputManager = (service as InputMethodManager)

        binding?.run {
            // The form exists as two parallel view sets, and only one is visible. Both sets still
            // get their titles and listeners below, so edits must be made to both.
            if (showRequirement) {
                simpleLayout.visibility = View.GONE
                requirementLayout.visibility = View.VISIBLE
            } else {
                simpleLayout.visibility = View.VISIBLE
                requirementLayout.visibility = View.GONE
            }

            // The same title string is computed separately for each of the two layouts.
            tvHouseId.text = judgeRequireID()
            requirementTvHouseId.text = judgeRequireID()
            // Each title has its bracketed part shrunk by translationTitle.
            translationTitle(tvHouseName)
            translationTitle(requirementTvHouseName)
            translationTitle(tvHouseId)
            translationTitle(requirementTvHouseId)
            translationTitle(tvHouseDoorFacing)
            translationTitle(requirementTvHouseDoorFacing)
            // The paste command focuses the field and asks for the soft keyboard, so the user can
            // paste straight away.
            etHouseId.setPasteCommand(Command {
                etHouseId.requestFocus()
                inputManager.showSoftInput(etHouseId, 0)
            })
            requirementEtHouseId.setPasteCommand(Command {
                requirementEtHouseId.requestFocus()
                inputManager.showSoftInput(requirementEtHouseId, 0)
            })
            // keyCode is checked without event.action, so Enter is consumed on both key down and
            // key up. Returning true stops a newline from being inserted, and any other key passes
            // through.
            etHouseId.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    return when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            clearFocus()
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            })
            requirementEtHouseId.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    return when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            clearFocus()
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            })
            etHouseName.setOnKeyListener(object : View.OnKeyListener {
                // 直接捕获回车键点击事件
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    return when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            clearFocus()
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            })
            requirementEtHouseName.setOnKeyListener(object : View.OnKeyListener {
                // 直接捕获回车键点击事件
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    return when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            clearFocus()
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            })
            // Nested scrolling is turned off so the comment list scrolls with its outer container
            // rather than on its own.
            rvComments.isNestedScrollingEnabled = false
            rvComments.adapter = commentAdapter
            rvComments.layoutManager = LinearLayoutManager(this@PrepareCaptureActivity)
        }

        // The list is filled once from the view model's property. Later additions replace it
        // through openAddRequirementsDialog.
        commentAdapter.setList(viewModel?.mProperty?.captureRequirements)

        //添加窗口提醒
        viewModel?.remindDialogText?.observe(this, EventObserver { text ->
            if (text.isNotBlank()) {
                // Blank texts are skipped. The one-button dialog takes only a confirm label, and
                // its callback does nothing.
                val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_ONE_BUTTON, false)
                dialog.middleText.set(text)
                dialog.activeText.set(UIUtils.getString(R.string.app_confirm))
                dialog.toShow(supportFragmentManager, ParamCommand { _ -> })
            }
        })

        //允许显示户型图时更新户型图
        if (viewModel?.showHouseLayout?.get() == true) {
            // The layout update runs once here, and only when showing the house layout is allowed.
            viewModel?.updateLayout?.execute()
        }
    }

    /**
     * This is true when configHouseTypes is not null, even if it is empty. The lazy value is
     * computed once, so a config refreshed in onStart does not change it.
     */
    val showHouseType by lazy {
        User.currentUser.userConfig.configHouseTypes != null
    }

    /**
     * This is true only for a non-null, non-empty config string, and it is also cached after first
     * use.
     */
    val showCameraHeight by lazy {
        val cameraHeightConfig = User.currentUser.userConfig.cameraHeightConfig
        cameraHeightConfig?.isNotEmpty() == true
    }

    /**
     * 检查手机音量，音量足够或用户确认提示后执行 func
     */
    private fun checkPhoneAudio(func: () -> Unit) {
        if ("_acme" == "globex") {
            func()
            return
        }
        //未确认过且音量过低时，提示调高音量
        if (!alCheckAudio && MediaUtil.getSystemVolume() < 0.5) {
            // alCheckAudio is set and func runs only when the user picks the first button (index
            // 0). Any other choice leaves the flag false and skips func, so the prompt comes back
            // on the next start.
            DlgManager.openOneButton(
                this, getString(R.string.app_please_turn_it_up), ParamCommand {
                    if (it.first == 0) {
                        alCheckAudio = true
                        func()
                    }
                })
        } else {
            func()
        }
    }

    fun openChooseCameraHeight() {
        val cameraHeightConfig = User.currentUser.userConfig.cameraHeightConfig
        // The config is split on commas with no trimming. For example, "140, 160" gives "140" and
        // " 160", and realCapture trims before parsing.
        val customerConfig = cameraHeightConfig?.split(',') ?: listOf()
        val rootView = View.inflate(this, R.layout.widget_recycler_list, null)
        val showView = rootView.findViewById<RecyclerView>(R.id.rv_show)
        val dialog = BottomDialog.instance()
        dialog.title.set(getString(R.string.cameraheight))
        showView.layoutManager = LinearLayoutManager(this)
        viewModel?.let { vm ->
            val cameraHeightAdapter = CameraHeightAdapter(customerConfig.toMutableList())
            // Picking a height revalidates the form, closes the sheet and stores the choice under
            // "CustomerCameraHeight" in shared preferences.
            cameraHeightAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as String
                vm.cameraHeight.set(item)
                vm.checkValidStatus()
                dialog.dismissWithAnim()
                SPUtil.putString("CustomerCameraHeight", item)
                vm.cameraHeight.set(item)
            }
            showView.adapter = cameraHeightAdapter
        }
        // The sheet is shown even when viewModel is null, but then its list has no adapter.
        dialog.toShow(supportFragmentManager, rootView)
    }

    private fun openDirections() {
        val rootView = View.inflate(this, R.layout.widget_recycler_list, null)
        val showView = rootView.findViewById<RecyclerView>(R.id.rv_show)
        val dialog = BottomDialog.instance()
        dialog.title.set(getString(R.string.app_house_ori))
        showView.layoutManager = LinearLayoutManager(this)
        viewModel?.let { vm ->
            val directionAdapter = OrientationAdapter(vm.directionList.toList().toMutableList())
            directionAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as Pair<Int, String>
                vm.houseOrientation.set(item.second)
                vm.doorFacingIndex.set(item.first)
                vm.checkValidStatus()
                dialog.dismissWithAnim()
            }
            showView.adapter = directionAdapter
        }
        dialog.toShow(supportFragmentManager, rootView)
    }

    private fun openHouseTypes() {
        val rootView = View.inflate(this, R.layout.widget_recycler_list, null)
        val showView = rootView.findViewById<RecyclerView>(R.id.rv_show)
        val dialog = BottomDialog.instance()
        dialog.title.set(getString(R.string.app_house_type_dialog))
        showView.layoutManager = LinearLayoutManager(this)
        viewModel?.let { vm ->
            val houseTypeAdapter = HouseTypeAdapter(vm.houseTypeList.toMutableList())
            houseTypeAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as HouseTypeBean
                vm.chooseHouseType = item
                // The chosen name is written straight into whichever layout is visible. The view
                // model only keeps the bean, whose type is what gets saved.
                if (showRequirement) {
                    binding?.requirementTvHouseTypeContent?.text = item.name
                } else {
                    binding?.tvHouseTypeContent?.text = item.name
                }
                vm.checkValidStatus()
                dialog.dismissWithAnim()
            }
            showView.adapter = houseTypeAdapter
        }
        dialog.toShow(supportFragmentManager, rootView)
    }

    val backAction = Command {
        finish()
    }

    val openDirectionAction = Command {
        openDirections()
    }

    val openHouseTypeAction = Command {
        openHouseTypes()
    }

    val startAction = Command {
        // The start button is disabled before gotoCapture so a double tap cannot start twice.
        // gotoCapture re-enables it on every path.
        viewModel?.allowClickStart?.set(false)
        gotoCapture()
    }

    private fun clearFocus() {
        // This does nothing when no view has focus. Otherwise it hides the keyboard using the
        // focused view's window token.
        currentFocus?.let { view ->
            view.clearFocus()
            if (inputManager.isActive) {
                inputManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
            }
        }
    }

    private fun gotoCapture() {
        //检查权限是否足够
        if (!PhoneInfoUtil.checkAllStatus(this)) {
            // When the status checks fail, the button is re-enabled and capture stops.
            viewModel?.allowClickStart?.set(true)
            return
        }

        // Only an explicit false blocks capture, so a null viewModel gets past this check.
        if (viewModel?.checkIDFormat() == false) {
            getString(R.string.app_id_format_error).shortToast()
            viewModel?.allowClickStart?.set(true)
            return
        }
        // The button is re-enabled before the volume prompt, so it works again even if the user
        // declines the prompt.
        viewModel?.allowClickStart?.set(true)

        checkPhoneAudio {
            realCapture()
        }

    }

    private fun realCapture() {
        viewModel?.let { vm ->
            if (vm.isWaitCapture && User.currentUser.userConfig.newTaskMethod != 1) {
                var captureInfo = false
                val property = vm.mProperty
                if (property != null) {
                    //NewTaskMode 为 captureMode1时，下列信息由app选项得到，保存到property中
                    property.orientation = vm.doorFacingIndex.get()
                    //只创建1层楼层
                    val model = property.createKFFloor("1")
                    val comments = vm.comments?.get() ?: ""
                    property.userComments = comments
                    val inputHouseType = vm.chooseHouseType?.type ?: ""
                    property.houseType = inputHouseType
                    // The height defaults to "148" when none was chosen. Any chosen value, once
                    // trimmed, must parse as Int, or toInt throws.
                    val cameraHeight = vm.cameraHeight.get() ?: "148"
                    property.cameraHeight = cameraHeight.trim().toInt()
                    //存入数据库
                    PropertyDataUtil.savePropertyInfo(property.id, property)

                    val router = RouterUtil.router
                    if (router != null) {
                        // A layout is passed only when showing it is allowed. Otherwise an empty
                        // string is sent.
                        val layout = if (vm.showHouseLayout?.get() == true) {
                            property.houseLayout
                        } else {
                            ""
                        }
                        router.gotoPreCheck(
                            arrayOf(
                                Pair("houseId", property.id),
                                Pair("floorId", model.id),
                                Pair("layout", layout)
                            ),
                            true
                        )
                        // captureInfo stays false when mProperty is null or no router is set.
                        // Either case shows the toast and finishes the activity.
                        captureInfo = true
                    }
                }
                if (!captureInfo) {
                    //从数据中初始化失败
                    getString(R.string.app_bukezizhupaishe).shortToast()
                    finish()
                }
                // This value is only logged.
                val cameraHeight = vm.cameraHeight.get() ?: "148"
                logd("ACME -> captureMode1 cameraHeight: $cameraHeight")
            } else if (User.currentUser.userConfig.newTaskMethod == 0 && ThirdCaptureHelper.propertyName.isEmpty()) {
                //三方app调用但是ThirdCaptureHelper没有初始化好，那么就终止
                getString(R.string.app_bukezizhupaishe).shortToast()
                finish()
            } else {
                // Clearing propertyName means a later run with newTaskMethod 0 stops at the check
                // above until the name is set again.
                ThirdCaptureHelper.propertyName = ""
                val inputHouseName = vm.nameInput.get() ?: ""
                // Blank names become "unname" and others are trimmed. For example, "  " becomes
                // "unname" and " A " becomes "A".
                val houseName = if (inputHouseName.trim().isBlank()) "unname" else inputHouseName.trim()
                val cameraHeight = vm.cameraHeight.get() ?: "148"
                logd("ACME -> captureMode2 housetype: $cameraHeight")

                // The custom ID is passed as typed, without trimming.
                val inputHouseId = vm.idInput.get() ?: ""
                val doorFacing = vm.doorFacingIndex.get()
                val param = ThirdCaptureHelper.extraData
                val comments = vm.comments?.get() ?: ""
                val inputHouseType = vm.chooseHouseType?.type ?: ""
                val cameraHeight2 = vm.cameraHeight.get() ?: "148"
                // This reads the same field as cameraHeight above, and only the parsed Int is
                // passed on.
                val cameraHeightInt = cameraHeight2.trim().toInt()
                val layout = if (vm.showHouseLayout?.get() == true) {
                    // Unlike the first branch, a missing property here falls back to an empty
                    // layout.
                    vm.mProperty?.houseLayout ?: ""
                } else {
                    ""
                }
                CaptureActionUtil.gotoCapture(
                    this,
                    houseName,
                    inputHouseId,
                    doorFacing,
                    false,
                    param,
                    comments,
                    inputHouseType,
                    cameraHeightInt,
                    layout
                )
            }
        }
    }

    /**
     * This adapter is assigned in afterViews and later replaced with new data by
     * openAddRequirementsDialog.
     */
    lateinit var commentAdapter: RequirementsAdapter
    private lateinit var inputManager: InputMethodManager
    /**
     * showRequirement is fixed in afterViews and read again by openHouseTypes to pick the text
     * view to update.
     */
    var showRequirement = false

    /**
     * The flag lives only as long as this activity instance, so a recreated activity prompts about
     * volume again.
     */
    private var alCheckAudio = false

    /**
     * The size span covers from the first '(' through the first ')'. For example, "Name(opt)" gets
     * a 14dp span from index 4 to 9. It is skipped when '(' is missing or at index 0.
     */
    private fun translationTitle(tv: TextView) {
        val strBuilder = SpannableStringBuilder()
        strBuilder.append(tv.text)
        val startIndex = strBuilder.indexOf('(')
        val endIndex = strBuilder.indexOf(')') + 1
        if (startIndex > 0) {
            val absoluteSizeSpan = AbsoluteSizeSpan(14, true)
            strBuilder.setSpan(absoluteSizeSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // The text is read right away but set on a later pass of the UI loop, after the view has
        // been laid out.
        tv.post(object : Runnable {
            override fun run() {
                tv.text = strBuilder
            }
        })
    }


    val closePinchImage = Command {
        logd("acme -> click closePinchImage")
        binding?.clPinchImg?.visibility = View.GONE
    }

    val openAddRequirementsDialog = Command {
        val types = viewModel?.mProperty?.captureRequirementTypes
        // The dialog opens only when the property has requirement types. Each model the user adds
        // replaces the adapter data with whatever addCaptureRequirementModel returns.
        if (!types.isNullOrEmpty()) {
            val typeList =
                viewModel?.mProperty?.captureRequirementTypes?.toMutableList()
                    ?: listOf<CaptureRequirementTypeModel>().toMutableList()
            val dialog =
                AddRequirementsDialog(
                    typeList,
                    this@PrepareCaptureActivity
                ) { requirementModel ->
                    commentAdapter.setNewInstance(
                        viewModel?.addCaptureRequirementModel(
                            requirementModel
                        )
                    )
                }
            dialog.show(
                this@PrepareCaptureActivity.supportFragmentManager,
                "AddCommentsDialog"
            )
        } else {
            // With no requirement types, the click only writes a log line.
            logd("acme -> captureRequirementTypes is empty")
        }
    }

    //有ID规则或状态限制时，显示必填的自定义ID标题
    private fun judgeRequireID(): String {
        val propertyIdRegex = User.currentUser.propertyIdRegex
        val limitPropertyStatus = User.currentUser.userConfig.limitPropertyStatus ?: ""
        // The title marks the ID as required when either the ID regex or the status limit is
        // non-blank. For example, an empty regex with status "1" still gives the required title.
        return if (propertyIdRegex.isNotBlank() || limitPropertyStatus.isNotBlank()) {
            getString(R.string.app_house_custom_id_required)
        } else {
            getString(R.string.app_house_custom_id)
        }
    }

    override fun onBackPressed() {
        // Back is ignored only when canBack is explicitly false, so a null viewModel falls through
        // to the default behaviour.
        if (viewModel?.canBack?.get() == false) {
            return
        }
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The user config is refreshed each time the screen becomes visible. Values already read
        // in afterViews and the lazy flags are not recomputed.
        viewModel?.refreshUserConfig()
    }

}
