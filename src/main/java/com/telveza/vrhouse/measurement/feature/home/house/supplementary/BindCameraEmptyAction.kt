/*
 * Supplies a callback for paired int-string results that ignores every result.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.ralmedex.stone.action.Action1

object BindCameraEmptyAction : Action1<Pair<Int, String>> {
        override fun call(p0: Pair<Int, String>?) {
        }
    }
