/*
 * Holds when a monitoring event was created, kept as a string rather than a parsed time.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Event(
    @get:JsonProperty(value = "creationTime") val creationTime: String
)
