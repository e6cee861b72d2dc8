/*
 * Builds the payload for a user event in the same way as for a screen view, but it also carries
 * the user interaction info given at construction.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.UserEventPayload
import com.meltarix.portal.android.mail.tracking2.model.DebugInfo
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal class UserEventPayloadBuilder(
        private val eventId: String,
        private val screenViewId: String,
        private val userInteractionInfo: UserInteractionInfo,
        private val debugInfo: DebugInfo? = null
) : DefaultPayloadBuilder() {
    override fun build(): Payload {
        // The check runs before any payload data is read, so a missing source throws here rather
        // than inside buildEventPayloadData.
        check(isValid()) { "EventPayload validation failed" }
        return UserEventPayload(EventHeader(eventId), buildEventPayloadData(screenViewId), debugInfo, userInteractionInfo)
    }
}
