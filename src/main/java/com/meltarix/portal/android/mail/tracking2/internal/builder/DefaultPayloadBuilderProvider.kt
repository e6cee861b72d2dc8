/*
 * Picks a payload builder by event type, giving each builder a fresh random event ID and the
 * caller's screen view ID.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadBuilderProvider
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.event.UserEvent
import java.util.UUID

internal class DefaultPayloadBuilderProvider : PayloadBuilderProvider {
    /**
     * The when has no else branch, so these two cases must cover every TrackingEvent; debugInfo is
     * left at its null default.
     */
    override fun getBuilder(event: TrackingEvent, screenViewId: String): PayloadBuilder = when (event) {
        is ScreenViewEvent -> ScreenEventPayloadBuilder(generateEventId(), screenViewId)
        is UserEvent -> UserEventPayloadBuilder(generateEventId(), screenViewId, event.userInteractionInfo)
    }

    internal fun generateEventId() = UUID.randomUUID().toString()
}
