/*
 * Empty screen that only inflates act_blank with BlankViewModel in beforeViews. It has no
 * commands, observers or state of its own.
 */
package com.telveza.vrhouse.measurement.feature.blank

import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.databinding.ActBlankBinding
import com.ralmedex.stone.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/** An empty screen (route common/act/blank). */
@AndroidEntryPoint(BaseActivity::class)
class BlankActivity : Hilt_BlankActivity<ActBlankBinding, BlankViewModel>() {
    override fun beforeViews() {
        initBinding<BlankViewModel, ActBlankBinding>(R.layout.act_blank)
    }
}
