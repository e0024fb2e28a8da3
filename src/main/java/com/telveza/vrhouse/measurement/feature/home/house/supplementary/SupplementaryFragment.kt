/*
 * Builds a property's web link and loads it in a WebView. The needMask argument picks the link
 * template from the user's config. propertyPage fills the template with the propertyId and domain
 * arguments and the user's token. Uri building then adds optional query parameters, and showPage
 * adds the view and loads the page.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import android.net.Uri
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.databinding.FrgSupplementaryBinding
import com.telveza.vrhouse.measurement.feature.home.house.showweb.propertyPage
import com.telveza.vrhouse.measurement.feature.home.house.showweb.showPage
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseFragment
import com.ralmedex.stone.ui.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * An online property's page (kf://common/supplementary): the post editor, or the mosaic editor when
 * needMask; taskId and needMakeForce are handed on to the page.
 */
@AndroidEntryPoint(BaseFragment::class)
class SupplementaryFragment : Hilt_SupplementaryFragment<SupplementaryViewModel, FrgSupplementaryBinding>() {

    val backAction = Command { onBackPressed() }

    override fun initViews(inflater: LayoutInflater) {
        val b = DataBindingUtil.inflate<FrgSupplementaryBinding>(inflater, R.layout.frg_supplementary, null, false)
        viewModel = ViewModelProvider(this).get(SupplementaryViewModel::class.java)
        b.view = this
        b.viewModel = viewModel
        binding = b
        val config = User.currentUser.userConfig
        // needMask defaults to false, so without it the post editor template is used.
        val template = if (getParam("needMask", false)) config.mosaicEditor else config.propertyPostEditor
        val page = propertyPage(template, getParam("propertyId") ?: "", getParam("domain") ?: "")
        // A null template gives an empty page, which skips the Uri step, and showPage then adds
        // the view but loads nothing.
        b.webviewContainer.showPage(page.takeIf { it.isNotEmpty() }?.let {
            Uri.parse(it).buildUpon().apply {
                // An empty taskId is skipped, so a page with query hid=7, taskId T1 and
                // needMakeForce true ends in ?hid=7&taskId=T1&needMakeForce=true.
                getParam("taskId")?.takeIf { id -> id.isNotEmpty() }?.let { id -> appendQueryParameter("taskId", id) }
                if (getParam("needMakeForce", false)) appendQueryParameter("needMakeForce", "true")
            }.build().toString()
        } ?: "")
    }
}

class SupplementaryViewModel : BaseViewModel()
