/*
 * Carries the state, msg and code fields checked on JSON responses.
 */
package com.telveza.vrhouse.measurement.data.entity

data class ResponseCheck(
    var state: String

    , val msg: String?

    , val code: String?
)
