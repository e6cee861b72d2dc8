/*
 * Groups device, app and event details with a payload for one monitoring record.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * payloadInfo has no explicit key and is typed Any, so its JSON shape depends on the object passed
 * in.
 */
@Keep
data class Client(
    @get:JsonProperty(value = "device") val device: Device,
    @get:JsonProperty(value = "app") val app: App,
    @get:JsonProperty(value = "event") val event: Event,
    val payloadInfo: Any
)
