/*
 * Singleton Action1 for Int-String pairs, and call ignores its argument.
 */
package com.telveza.vrhouse.aicapture.captureview.ywvr

import com.ralmedex.stone.action.Action1

internal object RemindParamAction : Action1<Pair<Int, String>> {
    override fun call(params: Pair<Int, String>) {

    }

}
