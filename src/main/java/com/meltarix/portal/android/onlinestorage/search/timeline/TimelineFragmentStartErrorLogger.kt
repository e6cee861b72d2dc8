/*
 * Callable error handler that logs any throwable at error level through the given Timber forest.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import timber.log.Timber

internal class TimelineFragmentStartErrorLogger(private val timberForest: Timber.Forest) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        timberForest.e(throwable)
    }
}
