package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent

/**
 * Enriches the payload of a tracking event.
 */
fun interface PayloadEnricher {
    /**
     * @param accountUid the account associated with the payload
     * @param event the event type for the payload
     * @param payloadBuilder the current state of the payload that can be manipulated
     */
    suspend fun enrich(accountUid: String, event: TrackingEvent, payloadBuilder: PayloadBuilder)
}
