package com.telveza.vrhouse.measurement.feature.uploading

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.User
import com.telveza.vrhouse.measurement.data.entity.BalanceBean
import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.telveza.widget.bottom.BottomDialog
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.data.handleResponse
import com.ralmedex.stone.utils.loge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// The picked service closes the picker and opens the multi-upload screen with it.
fun openServicesItemClick(act: FragmentActivity, entities: Array<String>, dialog: BottomDialog) =
    OnItemClickListener { _, _, position ->
        dialog.dismiss()
        MultiUploadActivity.gotoMultiUploadActivity(act, entities, User.currentUser.userServices[position])
    }

fun checkUserBalanceFlow(): Flow<List<BalanceBean>> = flow {
    handleResponse(KFRetrofitClient.service.userBalance())
}

// The fetched balance is kept on the user.
fun checkUserBalanceOnEach(): suspend (List<BalanceBean>) -> Unit = { User.currentUser.userBalance = it }

// Back stops the uploads (the running one at its next status) and goes home.
fun backActionTask(act: MultiUploadActivity) = Action0 {
    act.cancelUpload = true
    RouterUtil.router?.gotoHome(true)
}

fun clickUploadSuccessTask() = Action0 {
    RouterUtil.router?.gotoHome(true)
}

fun hlog(msg: String) = loge(msg)
