package com.telveza.vrhouse.measurement.feature.bind

import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.ActBindCameraBinding
import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.action.EventObserver
import com.ralmedex.stone.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Step 1: the phone joins the camera's Wi-Fi; step 2 (tap): the camera's model and serial number
 * are read and bound to the account on the server, then the camera list opens.
 */
@AndroidEntryPoint(BaseActivity::class)
class BindCameraActivity : Hilt_BindCameraActivity<ActBindCameraBinding, BindCameraViewModel>() {
    val backAction = Command(Action0 { finish() })

    override fun beforeViews() {
        initBinding<BindCameraViewModel, ActBindCameraBinding>(R.layout.act_bind_camera)
        binding?.bindCameraGroup2?.setOnClickListener { viewModel?.bind() }
        viewModel?.bound?.observe(this, EventObserver {
            if (it) {
                RouterUtil.router?.gotoCameraList()
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel?.checkCamera()
    }
}
