/*
 * Singleton Action1 callback whose call receives an Int and String pair.
 */
package com.telveza.vrhouse.measurement.feature.showweb

import com.ralmedex.stone.action.Action1

internal object CheckRepeatOnCloudPairAction2 : Action1<Pair<Int,String>>{
    override fun call(t: Pair<Int, String>) {

    }

}
