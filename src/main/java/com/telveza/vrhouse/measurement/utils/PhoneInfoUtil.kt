package com.telveza.vrhouse.measurement.utils

import com.telveza.vrhouse.capture.utils.WifiUtil

object PhoneInfoUtil {
    /** On a network that reaches the server (not a camera's Wi-Fi, not offline). */
    fun checkIsNormalNet(): Boolean = WifiUtil.checkIsNormalNet()
}
