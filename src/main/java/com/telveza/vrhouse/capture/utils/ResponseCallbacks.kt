package com.telveza.vrhouse.capture.utils

interface ResponseCallbacks {
    /**
     * The reply text of an OSC request; onOscError gets "timeout" or the HTTP status and message.
     */
    interface OscResponseCallback {
        fun onOscResponse(response: String?)
        fun onOscError(error: String?)
    }
}
