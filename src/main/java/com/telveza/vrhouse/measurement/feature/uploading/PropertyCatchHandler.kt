/*
 * Turns an error in task creation into a FAILED upload status, first broadcasting a new login for
 * a dead token or a token refresh for an expired one.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import com.telveza.vrhouse.measurement.data.entity.NetPropertyListBean
import com.telveza.vrhouse.measurement.feature.uploading.KFUploadManager.UploadingStatus
import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.eventbus.LocalEventHelp
import com.ralmedex.stone.utils.loge
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch block of the task creation (NewHouseTask): the upload fails with the server's message.
 */
class PropertyCatchHandler(val outer: UploadingStatusCollector) :
    suspend (FlowCollector<NetPropertyListBean>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetPropertyListBean>, e: Throwable) {
        e.loge(" netErrorCatch ")
        // A dead token is checked first, so an exception flagged both dead and expired only sends
        // the login event.
        if (e is ApiException && e.tokenDead) {
            LocalEventHelp.sendBroadcast("event.login")
        } else if (e is ApiException && e.tokenExpired) {
            LocalEventHelp.sendBroadcast("event.refresh_token")
        }
        // The status goes to the outer downstream, not the collector passed in, so it reaches the
        // upload's status flow; the server's errorMsg is used before the exception message.
        outer.downstream.emit(UploadingStatus.FAILED("failed to create task: ${(e as? ApiException)?.errorMsg ?: e.message}"))
    }
}
