/*
 * Lists bound cameras in a vertical RecyclerView fed by the view model's cameraList LiveData. The
 * list is reloaded from the server each time the screen resumes, so a camera that was just bound
 * shows on return.
 */
package com.telveza.vrhouse.measurement.feature.cameralist

import androidx.recyclerview.widget.LinearLayoutManager
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.ActCameraListBinding
import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.Command
import com.ralmedex.stone.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The cameras bound to the account, as the server lists them; "bind" opens the bind screen.
 */
@AndroidEntryPoint(BaseActivity::class)
class CameraListActivity : Hilt_CameraListActivity<ActCameraListBinding, CameraListViewModel>() {
    val backAction = Command(Action0 { finish() })
    val gotoBindCamera = Command(Action0 { RouterUtil.router?.gotoBindCamera() })
    /**
     * Starts empty, and setList replaces its contents with each posted list.
     */
    private val adapter = CameraListAdapter(mutableListOf())

    override fun beforeViews() {
        initBinding<CameraListViewModel, ActCameraListBinding>(R.layout.act_camera_list)
        binding?.bindCameraListRecy?.layoutManager = LinearLayoutManager(this)
        binding?.bindCameraListRecy?.adapter = adapter
        // The observer is tied to this activity's lifecycle.
        viewModel?.cameraList?.observe(this) { adapter.setList(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.refresh()
    }
}
