/*
 * Singleton callback given through ParamCommand to the existing-house dialog.
 */
package com.telveza.vrhouse.measurement.feature.showweb

import com.ralmedex.stone.action.Action1

internal object CheckRepeatOnCloudPairAction3 : Action1<Pair<Int,String>>{
    override fun call(t: Pair<Int, String>) {

    }

}
