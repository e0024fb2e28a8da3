/*
 * Drives the personal-center screen. Each Command wraps a click handler that navigates by deep
 * link, opens a customer-service web page, or delegates to the camera, binding or cache actions.
 * initViews builds the binding, attaches this fragment, the activity-scoped SelfViewModel and
 * HomeViewModel, fills in user info and observes Wi-Fi state to update the camera label. onResume
 * re-checks the current Wi-Fi and the cache size, so SelfViewModel's observable label fields are
 * written from both paths.
 */
package com.telveza.vrhouse.measurement.feature.home.self

import com.telveza.vrhouse.measurement.BuildConfig
import com.telveza.vrhouse.measurement.data.KFConstants
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.measurement.App
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.databinding.FrgSelfBinding
import com.telveza.vrhouse.measurement.feature.dialog.wifi.WifiAutoConnectDialog
import com.telveza.vrhouse.measurement.feature.home.HomeViewModel
import com.telveza.vrhouse.measurement.feature.showweb.Show123WebActivity
import com.telveza.vrhouse.measurement.utils.CacheManager
import com.telveza.vrhouse.measurement.utils.PhoneInfoUtil
import com.telveza.vrhouse.measurement.utils.toDeepLink
import com.telveza.widget.shortToast
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.getStringInSp
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.logd
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder

@AndroidEntryPoint(BaseFragment::class)
class SelfFragment : Hilt_SelfFragment<SelfViewModel, FrgSelfBinding>() {
    /**
     * The HomeViewModel is shared with the hosting activity, so this is the same instance other
     * fragments in that activity get.
     */
    val parentViewModel: HomeViewModel by activityViewModels()
	val infoAction = Command(Action0 {
		findNavController().navigate("kf://common/userInfo".toDeepLink())
	})
	val serviceAction = Command(Action0{
		// Without a usable network the web page is not opened and only a toast is shown.
		if (!PhoneInfoUtil.checkIsNormalNet()) {
			UIUtils.getString(R.string.app_cannot_connect_internet).shortToast()
			return@Action0
		}
		var doMainUrl = User.currentUser.userConfig.customerServiceUrl
		val companyName = User.currentUser.userGroupName
		val appName = activity?.getString(R.string.app_app_name) ?: "Demo App"
		var tempUserName = User.currentUser.userName
		// The flag is compared with == true, so a null flag keeps the regular user name.
		if (User.currentUser.userConfig.hiddenNameInPackageId == true ){
			tempUserName = User.currentUser.userTours3dName
		}
		val city = getStringInSp(KFConstants.AiJiaCityName, "")
		// The parameters are URL-encoded and appended with a leading "&", so the configured URL must already
		// carry a query string. Example: "…?id=1" plus company "A", app "App" and city "X" gives
		// "…?id=1&companyName=A&appInfo=App3.27.2&city=X&account=…". The app name and the version
		// have no separator between them.
		doMainUrl =
			doMainUrl + "&companyName=" + encodeParam(companyName) + "&appInfo=" + encodeParam(appName + BuildConfig.VERSION_NAME) + "&city=" + encodeParam(city) + "&account=" + encodeParam(tempUserName)
		loge(doMainUrl)
		activity?.let {
			val intent = Intent(it, Show123WebActivity::class.java)
			intent.putExtra("url", doMainUrl)
			it.startActivity(intent)
		}
	})
	/**
	 * A null input becomes the text "null" through toString before encoding, and spaces become "+"
	 * under URLEncoder's form encoding.
	 */
	private fun encodeParam(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

	val captureSettingAction = Command(Action0 {
		findNavController().navigate("kf://common/captureSetting".toDeepLink())
	})
	val cameraSettingAction = Command(CameraSettingAction(this))
	val bindCameraAction = Command(BindCameraAction)

	val cacheAction = Command(CacheAction(this))

	val aboutAction = Command(Action0 {
		findNavController().navigate("kf://common/private".toDeepLink())
	})

	override fun initViews(inflater: LayoutInflater) {
		logd("inflater=$inflater")
		binding = DataBindingUtil.inflate(inflater, R.layout.frg_self, null, false)
		if (viewModel == null) {
			viewModel =
				ViewModelProvider(
					requireActivity().viewModelStore,
					requireActivity().defaultViewModelProviderFactory
				).get(SelfViewModel::class.java)
		}
		try {
			FrgSelfBinding::class.java.getMethod("setView", javaClass)
				.invoke(binding, this)
		} catch (e: Exception) {
			loge(e)
		}
		try {
			FrgSelfBinding::class.java.getMethod("setViewModel", SelfViewModel::class.java)
				.invoke(binding, viewModel)
		} catch (e: Exception) {
			loge(e)
		}
		binding?.lifecycleOwner = this

		afterViews()

		activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				onBackPressed()
			}
		})
		// This variable is assigned through the generated typed setter rather than by reflection,
		// so it compiles only if the binding declares it.
		binding?.parentViewModel = parentViewModel
		viewModel?.fillUserInfo()
		// The pair's second value is treated as the connected-to-camera flag: true dismisses any
		// open auto-connect dialogs and shows the connected text. The fragment is the observer's
		// owner, so updates arrive only while it is at least started.
		App.wifiStateReceiver.wifiStateLiveData.observe(this, Observer {
			if (it.second){
				WifiAutoConnectDialog.dismissAllDialog()
				viewModel?.cameraSettingText?.set(viewModel?.CAMERA_CONNECTED)
			}else{
				viewModel?.cameraSettingText?.set(viewModel?.CAMERA_NOT_CONNECTED)
			}
		})
	}

	override fun onResume() {
		super.onResume()
		// Wi-Fi may have changed while the screen was hidden, so it is checked again here. The
		// current network counts as the camera only if it appears in cameraArray.
		val wifi = WifiUtil.checkWifiConnect()
		val isCamera = WifiUtil.cameraArray.contains(wifi)
		if (isCamera) {
			WifiAutoConnectDialog.dismissAllDialog()
			viewModel?.cameraSettingText?.set(viewModel?.CAMERA_CONNECTED)
		} else {
			viewModel?.cameraSettingText?.set(viewModel?.CAMERA_NOT_CONNECTED)
		}
		// The cache size is read again on every resume, so a change made elsewhere shows up when
		// the screen returns.
		val totalCacheSize = CacheManager.getTotalCacheSize(requireContext())
		viewModel?.cacheText?.set(totalCacheSize)
	}

}
