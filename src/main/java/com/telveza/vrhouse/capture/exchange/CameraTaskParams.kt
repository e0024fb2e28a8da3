/*
 * Carries a request URL and a body for the HTTP post tasks, with value equality over both fields,
 * so instances with equal URL and body compare equal and hash alike.
 */
package com.telveza.vrhouse.capture.exchange

import java.net.URL

class CameraTaskParams(var requestUrl: URL?, var body: Any?) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is CameraTaskParams) {
                return requestUrl == other.requestUrl && body == other.body
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = requestUrl?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CameraTaskParam(requestUrl=$requestUrl, body=$body)"
    }


}
