/*
 * Shows the parameter-setting background, passes the int, double and boolean to setCameraParams,
 * and hides the background about one second later.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import androidx.core.view.isGone
import com.ralmedex.stone.action.Action1
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CameraParamsAction(private val activity: YWVRCaptureActivity) :
    Action1<Pair<Pair<Int, Double>, Boolean>> {
    override fun call(params: Pair<Pair<Int, Double>, Boolean>) {
        activity.mBinding?.bgParamSetting?.isGone = false
        activity.ownViewModel.setCameraParams(params.first.first, params.first.second, params.second)
        // The wait runs on ioScope, and the view change is relaunched on uiScope.
        activity.ioScope.launch {
            delay(1000)
            activity.uiScope.launch {
                activity.mBinding?.bgParamSetting?.isGone = true
            }
        }
    }
}
