/*
 * A Runnable showing the same long toast, then setting the flag held by outer.outer.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.telveza.vrhouse.measurement.R
import com.telveza.widget.longToast
import com.ralmedex.stone.utils.UIUtils

class CheckRepeatOnCloudSuspendLambda3(private val outer: CheckRepeatOnCloudInnerLambda): Runnable {
    override fun run() {
        UIUtils.getString(R.string.homeactivity_check_house_layout).longToast()
        // Writing true here is the only state change; the toast itself does not affect the flag.
        outer.outer.ex.element = true
    }

}
