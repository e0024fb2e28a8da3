/*
 * Immutable value pairing an access token and refresh token with optional user, region, billing,
 * host and state fields.
 */
package com.telveza.vrhouse.measurement.data.entity

/**
 * Only token and refreshToken are non-null; equals, hashCode and copy cover all nine properties.
 */
data class AccessBean(
    val token: String,
    val refreshToken: String,
    val userId: String?,
    val userName: String?,
    val region: String?,
    val parentId: String?,
    val billType: Long?,
    val host: HostBean?,
    val state: String?
)
