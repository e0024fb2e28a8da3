/*
 * Asks with a two-button dialog, then clears every cache through CacheManager and writes the
 * recomputed total into the self screen's cacheText.
 */
package com.telveza.vrhouse.measurement.feature.home.self

import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.utils.CacheManager
import com.telveza.widget.middle.MiddleDialog
import com.ralmedex.stone.action.Action0
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.utils.UIUtils

/** Asks, then empties the app's cache and shows its new size. */
class CacheAction(private val fragment: SelfFragment) : Action0 {
    override fun call() {
        val dialog = MiddleDialog.instance(MiddleDialog.DialogType.WITH_TWO_BUTTON)
        dialog.title.set(UIUtils.getString(R.string.app_cache_clear))
        dialog.middleText.set(UIUtils.getString(R.string.app_cache_clear_confirm))
        dialog.activeText.set(UIUtils.getString(R.string.app_active_confirm))
        dialog.inactiveText.set(UIUtils.getString(R.string.app_cancel))
        // The dialog lives in the fragment's child fragment manager, and only result 0 clears the
        // cache.
        dialog.toShow(fragment.childFragmentManager, ParamCommand<Pair<Int, String>> {
            if (it.first == 0) {
                val context = fragment.requireContext()
                CacheManager.clearAllCache(context)
                // With a null view model the size text is not updated, though the cache is already
                // cleared.
                fragment.viewModel?.cacheText?.set(CacheManager.getTotalCacheSize(context))
            }
        })
    }
}
