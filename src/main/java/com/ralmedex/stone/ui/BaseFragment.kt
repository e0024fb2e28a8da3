package com.ralmedex.stone.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope

/**
 * A page whose initViews sets binding and viewModel (and calls afterViews); its view is the
 * binding's root.
 */
abstract class BaseFragment<VM : ViewModel?, B : ViewDataBinding?> : Fragment() {
    var binding: B? = null
        @JvmName("binding") get
        @JvmName("binding") set

    var viewModel: VM? = null
        @JvmName("viewModel") get

    val uiScope: CoroutineScope
        get() = lifecycleScope

    abstract fun initViews(inflater: LayoutInflater)

    /** Runs the binding's first pass, so that what a page's afterViews sets on its views stays. */
    open fun afterViews() {
        binding?.executePendingBindings()
    }

    /** Goes back in the navigation graph; with nothing to go back to, closes the screen. */
    open fun onBackPressed() {
        val navigated = try {
            NavHostFragment.findNavController(this).navigateUp()
        } catch (e: IllegalStateException) {
            false
        }
        if (!navigated) activity?.finish()
    }

    @Suppress("UNCHECKED_CAST")
    fun setBinding(binding: ViewDataBinding?) {
        this.binding = binding as B?
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T? = binding as T?

    fun getParam(key: String): String? = arguments?.get(key)?.toString()

    fun getParam(key: String, default: Boolean): Boolean = when (val value = arguments?.get(key)) {
        is Boolean -> value
        is String -> value.toBoolean()
        else -> default
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initViews(inflater)
        return binding?.root
    }
}
