/*
 * Builds the payload for a screen view event from the sources set on it, its fixed event and
 * screen view IDs, and optional debug info.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.ScreenViewEventPayload
import com.meltarix.portal.android.mail.tracking2.model.DebugInfo
import com.meltarix.portal.android.mail.tracking2.model.EventHeader

internal class ScreenEventPayloadBuilder(
        private val eventId: String,
        private val screenViewId: String,
        private val debugInfo: DebugInfo? = null
) : DefaultPayloadBuilder() {
    override fun build(): Payload {
        // Fails with IllegalStateException while any required source is still unset.
        check(isValid()) { "EventPayload validation failed" }
        return ScreenViewEventPayload(EventHeader(eventId), buildEventPayloadData(screenViewId), debugInfo)
    }
}
