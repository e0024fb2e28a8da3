package com.ralmedex.stone.data

/**
 * A failed server answer, or another failure mapped to a message for the user.
 */
class ApiException(
    var errorMsg: String = "",
    var errorCode: String = "",
    var tokenDead: Boolean = false,
    var tokenExpired: Boolean = false
) : Exception(errorMsg) {
    override val message: String
        get() = errorMsg
}
