/*
 * Backs the form shown before a property capture starts: it loads a stored property, holds the
 * form's bindable inputs and decides whether the start button is enabled. Each input command and
 * each network result ends in checkValidStatus, which recomputes that gate from the name,
 * orientation index, house type, layout, ID status and photographer status. Customer ID and
 * photographer checks run on ioDispatcher through the repositories. Their results move idStatus
 * and userCheckStatus between 0, 1 and 2, together with remind texts that checkValidStatus
 * compares by equality. Failures pass through netErrorCatch, which may broadcast login or token
 * events and then suppress UI updates.
 */
package com.telveza.vrhouse.measurement.feature.prepare

import com.telveza.vrhouse.measurement.data.repository.houseLayoutByPackageId
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.HouseTypeBean
import com.telveza.vrhouse.measurement.data.repository.PropertyRepository
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.measurement.utils.PhoneInfoUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.vrhouse.propertydatamodel.model.CaptureRequirementModel
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import com.telveza.widget.shortToast
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Action1
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.Event
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.ui.BaseViewModel
import com.ralmedex.stone.utils.SPUtil
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.Utils
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.logd
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

class PrepareCaptureViewModel(
    private val userRepository: UserRepository,
    private val repository: PropertyRepository
) : BaseViewModel() {
    /**
     * Stays empty until setPropertyId gets a non-blank id; updateLayout sends it to
     * houseLayoutByPackageId as it stands.
     */
    private var mPropertyId: String = ""
    var mProperty: PropertyModel? = null

    var nameInput = ObservableField("")
    var idInput = ObservableField("")
    var userCheckInput = ObservableField("")

    val allowClickStart = ObservableBoolean(false)
    private val startBackgroundColor = ObservableInt()
    private val startElevation = ObservableFloat()

    var chooseHouseType: HouseTypeBean? = null

    /**
     * Built once, on first read, from the user config through millSortDirection; later config
     * changes are not seen.
     */
    val directionList: Map<Int, String> by lazy {
        millSortDirection(User.currentUser.userConfig.houseOrientations)
    }

    val houseTypeList: List<HouseTypeBean> by lazy {
        User.currentUser.userConfig.configHouseTypes ?: emptyList()
    }
    var comments = ObservableField("")
    var cameraHeight = ObservableField("")

    var isWaitCapture = false

    /**
     * These texts double as state: checkValidStatus accepts idStatus 1 only while idRemind equals
     * REMIND_CANBETAKEN, so status 1 with REMIND_CHECKID still blocks start.
     */
    val REMIND_CHECKID = UIUtils.getString(R.string.check_captured)
    val REMIND_CHANGEID = UIUtils.getString(R.string.captured_please_change_id)
    val REMIND_CANBETAKEN = UIUtils.getString(R.string.can_capture)
    val remindDialogText = MutableLiveData(Event(""))

    /**
     * The photographer check follows the same pattern: only REMIND_CHECKPASS lets a
     * userCheckStatus of 1 pass.
     */
    val REMIND_CHECKUSER: String = "检测账号"
    val REMIND_CHANGUSER: String = "账号不可拍摄"
    val REMIND_CHECKPASS: String = "账号可拍摄"
    var idRemind = ObservableField(REMIND_CHECKID)
    /**
     * 0 means no network ID result is in force, which checkValidStatus accepts; checkIdByNetLambda
     * and checkIdByNetCatch set 1 or 2.
     */
    var idStatus = ObservableInt(0)
    /**
     * Stays 0, which disables every photographer rule, unless setPropertyId finds
     * checkPhotographer enabled and sets it to 1.
     */
    var userCheckStatus = ObservableInt(0)
    var userCheckRemind = ObservableField(REMIND_CHECKUSER)

    /**
     * Evaluated once, on first access; if mProperty is still null then, the value stays false. The
     * layout is required only when the config asks for it and the loaded property already has a
     * non-empty layout.
     */
    val showHouseLayout: ObservableBoolean by lazy {
        val checkHouseLayout: Boolean = User.currentUser.userConfig.checkHouseLayout == true
        val houseLayout = mProperty?.houseLayout
        if (checkHouseLayout && houseLayout != null && houseLayout.isNotEmpty()) {
            ObservableBoolean(true)
        } else {
            ObservableBoolean(false)
        }
    }

    val showEmpty = ObservableBoolean(true)

    /**
     * Inserts at the front of the property's own list, so the newest requirement comes first, and
     * returns a copy. With no property or no list it returns a new empty list and leaves showEmpty
     * unchanged.
     */
    fun addCaptureRequirementModel(crm: CaptureRequirementModel): MutableList<CaptureRequirementModel> {
        mProperty?.let {
            it.captureRequirements?.let {
                it.add(0, crm)
                showEmpty.set(false)
                return it.toMutableList()
            }
        }
        return ArrayList()
    }

    val canModify = ObservableBoolean(true)
    val canBack = ObservableBoolean(true)

    /**
     * A blank id, or a property that PropertyDataUtil cannot read, leaves every field untouched.
     */
    fun setPropertyId(id: String) {
        if (id.isNullOrBlank()) {
            return
        }
        mPropertyId = id
        val model = PropertyDataUtil.readProperty(mPropertyId)

        model?.let {
            mProperty = it
            nameInput.set(it.name)
            idInput.set(mProperty?.customerHouseId)

            // A property loaded from storage locks its fields against editing.
            canModify.set(false)

            houseLayout.set(mProperty?.houseLayout ?: "")

            showEmpty.set(it.captureRequirements.isEmpty())

            // Setting status 1 here is what makes checkValidStatus require a passed photographer
            // check from then on.
            if (User.currentUser.userConfig.checkPhotographer) {
                userCheckStatus.set(1)
                // A photographer already stored in AdditionalData counts as checked, so
                // REMIND_CHECKPASS is restored without a network call. Malformed JSON is ignored
                // and leaves the check pending.
                try {
                    if (!it.AdditionalData.isNullOrBlank()) {
                        val obj = JSONObject(it.AdditionalData)
                        if (obj.has("photographer")) {
                            userCheckInput.set(obj.getString("photographer"))
                            userCheckRemind.set(REMIND_CHECKPASS)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    val checkValidByName = ParamCommand<String>(Action1() {
        checkValidStatus()
    })
    /**
     * Any edit of the ID drops an earlier result back to 1 with REMIND_CHECKID, so an ID that
     * passed must be checked again before start is allowed. Status 0 is left alone.
     */
    val checkValidByID = ParamCommand<String>(Action1() {
        if (idStatus.get() != 0) {
            idStatus.set(1)
            idRemind.set(REMIND_CHECKID)
        }
        checkValidStatus()
    })
    /**
     * Applies the same reset as the ID command, here to the photographer check.
     */
    val checkValidByUser = ParamCommand<String>(Action1() {
        if (userCheckStatus.get() != 0) {
            userCheckStatus.set(1)
            userCheckRemind.set(REMIND_CHECKUSER)
        }
        checkValidStatus()
    })

    val checkIDByNet = Command(Action0() {
        // Skips the call only when the field is null; an empty string is still sent.
        idInput.get()?.let { id ->
            viewModelScope.launch(ioDispatcher) {
                checkIdByNetLambda(id)
            }
        }
    })

    /**
     * Runs only on a normal network. The flow is collected with no handler, and errors are only
     * logged.
     */
    fun refreshUserConfig() {
        if (WifiUtil.checkIsNormalNet()) {
            viewModelScope.launch(ioDispatcher) {
                userRepository.getUserConfig()
                    .catch { netErrorCatch(it)?.let { e -> logd(e.errorMsg) } }
                    .collect()
            }
        }
    }

    /**
     * Order matters. A disabled check returns first, then an offline device is marked failed
     * (status 2) at once, and a blank account leaves the state as it was.
     */
    val checkUserByNet = Command(Action0() {
        if (userCheckStatus.get() == 0) {
            return@Action0
        }
        if (!PhoneInfoUtil.checkIsNormalNet()) {
            userCheckRemind.set(UIUtils.getString(R.string.app_search_fail))
            userCheckStatus.set(2)
            return@Action0
        }
        val account = userCheckInput.get()
        if (account.isNullOrBlank()) {
            return@Action0
        }
        userCheckRemind.set(UIUtils.getString(R.string.app_usercheck_remind))
        userCheckStatus.set(1)
        // Start stays disabled until checkUserByNetLambda or its catch calls checkValidStatus
        // again.
        allowClickStart.set(false)

        viewModelScope.launch(ioDispatcher) {
            checkUserByNetLambda(account)
        }
    })

    val doorFacingRemind = UIUtils.getString(R.string.app_please_choose_house_ori)
    var checkID = ""
    /**
     * -1 means no orientation has been chosen, which checkValidStatus rejects.
     */
    var doorFacingIndex = ObservableInt(-1)
    val houseOrientation = ObservableField("")
    val houseLayout = ObservableField("")
    /**
     * Each emitted layout goes through productRequireLayout on the loaded property and is written
     * to both the bound field and the model. With no property an empty string is stored, which
     * fails the layout rule whenever showHouseLayout is true.
     */
    val updateLayout = Command(Action0() {
        viewModelScope.launch(ioDispatcher) {
            repository.houseLayoutByPackageId(mPropertyId)
                .catch { netErrorCatch(it)?.let { e -> logd("http : " + e.errorMsg) } }
                .collect {
                    var layoutTemp = mProperty?.productRequireLayout(it) ?: ""
                    houseLayout.set(layoutTemp)
                    mProperty?.houseLayout = layoutTemp
                    checkValidStatus()
                }
        }

    })

    /**
     * Without a configured regex, any ID passes. Regex.matches needs the whole input to match:
     * with the pattern \d{6}, the input 12345 fails and shortToast is called.
     */
    fun checkIDFormat(): Boolean {
        val checkIDRegex = User.currentUser.propertyIdRegex
        if (TextUtils.isEmpty(checkIDRegex)) {
            return true
        }
        var idReg = Regex(checkIDRegex!!)
        var idInputStr = idInput.get() ?: return false
        if (idInputStr.isBlank() || !(idReg.matches(idInputStr))) {
            UIUtils.getString(R.string.app_id_format_error).shortToast()
            return false
        }
        return true
    }

    /**
     * Computes the gate for the start button and is called after every input or network result.
     * Example: the name "  Room " trims to length 5 and doorFacingIndex is 2. With no house type
     * config, a hidden layout, idStatus 0, no regex and userCheckStatus 0, judge ends true.
     */
    fun checkValidStatus() {
        var inputName = nameInput.get()?.trim()?.length ?: 0
        var inputID = idInput.get()?.length ?: 0
        var statusID = idStatus.get()
        var statusUser = userCheckStatus.get()
        var inputUser = userCheckInput.get()?.length ?: 0
        var judge = inputName > 0 && doorFacingIndex.get() != -1

        if (User.currentUser.userConfig.configHouseTypes != null)
            judge = judge && chooseHouseType != null
        // Reading showHouseLayout here can trigger its one-time lazy evaluation.
        if (showHouseLayout.get()) {
            judge = judge && houseLayout.get().isNullOrBlank().not()
        }
        if (judge) {
            judge = if (statusID == 0) {
                (TextUtils.isEmpty(User.currentUser.propertyIdRegex) || inputID > 0)
            } else {
                statusID == 1 && idRemind.get() == REMIND_CANBETAKEN && (TextUtils.isEmpty(User.currentUser.propertyIdRegex) || inputID > 0)
            }
        }
        // With the photographer check on, the start button needs status 1, the pass text and a
        // non-empty account.
        if (judge && statusUser > 0) {
            judge = statusUser == 1 && userCheckRemind.get() == REMIND_CHECKPASS && inputUser > 0
        }

        if (judge) {
            allowClickStart.set(true)
            startBackgroundColor.set(UIUtils.getColor(R.color.green28C487))
            startElevation.set(16f)
            // Every passing call parses AdditionalData, keeps its other keys and sets photographer
            // to the trimmed account. It then saves the property, so repeated calls store the same
            // value again.
            if (statusUser > 0) {
                mProperty?.let { pro ->
                    val gson = Gson()
                    var map = HashMap<String, Any>()
                    if (!pro.AdditionalData.isNullOrBlank()) {
                        map = gson.fromJson(
                            pro.AdditionalData,
                            object : TypeToken<HashMap<String?, Any?>?>() {}.type
                        )
                    }
                    if (User.currentUser.userConfig.checkPhotographer) {
                        map["photographer"] = userCheckInput.get()?.trim() ?: ""
                    }
                    pro.AdditionalData = gson.toJson(map)
                    PropertyDataUtil.savePropertyInfo(pro.id, pro)
                }
            }
        } else {
            allowClickStart.set(false)
            startBackgroundColor.set(UIUtils.getColor(R.color.grayBBBBBB))
            startElevation.set(0f)
        }
    }

    /**
     * captureable counts as capturable unless it is exactly false, so a null field passes.
     * postValue is used because this runs on ioDispatcher.
     */
    private suspend fun checkIdByNetLambda(customId: String) {
        repository.propertyIsExistByConfigLimitForCheckId(customId)
            .catch { checkIdByNetCatch(it) }
            .collect() {
                if (it.captureable != false) {
                    idRemind.set(REMIND_CANBETAKEN)
                    idStatus.set(1)
                    checkValidStatus()
                } else {
                    idRemind.set("不可拍摄")
                    idStatus.set(2)
                    checkValidStatus()
                    remindDialogText.postValue(Event(it.captureableMsg ?: ""))
                }
            }
    }

    private suspend fun checkUserByNetLambda(account: String) {
        userRepository.checkPhotographer(account)
            .catch { checkUserByNetCatch(it) }
            .collect {
                // Any emitted value counts as a pass; its content is not inspected.
                userCheckRemind.set(REMIND_CHECKPASS)
                userCheckStatus.set(1)
                checkValidStatus()
            }
    }

    private fun checkIdByNetCatch(it: Throwable) {
        // When netErrorCatch returns null for a dead login, the status is left as it was and only
        // the login broadcast happens.
        netErrorCatch(it) ?: return
        idRemind.set(UIUtils.getString(R.string.app_search_fail))
        idStatus.set(2)
        checkValidStatus()
    }

    private fun checkUserByNetCatch(it: Throwable) {
        netErrorCatch(it) ?: return
        userCheckRemind.set(UIUtils.getString(R.string.app_search_fail))
        userCheckStatus.set(2)
        checkValidStatus()
    }

    // Logs a network error and maps it to an ApiException; returns null when the login is no longer valid.
    private fun netErrorCatch(e: Throwable): ApiException? {
        loge(e, " netErrorCatch ")
        if (e is ApiException) {
            if (e.tokenDead) {
                LocalEventHelp.sendBroadcast("event.login")
                return null
            }
            // An expired token still returns the exception after asking for a refresh, so callers
            // show the failure.
            if (e.tokenExpired) {
                LocalEventHelp.sendBroadcast("event.refresh_token")
            }
            return e
        }
        val apiException = ApiException()
        when (e) {
            is HttpException -> apiException.errorMsg = if (e.code() >= 500) {
                Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.homeactivity_service_errror)
            } else {
                Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_service_unknow_error)
            }
            is JsonParseException, is JSONException, is ParseException -> apiException.errorMsg =
                Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_data_error)
            is ConnectException, is SocketTimeoutException, is UnknownHostException -> apiException.errorMsg =
                Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_network_error)
            else -> apiException.errorMsg =
                Utils.getTopActivityOrApp().getString(com.ralmedex.stone.R.string.vrkanfang_unknow_error)
        }
        return apiException
    }

    init {
        startBackgroundColor.set(UIUtils.getColor(R.color.grayDBDBDB))
        // The first comma-separated entry of cameraHeightConfig sets the default, so "150,160"
        // gives "150". 148 is used when the config is empty, and a value saved under
        // CustomerCameraHeight overrides both.
        var defaultCameraHeight = "148"
        if (User.currentUser.userConfig.cameraHeightConfig?.isNotEmpty() == true) {
            User.currentUser.userConfig.cameraHeightConfig?.split(',')?.first()
                ?.let { defaultCameraHeight = it }
        }
        cameraHeight.set(SPUtil.getString("CustomerCameraHeight", defaultCameraHeight))
    }
}
