/*
 * A base for view models: ioDispatcher for blocking work, and getApplication returning Utils'
 * application cast to the type the caller asks for.
 */
package com.ralmedex.stone.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import com.ralmedex.stone.utils.Utils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class BaseViewModel : ViewModel() {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = Utils.getApp() as T
}
