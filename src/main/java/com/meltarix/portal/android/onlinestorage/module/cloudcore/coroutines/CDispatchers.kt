package com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Tests can swap these dispatchers through overwriteDispatchers; production code should read them
 * here rather than from Dispatchers directly.
 */
object CDispatchers {
    var default: CoroutineDispatcher = Dispatchers.Default
        private set
    var main: CoroutineDispatcher = Dispatchers.Main
        private set
    var unconfined: CoroutineDispatcher = Dispatchers.Unconfined
        private set
    var IO: CoroutineDispatcher = Dispatchers.IO
        private set

    fun overwriteDispatchers(
        default: CoroutineDispatcher = Dispatchers.Default,
        main: CoroutineDispatcher = Dispatchers.Main,
        unconfined: CoroutineDispatcher = Dispatchers.Unconfined,
        iO: CoroutineDispatcher = Dispatchers.IO
    ) {
        this.default = default
        this.main = main
        this.unconfined = unconfined
        this.IO = iO
    }

    /**
     * Restores every dispatcher to its Dispatchers default, because all parameters fall back to
     * those values.
     */
    fun reset() = overwriteDispatchers()
}
