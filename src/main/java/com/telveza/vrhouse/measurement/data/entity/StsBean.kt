/*
 * Access key id and secret, security token and expiration, all nullable.
 */
package com.telveza.vrhouse.measurement.data.entity

data class StsBean(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val securityToken: String?,
    val expiration: String?,
)
