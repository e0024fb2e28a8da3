package com.telveza.vrhouse.measurement.feature.home.house.showweb

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.telveza.vrhouse.measurement.databinding.FrgShowWebBinding
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.ui.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/** A web page (argument url) inside the home screen. */
@AndroidEntryPoint(BaseFragment::class)
class ShowWebFragment : Hilt_ShowWebFragment<ShowWebViewModel, FrgShowWebBinding>() {

    val backAction = Command { onBackPressed() }

    override fun initViews(inflater: LayoutInflater) {
        val b = DataBindingUtil.inflate<FrgShowWebBinding>(inflater, R.layout.frg_show_web, null, false)
        viewModel = ViewModelProvider(this).get(ShowWebViewModel::class.java)
        b.view = this
        b.viewModel = viewModel
        binding = b
        b.webviewContainer.showPage(getParam("url") ?: "")
    }
}

class ShowWebViewModel : BaseViewModel()

/** Adds a web view with JavaScript to the container and loads the page; returns the view. */
fun ViewGroup.showPage(url: String): WebView = WebView(context).also {
    it.settings.javaScriptEnabled = true
    it.settings.domStorageEnabled = true
    it.webViewClient = WebViewClient()
    addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    if (url.isNotEmpty()) it.loadUrl(url)
}

/** A page link of the user's config ({hid}, {token}, {domain}) filled for a property, as the share text is. */
fun propertyPage(template: String?, propertyId: String, domain: String): String =
    (template ?: "").replace("{hid}", propertyId)
        .replace("{token}", User.currentUser.userToken)
        .replace("{domain}", domain)

fun propertyPage(template: String?, property: KFPropertyListEntity?): String =
    property?.let { propertyPage(template, it.propertyId, it.domain) } ?: ""
