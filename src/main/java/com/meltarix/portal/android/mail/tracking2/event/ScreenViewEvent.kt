package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo

/**
 * Represents a screen view event to be tracked.
 */
data class ScreenViewEvent(override val eventData: EventData,
                           val mailMessagesInfoList: List<MailMessageInfo> = emptyList(),
                           val isDummyScreen: Boolean = false
) : TrackingEvent
