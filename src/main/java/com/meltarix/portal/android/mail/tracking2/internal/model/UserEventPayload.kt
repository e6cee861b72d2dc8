/*
 * User-interaction event payload for Payload; unlike debugInfo, userInteractionInfo has no
 * default, so each instance must be given one.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model

import com.meltarix.portal.android.mail.tracking2.model.DebugInfo
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal data class UserEventPayload(
    override val header: EventHeader,
    override val eventPayloadData: EventPayloadData,
    val debugInfo: DebugInfo? = null,
    val userInteractionInfo: UserInteractionInfo
) : Payload {
    /**
     * This fixed media type sits in the body, so data-class equality and copy ignore it.
     */
    override val type = "application/vnd.AppUserEvent-v1+json"
}
