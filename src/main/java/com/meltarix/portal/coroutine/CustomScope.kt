package com.meltarix.portal.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * A scope on the main thread for objects without a lifecycle of their own.
 */
class CustomScope : CoroutineScope {

    private val parentJob: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob
}
