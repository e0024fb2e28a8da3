/*
 * Routes to the camera list when the result code is 0, unless binding was banned at construction.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.telveza.vrhouse.measurement.utils.RouterUtil
import com.ralmedex.stone.action.Action1

class BindCameraRouteAction(private val banToBind: Boolean) : Action1<Pair<Int, String>> {
        override fun call(it: Pair<Int, String>) {
            if (it.first == 0) {
                if (!banToBind) {
                    // A null router makes this a no-op.
                    RouterUtil.router?.gotoCameraList()
                }
            }
        }
    }
