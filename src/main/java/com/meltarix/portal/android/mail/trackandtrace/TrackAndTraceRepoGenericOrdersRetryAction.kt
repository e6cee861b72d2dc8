/*
 * Lets a Listing's retry action re-run every failed request held by the boundary callback's paging
 * helper; it takes no arguments.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.paging.GenericOrdersBoundaryCallback

/**
 * Retries all failed paging requests.
 *
 * @property boundaryCallback
 */
internal class TrackAndTraceRepoGenericOrdersRetryAction internal constructor(
    private val boundaryCallback: GenericOrdersBoundaryCallback
) : () -> Unit {

    override fun invoke() {
        boundaryCallback.helper.retryAllFailed()
    }
}
