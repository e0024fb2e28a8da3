package com.telveza.vrhouse.measurement.data.entity

import com.ralmedex.stone.data.BaseResponse

/**
 * The server's envelope around every answer of KanFangApi.
 */
data class KFBaseResponse<T>(
    override val state: String?,
    override val msg: String?,
    override val code: String?,
    override val data: T?,
) : BaseResponse<T>
