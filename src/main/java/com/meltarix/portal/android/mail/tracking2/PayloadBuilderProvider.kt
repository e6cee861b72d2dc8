package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent

/**
 * Gives the payload builder for an event of the given screen view.
 */
interface PayloadBuilderProvider {
    fun getBuilder(event: TrackingEvent, screenViewId: String): PayloadBuilder
}
