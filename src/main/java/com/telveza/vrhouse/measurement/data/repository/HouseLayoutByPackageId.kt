/*
 * Wraps the house layout request for a package id in a cold flow, so the request runs only when
 * the flow is collected.
 */
package com.telveza.vrhouse.measurement.data.repository

import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.ralmedex.stone.data.handleResponse
import kotlinx.coroutines.flow.flow

internal suspend fun PropertyRepository.houseLayoutByPackageId(
    packageId: String,
) = flow {
    val response = KFRetrofitClient.getService().houseLayoutByPackageId(packageId)
    this.handleResponse(response)
}
