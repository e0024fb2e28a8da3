/*
 * A screen that shows a web page from the intent's "url" extra in a WebView and lets that page
 * call back into the app through a JavaScript bridge. Intent extras fill showBack and the id map,
 * and the bridge handlers read those ids to continue a capture, upload or change a property, open
 * another app by URI, or return login data. Results go back to the page through
 * evaluateJavascript, always posted to the web view. The file input's callback is kept between
 * onShowFileChooser and onActivityResult, and onDestroy blanks, detaches and destroys the view.
 */
package com.telveza.vrhouse.measurement.feature.showweb

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.telveza.vrhouse.aicapture.util.DlgManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.AppViewModel
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.databinding.ActShow123webBinding
import com.telveza.vrhouse.measurement.feature.dialog.remind.UploadConfirmDialog
import com.telveza.vrhouse.measurement.utils.CaptureActionUtil
import com.telveza.vrhouse.measurement.utils.JavaScriptAPI
import com.telveza.vrhouse.measurement.utils.PhoneInfoUtil
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseActivity
import com.ralmedex.stone.utils.logd

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.json.JSONObject
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.propertydatamodel.model.PropertyModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseActivity::class)
class Show123WebActivity : Hilt_Show123WebActivity<ActShow123webBinding, Show123WebViewModel>() {
    /**
     * Created on first access with JavaScript on and a plain WebViewClient, so links the page
     * follows load inside this view.
     */
    val mWebView: WebView? by lazy {
        WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }
    }
    @Inject
    lateinit var appViewModel: AppViewModel
    /**
     * The page's pending file-input callback, set in onShowFileChooser and answered and cleared in
     * onActivityResultAboveL, so only one chooser request is tracked at a time.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Holds "customerHouseId" and "propertyId" from the intent; bridge handlers read them with ""
     * in place of a missing id.
     */
    val map: MutableMap<String, String> = mutableMapOf()

    /**
     * Users banned from binding get a one-button notice; everyone else gets a two-button dialog
     * with bind and cancel labels.
     */
    fun openBindCameraDialog() {
        if (User.currentUser.userConfig.userBanBindCamera) {
            MiddleDialog(MiddleDialog.DialogType.WITH_ONE_BUTTON).apply {
                this.title.set(this@Show123WebActivity.getString(R.string.app_remind))
                this.middleText.set(this@Show123WebActivity.getString(R.string.app_please_bind_first_camera))
                this.activeText.set(this@Show123WebActivity.getString(R.string.app_confirm))
            }.toShow(supportFragmentManager, ParamCommand {
            })
        } else {
            MiddleDialog(MiddleDialog.DialogType.WITH_TWO_BUTTON).apply {
                this.title.set(this@Show123WebActivity.getString(R.string.app_remind))
                this.middleText.set(this@Show123WebActivity.getString(R.string.app_please_bind_first_camera))
                this.activeText.set(this@Show123WebActivity.getString(R.string.app_go_to_bind))
                this.inactiveText.set(this@Show123WebActivity.getString(R.string.app_cancel))
            }.toShow(supportFragmentManager, ParamCommand {
            })
        }
    }


    override fun afterViews() {
        super.afterViews()
        // Inflates the layout and sets it as content; this must come before the reflective setters
        // below, which act on this binding.
        binding = DataBindingUtil.setContentView<ActShow123webBinding>(this, R.layout.act_show_123web)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(Show123WebViewModel::class.java)
        // The generated binding only has these setters when the layout declares the matching variables
        try {
            ActShow123webBinding::class.java.getMethod("setView", this.javaClass).invoke(binding, this)
        } catch (e: Exception) {
        }
        try {
            ActShow123webBinding::class.java.getMethod("setViewModel", Show123WebViewModel::class.java).invoke(binding, viewModel)
        } catch (e: Exception) {
        }
        // Lets LiveData used in layout expressions follow this screen's lifecycle.
        binding?.lifecycleOwner = this
        // Stays empty without a "url" extra; the web view is then never attached and nothing
        // loads.
        var showWebUrl = ""
        intent.getStringExtra("url")?.let {
            showWebUrl = it
        }
        intent.getStringExtra("showBack")?.let {
            // Only the exact string "true" shows the back control; other values clear it, and a
            // missing extra leaves it false.
            showBack.set(it == "true")
        }
        intent.getStringExtra("customerHouseId")?.let {
            map["customerHouseId"] = it
        }
        intent.getStringExtra("propertyId")?.let {
            map["propertyId"] = it
        }
        logd("02debug showWebUrl=${showWebUrl}")
        if (showWebUrl.isNotEmpty()) {
            // The first access here creates the lazy web view and puts it in the layout's
            // container.
            binding?.wvContainer?.addView(mWebView)
            mWebView?.let {
                it.webChromeClient = object : WebChromeClient() {
                    // Only the opened page's own origin gets the microphone or camera; anything else is denied.
                    override fun onPermissionRequest(request: PermissionRequest?) {
                        // Keeps only audio and video capture from what the page asks for, so a
                        // request for audio plus another resource is granted audio alone.
                        val media = request?.resources?.filter { it == PermissionRequest.RESOURCE_AUDIO_CAPTURE || it == PermissionRequest.RESOURCE_VIDEO_CAPTURE }
                        // Origins are compared by scheme and authority, so the same host on
                        // another port has a different authority and is denied.
                        val page = Uri.parse(showWebUrl)
                        val origin = request?.origin
                        if (!media.isNullOrEmpty() && origin?.scheme == page.scheme && origin?.authority == page.authority) request?.grant(media.toTypedArray()) else request?.deny()
                    }

                    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                        // Returning true below tells the WebView the app will answer this callback
                        // later, from the chooser's result.
                        uploadMessageAboveL = filePathCallback
                        openImageChooserActivity()
                        return true
                    }
                }
            }
            // Registered as "JavaScriptAPI"; bridge methods run on a WebView background thread, so
            // anything that touches the view is posted back to it.
            mWebView?.addJavascriptInterface(JavaScriptAPI(object : JavaScriptAPI.JavaScriptCallback {
                override fun backToApp() {
                    this@Show123WebActivity.backAction.execute()
                }

                override fun reTake() {
                    // Users who must bind a camera get the bind dialog instead of continuing the
                    // capture of this property.
                    if (User.currentUser.userConfig.userMustBindCamera) {
                        openBindCameraDialog()
                    } else {
                        CaptureActionUtil.gotoContinueCapture(this@Show123WebActivity, map["propertyId"] ?: "")
                    }
                }

                override fun uploadProperty() {
                    // When no local property has this id, nothing happens and the page gets no
                    // reply.
                    val property = PropertyDataUtil.getDBPropertyById(map["propertyId"] ?: "")
                    if (property != null) {
                        // checkRepeatOnCloud reads the selected property from appViewModel, so it
                        // has to be set first.
                        appViewModel.selectedProperty.value = KFPropertyListEntity(property)
                        checkRepeatOnCloud()
                    }
                }

                override fun getNativeRoomList() {
                    // Uses the configured room names; a missing or empty list falls back to the
                    // fixed list of string resources.
                    val roomTypes = User.currentUser.userConfig.configRoomNames ?: mutableListOf()
                    val roomList = roomTypes.map {
                        it.name
                    }.takeIf {
                        it.isNotEmpty()
                    } ?: arrayListOf(
                            this@Show123WebActivity.getString(R.string.app_rukou),
                            this@Show123WebActivity.getString(R.string.app_keting),
                            this@Show123WebActivity.getString(R.string.app_canting),
                            this@Show123WebActivity.getString(R.string.app_zoulang),
                            this@Show123WebActivity.getString(R.string.app_chufang),
                            this@Show123WebActivity.getString(R.string.app_zhuwo),
                            this@Show123WebActivity.getString(R.string.app_ciwo),
                            this@Show123WebActivity.getString(R.string.app_ciwo2),
                            this@Show123WebActivity.getString(R.string.app_ciwo3),
                            this@Show123WebActivity.getString(R.string.app_zhuwei),
                            this@Show123WebActivity.getString(R.string.app_kewei),
                            this@Show123WebActivity.getString(R.string.app_kewei2),
                            this@Show123WebActivity.getString(R.string.app_shufang),
                            this@Show123WebActivity.getString(R.string.app_chucangjian),
                            this@Show123WebActivity.getString(R.string.app_yimaojian),
                            this@Show123WebActivity.getString(R.string.app_cheku),
                            this@Show123WebActivity.getString(R.string.app_huayuan),
                            this@Show123WebActivity.getString(R.string.app_gelou),
                            this@Show123WebActivity.getString(R.string.app_menwai),
                            this@Show123WebActivity.getString(R.string.app_louti),
                            this@Show123WebActivity.getString(R.string.app_xiyifang),
                            this@Show123WebActivity.getString(R.string.app_bangongshi),
                            this@Show123WebActivity.getString(R.string.app_xiaofangzi),
                            this@Show123WebActivity.getString(R.string.app_guodao),
                            this@Show123WebActivity.getString(R.string.app_shipinfang),
                            this@Show123WebActivity.getString(R.string.app_jiatingfang),
                            this@Show123WebActivity.getString(R.string.app_guodao),
                            this@Show123WebActivity.getString(R.string.app_yangtai),
                    )
                    // Gson writes the list as a JSON array literal, so names "A" and "B" become
                    // the call getNativeRoomListSuccess(["A","B"]).
                    val js = "javascript:if(getNativeRoomListSuccess){getNativeRoomListSuccess(${Gson().toJson(roomList)})}"
                    // Posting moves the script onto the web view's thread, since this handler runs
                    // on the bridge thread.
                    mWebView?.post(GetNativeRoomListRunnable(this@Show123WebActivity, js))
                }

                override fun callUp(type: Int) {
                    // Type 1 or 2 picks its own scheme and any other type uses the first; the
                    // placeholder is then filled, so id "42" ends the URI with
                    // "customerHouseId=42", and a missing id leaves the value empty.
                    val url = when (type) {
                        CallUpOtherEnum.HAOFANGTONG1.type -> {
                            CallUpOtherEnum.HAOFANGTONG1.url
                        }
                        CallUpOtherEnum.HAOFANGTONG2.type -> {
                            CallUpOtherEnum.HAOFANGTONG2.url
                        }
                        else -> {
                            CallUpOtherEnum.HAOFANGTONG1.url
                        }
                    }.replace("{customerHouseId}", map["customerHouseId"] ?: "")
                    // ACTION_VIEW hands the URI to whichever app handles its scheme; this screen
                    // finishes right after.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    this@Show123WebActivity.startActivity(intent)
                    this@Show123WebActivity.finish()
                }

                override fun modifyHouseInfo(name: String, content: String) {
                    // The field name from the page becomes the request's key, paired with its new
                    // content.
                    modify(map["propertyId"] ?: "", name, content)
                }

                override fun selectedProperty(url: String) {
                    super.selectedProperty(url)
                }

                // "backToApp" behaves like backToApp(); "login" and "register" hand data back to
                // the caller; any other action is ignored.
                override fun postEvent(action: String, params: JSONObject?, callback: String?) {
                    when (action) {
                        "backToApp" -> {
                            this@Show123WebActivity.backAction.execute()
                        }
                        "login", "register" -> {
                            if (params != null) {
                                val intent = Intent()
                                if (params.has("userName")) {
                                    intent.putExtra("userName", params.getString("userName"))
                                }
                                if (params.has("password")) {
                                    intent.putExtra("password", params.getString("password"))
                                }
                                // A result code of 0 is Activity.RESULT_CANCELED; userName and
                                // password are only added when the page sent them.
                                setResult(0, intent)
                            } else {
                                setResult(Activity.RESULT_OK)
                            }
                            // Closing in both branches delivers the result just set to the calling
                            // screen.
                            finish()
                        }
                        else -> {

                        }
                    }
                }
            }), "JavaScriptAPI")
            // The page loads only after the chrome client and bridge are in place, so its first
            // scripts can already reach JavaScriptAPI.
            mWebView?.loadUrl(showWebUrl)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        logd("02debug onRequestPermissionsResult ${requestCode}")
        when (requestCode) {
            12001 -> {
                // Granted only when there is at least one result and every one is granted; an
                // empty result array counts as denied.
                val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                mWebView?.post {
                    // The boolean is written into the script as a JavaScript literal, true or
                    // false.
                    mWebView?.evaluateJavascript("javascript:if(onRecordAudioResult){onRecordAudioResult(${granted})}", null)
                }
            }
        }
    }

    fun checkRepeatOnCloud() {
        // Offline, a dialog offers settings: button 0 opens the system settings, any other does
        // nothing, and the return stops the upload.
        val isNet = PhoneInfoUtil.checkIsNormalNet()
        if (!isNet) {
            DlgManager.openOneButton(this, getString(R.string.app_change_network), ParamCommand {
                when (it.first) {
                    0 -> {
                        startActivity(Intent(Settings.ACTION_SETTINGS))
                    }
                    else -> {
                    }
                }
            })
            return
        }
        // Nothing happens when no property is selected.
        appViewModel.selectedProperty.value?.let {
            val model = PropertyDataUtil.readProperty(it.propertyId)
            var hint = ""
            // Compared with true, so a null setting counts as off and goes straight to the confirm
            // dialog.
            if (User.currentUser.userConfig.checkHouseLayout == true) {
                // CheckRepeatUpload's block, run through ioRun, loads the cloud layout before
                // showing the confirm dialog.
                ioRun(CheckRepeatUpload(it, model, hint, this))
            } else {
                // Comments pass only when non-empty, otherwise null; the dialog's Boolean answer
                // goes to CheckRepeatMosaicAction.
                UploadConfirmDialog(it.propertyName, it.customerPropertyId, it.orientation, null, it.userComments.takeIf { it.isNotEmpty() }, ParamCommand<Boolean> { mosaic ->
                    CheckRepeatMosaicAction(it, this@Show123WebActivity).call(mosaic)
                }, hint).show(supportFragmentManager, null)
            }
        }
    }

    internal fun modify(id: String, name: String, content: String) {
        logd("id=${id} \n name=${name} \n content=${content}")
        // On success ModifyInfo reports onUploadResult(true) to the page; failures go to
        // modifyNetErrorCatch.
        ioRun(ModifyInfo(this, id, name, content))
    }

    private fun openImageChooserActivity() {
        // GET_CONTENT with CATEGORY_OPENABLE offers only items that can be opened as streams.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        // Any MIME type is offered, whatever the page's file input asks for.
        i.type = "*/*"
        // The result comes back to onActivityResult under FILE_CHOOSER_RESULT_CODE.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending callback there is nothing to answer.
            uploadMessageAboveL ?: return
            onActivityResultAboveL(requestCode, resultCode, data)
        }
    }

    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return
        // Stays null when the chooser is cancelled or returns no data; passing null to the
        // callback tells the WebView nothing was chosen.
        var results: ArrayList<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val dataString: String? = intent.dataString
                val clipData = intent.clipData
                // A multi-item pick arrives as clipData, one URI per item.
                if (clipData != null) {
                    results = arrayListOf()
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        results.add(item.uri)
                    }
                }
                // When a data string is also present, it replaces the clip list, so three clip
                // items plus a data string send one URI.
                if (dataString != null) results = arrayListOf(Uri.parse(dataString))
            }
        }
        uploadMessageAboveL?.onReceiveValue(results?.toTypedArray())
        // Cleared so a later result with no pending request stops at the null check in
        // onActivityResult.
        uploadMessageAboveL = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loads a blank page first to stop the current page's content, then removes the view from
        // its parent, since destroy() is meant to run after removal.
        mWebView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        mWebView?.clearHistory()
        (mWebView?.parent as? ViewGroup)?.removeView(mWebView)
        mWebView?.destroy()
    }

    override fun onBackPressed() {
        // The back key and the page's backToApp share one command, so both just finish.
        backAction.execute()
    }

    /**
     * Bound to the layout and set from the "showBack" extra.
     */
    val showBack = ObservableBoolean()
    val backAction = Command {
        finish()
    }

    /**
     * Maps callUp's type to a URI template whose {customerHouseId} placeholder callUp fills.
     */
    enum class CallUpOtherEnum(val type: Int, val url: String) {
        HAOFANGTONG1(1, "zshftvr://haofangtong?customerHouseId={customerHouseId}"),
        HAOFANGTONG2(2, "aplusvr://haofangtong?customerHouseId={customerHouseId}");
    }

    /**
     * Sends an outcome to the page's onUploadResult; posting puts the call on the view's thread
     * whichever thread calls this.
     */
    internal fun evaluateJS(isSuccess: Boolean) {
        val js = "javascript:if(onUploadResult){onUploadResult(${isSuccess})}"
        mWebView?.post {
            mWebView?.evaluateJavascript(js, null)
        }
    }


    companion object {
        /**
         * Ties the chooser launch to its result; it only needs to differ from the other request
         * codes handled here, such as 12001.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 10000
    }
}

/**
 * Hands the room list script to the page on the web view's thread.
 */
internal class GetNativeRoomListRunnable(private val activity: Show123WebActivity, private val js: String) : Runnable {
    override fun run() {
        // Runs on the web view's thread and evaluates the script in whatever page is loaded when
        // it runs.
        activity.mWebView?.evaluateJavascript(js, null)
    }
}


/**
 * What the layout check of the upload shares: the local model, the layout, the property, the screen.
 */
class CheckRepeatLayoutState(
    val model: PropertyModel?,
    var layout: String,
    val entity: KFPropertyListEntity,
    val activity: Show123WebActivity
)

/** The cloud's layout of the property, then the confirm dialog with the layout check. */
internal fun CheckRepeatUpload(
    entity: KFPropertyListEntity,
    model: PropertyModel?,
    hint: String,
    activity: Show123WebActivity
): suspend CoroutineScope.() -> Unit = {
    val layout = Ref.ObjectRef<String>().apply { element = hint }
    model?.let { entity.loadCloudHouseLayout(it, layout, activity) }
    withContext(Dispatchers.Main) {
        // The layout starts as the hint and loadCloudHouseLayout may replace it; the collector
        // gets it both in its state and as the emitted value, on the main dispatcher.
        CheckRepeatLayoutCollector(CheckRepeatLayoutState(model, layout.element, entity, activity)).emit(layout.element)
    }
}

/** The page's house info change (field name and its content) sent to the server; the page gets the result. */
internal fun ModifyInfo(
    activity: Show123WebActivity,
    id: String,
    name: String,
    content: String
): suspend CoroutineScope.() -> Unit = {
    flow { emit(KFRetrofitClient.service.resetPropertyInfo(mapOf("id" to id, name to content)).fetchData()) }
        .catch { modifyNetErrorCatch(activity, it) }
        .collect { activity.evaluateJS(true) }
}
