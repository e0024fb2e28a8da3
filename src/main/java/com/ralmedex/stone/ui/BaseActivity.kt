/*
 * onCreate calls beforeViews and then afterViews, and does nothing else. binding and viewModel
 * stay null until a subclass calls initBinding, normally from afterViews. ioRun launches on
 * ioScope, which shares the lifecycle's job. showLoading and hideLoading work on one dialog held
 * in loading; it is created on first use and reused afterwards.
 */
package com.ralmedex.stone.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralmedex.stone.BR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A screen that sets up its binding and view model in afterViews (beforeViews runs first).
 */
abstract class BaseActivity<B : ViewDataBinding?, VM : ViewModel?> : AppCompatActivity() {
    /**
     * The getter is renamed to binding() for Java, so its JVM signature does not clash with the
     * generic getBinding() below.
     */
    var binding: B? = null
        @JvmName("binding") get

    /**
     * Renamed to viewModel() for Java for the same reason, so it does not clash with
     * getViewModel().
     */
    var viewModel: VM? = null
        @JvmName("viewModel") get

    /** Work off the main thread, cancelled when the screen is destroyed. */
    val ioScope: CoroutineScope by lazy { CoroutineScope(lifecycleScope.coroutineContext + Dispatchers.IO) }

    private var loading: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A subclass must not touch binding or viewModel in beforeViews, because they are still
        // null there.
        beforeViews()
        afterViews()
    }

    open fun beforeViews() {}

    open fun afterViews() {}

    /**
     * The cast is unchecked, so asking for the wrong T fails with ClassCastException where the
     * caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T? = binding as T?

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(): T? = viewModel as T?

    /** Shows the layout, gets the view model V and binds it (and this screen) to the layout. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified V : ViewModel, T : ViewDataBinding> initBinding(layoutId: Int) {
        val b = DataBindingUtil.setContentView<T>(this, layoutId)
        // Uses this activity's store, so the same V instance comes back after a configuration
        // change.
        val vm = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(V::class.java)
        b.setVariable(BR.view, this)
        b.setVariable(BR.viewModel, vm)
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        b.lifecycleOwner = this
        // B must be the binding class generated for layoutId; the cast is unchecked.
        binding = b as B
        viewModel = vm as VM
    }

    fun ioRun(block: suspend CoroutineScope.() -> Unit): Job = ioScope.launch(block = block)

    fun uiRun(block: Runnable) = runOnUiThread(block)

    /**
     * Runs on the UI thread whatever thread calls it. The dialog cannot be cancelled by the user
     * and is skipped once the screen is finishing.
     */
    fun showLoading() = runOnUiThread {
        val dialog = loading ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
        loading = dialog
        if (!isFinishing) dialog.show()
    }

    /**
     * Before any showLoading, loading is null and this does nothing.
     */
    fun hideLoading() = runOnUiThread { loading?.dismiss() }
}
