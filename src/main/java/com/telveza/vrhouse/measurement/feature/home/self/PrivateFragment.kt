/*
 * Shows the privacy and about screen. initViews inflates the layout, attaches this fragment and
 * the activity-scoped PrivateViewModel to the binding, then sets up back handling and a fixed
 * version label. turnToWeb picks a privacy-policy page from the device locale and opens it in
 * Show123WebActivity, while back pops the navigation stack.
 */
package com.telveza.vrhouse.measurement.feature.home.self

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.FrgPrivateBinding
import com.telveza.vrhouse.measurement.feature.showweb.Show123WebActivity
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.utils.loge
import com.ralmedex.stone.utils.logd
import java.util.Locale

class PrivateFragment : BaseFragment<PrivateViewModel, FrgPrivateBinding>() {
	fun back() {
		findNavController().navigateUp()
	}

	override fun initViews(inflater: LayoutInflater) {
		logd("inflater=$inflater")
		// The layout is inflated with no parent and is not attached to a container here.
		binding = DataBindingUtil.inflate(inflater, R.layout.frg_private, null, false)
		if (viewModel == null) {
			// The view model is scoped to the activity's store, so every caller in that activity
			// asking for PrivateViewModel gets this same instance.
			viewModel =
				ViewModelProvider(
					requireActivity().viewModelStore,
					requireActivity().defaultViewModelProviderFactory
				).get(
					PrivateViewModel::class.java
				)
		}
		try {
			// getMethod matches parameter types exactly, so this works only if the generated
			// setter takes this fragment's runtime class; otherwise the exception is logged and
			// the variable stays unset.
			FrgPrivateBinding::class.java.getMethod("setView", javaClass)
				.invoke(binding, this)
		} catch (e: Exception) {
			loge(e)
		}
		try {
			FrgPrivateBinding::class.java.getMethod("setViewModel", PrivateViewModel::class.java)
				.invoke(binding, viewModel)
		} catch (e: Exception) {
			loge(e)
		}
		binding?.lifecycleOwner = this

		afterViews()

		activity?.onBackPressedDispatcher?.addCallback(this,object : OnBackPressedCallback(true){
			override fun handleOnBackPressed() { onBackPressed() }
		})
		// This is a fixed literal and is not read from BuildConfig.
		binding?.tvVersionName?.text = "v 3.27.2"
	}

	fun turnToWeb(flag: Int) {
		val language = Locale.getDefault().language
		val country = Locale.getDefault().country
		// Example: zh-CN gives true, while zh-TW and en-US give false, so en-US falls to the
		// non-Chinese branch below.
		val isChinese = language.contains("zh") && country != "TW" && country != "HK"
		var url =
			"https://webresource.example/protocol/capture-privacy-policy-hant.html"
		// Chinese for Taiwan and Hong Kong keeps the hant page.
		if (isChinese) {
			url =
				"https://webresource.example/protocol/app-privacy-terms.html"
		} else if (language.contains("ja")){
			url = "https://webresource.example/protocol/privacy-policy.html"
		}else if (!language.contains("zh")){
			url = "https://webresource.example/protocol/privacy-policy.html"
		}
		activity?.let {
			val intent = Intent(it, Show123WebActivity::class.java)
			intent.putExtra("url", url)
			intent.putExtra("showBack", "true")
			it.startActivity(intent)
		}
	}
}
