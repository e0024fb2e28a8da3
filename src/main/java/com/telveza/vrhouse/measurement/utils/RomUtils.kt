/*
 * True for a HUAWEI manufacturer or a HUAWEI or HONOR brand, ignoring case.
 */
package com.telveza.vrhouse.measurement.utils

import android.os.Build

object RomUtils {
    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("HUAWEI", true) || Build.BRAND.equals("HUAWEI", true) ||
        Build.BRAND.equals("HONOR", true)
}
