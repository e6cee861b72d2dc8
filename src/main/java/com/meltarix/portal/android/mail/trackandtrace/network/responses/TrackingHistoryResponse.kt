/*
 * Wraps the tracking entries that Jackson reads from the JSON "content" array.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class TrackingHistoryResponse(
    @JsonProperty("content")
    val trackingHistory: List<TrackingResponse>
)
