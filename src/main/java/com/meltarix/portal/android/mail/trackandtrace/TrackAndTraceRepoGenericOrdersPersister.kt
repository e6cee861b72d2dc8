package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse

/**
 * Bound reference to [TrackAndTraceRepo.persistGenericOrders].
 *
 * @property receiver
 */
internal class TrackAndTraceRepoGenericOrdersPersister internal constructor(
    private val receiver: Any?
) : (String, GenericOrdersListResponse, Boolean) -> Unit {

    /**
     * Parameters in the order of persistGenericOrders: account string, response, then flag; the
     * receiver cast fails if bound to anything but a TrackAndTraceRepo.
     */
    override fun invoke(p0: String, p1: GenericOrdersListResponse, p2: Boolean) {
        (receiver as TrackAndTraceRepo).persistGenericOrders(p0, p1, p2)
    }
}
