package com.ralmedex.stone.utils

/**
 * A screen's layout, the binding variable that gets its view model, and other variables to set.
 */
class DataBindingConfig(val layoutId: Int, val vmVariableId: Int) {
    val bindingParams = LinkedHashMap<Int, Any>()

    fun addBindingParams(variableId: Int, value: Any): DataBindingConfig {
        bindingParams[variableId] = value
        return this
    }
}
