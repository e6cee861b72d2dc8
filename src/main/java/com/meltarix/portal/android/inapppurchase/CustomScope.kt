/*
 * Gives a Main-dispatcher coroutine scope whose parent job is cancelled by onStop and replaced by
 * onStart.
 */
package com.meltarix.portal.android.inapppurchase

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal class CustomScope : CoroutineScope {

    private var parentJob: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    fun onStart() {
        // A cancelled job stays cancelled, so launching again after onStop needs a fresh one.
        parentJob = Job()
    }

    fun onStop() {
        parentJob.cancel()
    }
}
