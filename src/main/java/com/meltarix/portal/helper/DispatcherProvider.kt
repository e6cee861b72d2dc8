package com.meltarix.portal.helper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides the CoroutineDispatcher used for IO work.
 */
class DispatcherProvider {

    /**
     * Wrapped in a class so callers can swap the dispatcher, for example in tests.
     */
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

}
