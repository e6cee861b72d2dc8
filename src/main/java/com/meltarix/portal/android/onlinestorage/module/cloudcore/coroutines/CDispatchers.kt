/*
 * Holds four coroutine dispatchers behind private setters. overwriteDispatchers replaces all four
 * at once, and reset puts back the standard Dispatchers values.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CDispatchers {
    var default: CoroutineDispatcher = Dispatchers.Default
        private set
    var main: CoroutineDispatcher = Dispatchers.Main
        private set
    var unconfined: CoroutineDispatcher = Dispatchers.Unconfined
        private set
    var IO: CoroutineDispatcher = Dispatchers.IO
        private set

    /**
     * Any argument left out falls back to its standard dispatcher, so a call that passes only main
     * also restores the other three.
     */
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
     * The capitalised names, as several callers read the main and default dispatchers; they give
     * the same (swappable) dispatchers.
     */
    val Main: CoroutineDispatcher
        /**
         * The JvmName is needed because this getter and the getter of the lowercase main property
         * would otherwise both compile to getMain.
         */
        @JvmName("getMainDispatcher") get() = main

    val Default: CoroutineDispatcher
        @JvmName("getDefaultDispatcher") get() = default

    fun reset() = overwriteDispatchers()
}
