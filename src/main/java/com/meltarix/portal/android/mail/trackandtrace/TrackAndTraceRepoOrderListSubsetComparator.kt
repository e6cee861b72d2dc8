package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking


/**
 * Treats the new list as unchanged when the old list already contains all of its orders.
 */
internal object TrackAndTraceRepoOrderListSubsetComparator :
    Function2<List<GenericOrderWithShipmentsAndTracking>, List<GenericOrderWithShipmentsAndTracking>, Boolean> {

    /**
     * Returning true marks the lists equal, so a new list that is a subset of the old one,
     * including an empty list, is not emitted.
     */
    override fun invoke(old: List<GenericOrderWithShipmentsAndTracking>, new: List<GenericOrderWithShipmentsAndTracking>) =
        old.containsAll(new)
}
