/*
 * Screen-view event payload for Payload: header and event data are required, while debugInfo and
 * the deprecated screenName have defaults.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model

import com.meltarix.portal.android.mail.tracking2.model.DebugInfo
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData

internal data class ScreenViewEventPayload(override val header: EventHeader,
                                           override val eventPayloadData: EventPayloadData,
                                           val debugInfo: DebugInfo? = null,
                                           @Deprecated("redundant to contentName (only for apps)")
                                           val screenName: String = "") : Payload {
    /**
     * Because it is declared in the body, it is fixed per class and left out of data-class equals,
     * hashCode, toString and copy.
     */
    override val type = "application/vnd.AppScreenViewEvent-v1+json"
}
