package com.meltarix.portal.android.mail.trackandtrace

import androidx.lifecycle.LiveData

import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.paging.GenericOrdersBoundaryCallback
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState

/**
 * Resets the paging position and starts a new synchronisation for the given filters.
 *
 * @property boundaryCallback
 * @property repo
 * @property accountUid
 */
internal class TrackAndTraceRepoGenericOrdersResynchroniser internal constructor(
    private val boundaryCallback: GenericOrdersBoundaryCallback,
    private val repo: TrackAndTraceRepo,
    private val accountUid: String
) : (Set<Filter>) -> LiveData<NetworkState> {

    /**
     * Both paging fields are reset before synchronising, so a refresh after the end was reached
     * can load again from offset zero.
     */
    override fun invoke(filters: Set<Filter>): LiveData<NetworkState> {
        boundaryCallback.isEndReached = false
        boundaryCallback.currentOffset = 0
        // The returned state covers only this new synchronisation for the given account and
        // filters.
        return repo.synchroniseGenericOrders(accountUid, filters)
    }
}
