package com.ralmedex.stone.action

/**
 * A click or step bound from a layout or handed to a dialog; runs its action.
 */
class Command(private val action: Action0) {
    fun execute() {
        action.call()
    }
}

class ParamCommand<T>(private val action: Action1<T>) {
    fun execute(t: T) {
        action.call(t)
    }
}
