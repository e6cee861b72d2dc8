package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.EventData

/**
 * An event to be tracked: a screen view or a user interaction.
 */
sealed interface TrackingEvent {
    val eventData: EventData
}
