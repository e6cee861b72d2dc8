/*
 * Jackson-mapped alert summary with an optional item list and optional total and unread counts,
 * each null by default.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class AlertInfoRepresentationV1(
    @field:JsonProperty("alertItems") val alertItems: List<AlertItemRepresentationV1>? = null,
    @field:JsonProperty("alertCount") val alertCount: Int? = null,
    @field:JsonProperty("alertUnreadCount") val alertUnreadCount: Int? = null
)
