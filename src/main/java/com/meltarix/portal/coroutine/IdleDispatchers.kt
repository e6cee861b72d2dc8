/*
 * Holds reassignable coroutine dispatchers for code to read instead of Dispatchers directly, so
 * each one can be swapped at runtime.
 */
package com.meltarix.portal.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Wrapper for Dispatchers [Main, IO, Default].
 * */

object IdleDispatchers {
    var Main: CoroutineDispatcher = Dispatchers.Main

    var IO: CoroutineDispatcher = Dispatchers.IO

    var Default: CoroutineDispatcher = Dispatchers.Default

    private fun resetMain() {
        Main = Dispatchers.Main
    }

    private fun resetIO() {
        IO = Dispatchers.IO
    }

    private fun resetDefault() {
        Default = Dispatchers.Default
    }

    /**
     * Puts all three back to the standard kotlinx dispatchers.
     */
    fun resetAll() {
        resetMain()
        resetIO()
        resetDefault()
    }
}
