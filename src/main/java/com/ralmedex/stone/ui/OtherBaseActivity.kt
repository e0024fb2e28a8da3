package com.ralmedex.stone.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.ralmedex.stone.utils.DataBindingConfig
import com.ralmedex.stone.utils.UIUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * A screen whose layout and bound variables come from getDataBindingConfig: initViewModel,
 * beforeViewCreated, the layout bound to the view model, bindOtherBinding, afterViewCreated.
 */
abstract class OtherBaseActivity<VM : ViewModel, B : ViewDataBinding> : AppCompatActivity() {
    lateinit var ownViewModel: VM
        @JvmName("ownViewModel") get

    var mBinding: B? = null

    /** The theme's accent colour (SP "colorAccent") that the screens' main buttons are filled with. */
    val accentColor = ObservableInt(UIUtils.themeAccentColorInHex)

    val ioScope: CoroutineScope by lazy { CoroutineScope(lifecycleScope.coroutineContext + Dispatchers.IO) }

    val uiScope: CoroutineScope
        get() = lifecycleScope

    fun getOwnViewModel(): VM = ownViewModel

    abstract fun getDataBindingConfig(): DataBindingConfig

    abstract fun initViewModel(): VM

    open fun beforeViewCreated() {}

    open fun bindOtherBinding(binding: B) {}

    open fun afterViewCreated() {}

    /** A loading view's style and layout; null for none. */
    open fun getLoadingStyleAndLayout(): Pair<Int, Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ownViewModel = initViewModel()
        beforeViewCreated()
        val config = getDataBindingConfig()
        val binding = DataBindingUtil.setContentView<B>(this, config.layoutId)
        binding.lifecycleOwner = this
        binding.setVariable(config.vmVariableId, ownViewModel)
        config.bindingParams.forEach { (id, value) -> binding.setVariable(id, value) }
        mBinding = binding
        bindOtherBinding(binding)
        afterViewCreated()
    }
}
