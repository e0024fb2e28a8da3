/*
 * Supplies a stateless no-op Action1 for ItemFloorViewModel items; call ignores its argument
 * entirely.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary

import com.telveza.vrhouse.aicapture.widget.ItemFloorViewModel
import com.ralmedex.stone.action.Action1

object ChangeFloorAdapterCallback : Action1<ItemFloorViewModel> {
    override fun call(param: ItemFloorViewModel) {
    }
}
