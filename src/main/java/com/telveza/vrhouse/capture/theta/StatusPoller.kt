package com.telveza.vrhouse.capture.theta

import com.telveza.vrhouse.capture.exchange.ResponseCallback

/**
 * Polls the command status every second until it is done; the done reply goes to the callback as a
 * map.
 */
class StatusPoller(
    private val camera: ThetaCamera,
    private val id: String?,
    private val callback: ResponseCallback<Any?>
) : ResponseCallback<String?> {
    override fun onSuccess(result: String?) {
        try {
            val map: Map<*, *> = camera.gson.fromJson(result, ThetaResultTypeToken().type)
            when (map["state"]?.toString()) {
                "inProgress" -> camera.handler.postDelayed({ camera.pollCaptureStatus(id, callback) }, 1000)
                "done" -> callback.onSuccess(map)
                else -> callback.onError(Exception((map["error"] as? Map<*, *>)?.get("message")?.toString() ?: result))
            }
        } catch (e: Exception) {
            callback.onError(e)
        }
    }

    override fun onError(e: Exception) {
        callback.onError(e)
    }
}
