/*
 * Abstracts the track-and-trace requests: a paged, filtered order listing, an order lookup by
 * mail, and a shipment's tracking history. Each one returns the raw Retrofit response or throws
 * RequestException.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingHistoryResponse

import retrofit2.Response

interface TrackAndTraceCommunicator {
    @Throws(RequestException::class)
    fun requestGenericOrders(
        offset: Int,
        limit: Int,
        attachmentsFilter: AttachmentsFilter = AttachmentsFilter.ALL,
        unreadFilter: UnreadFilter = UnreadFilter.ALL
    ): Response<GenericOrdersListResponse>

    /**
     * Overload that selects the orders linked to one mail UUID instead of fetching a page.
     */
    @Throws(RequestException::class)
    fun requestGenericOrders(mailUUID: String): Response<GenericOrdersListResponse>

    @Throws(RequestException::class)
    fun requestTrackingHistory(shipmentId: String): Response<TrackingHistoryResponse>
}
