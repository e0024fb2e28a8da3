/*
 * Holds a user's tokens and account fields; every field is required except identifyLabel, which
 * defaults to null.
 */
package com.telveza.vrhouse.measurement.data.entity

data class UserInfo(
    val id: Int,
    val token: String,
    val refreshToken: String,
    val state: String,
    val userGuid: String,
    val userName: String,
    val regionId: String,
    val parentId: String,
    val identifyLabel: String? = null  // 身份标签
)
