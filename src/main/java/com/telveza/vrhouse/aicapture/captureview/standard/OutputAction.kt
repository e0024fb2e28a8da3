package com.telveza.vrhouse.aicapture.captureview.standard

import androidx.core.view.isGone
import com.ralmedex.stone.action.Action1
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Camera parameters from the setting drawer ((colour temperature, exposure compensation), manual) go to the camera. */
class OutputAction(private val activity: PropertyCaptureActivity) : Action1<Pair<Pair<Int, Double>, Boolean>> {
    override fun call(params: Pair<Pair<Int, Double>, Boolean>) {
        activity.mBinding?.bgParamSetting?.isGone = false
        activity.ownViewModel.setCameraParams(params.first.first, params.first.second, params.second)
        activity.uiScope.launch {
            delay(1000)
            activity.mBinding?.bgParamSetting?.isGone = true
        }
    }
}
