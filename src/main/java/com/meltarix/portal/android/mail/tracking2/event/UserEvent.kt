package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

/**
 * Represents a user interaction event to be tracked.
 */
data class UserEvent(override val eventData: EventData, val userInteractionInfo: UserInteractionInfo) : TrackingEvent
