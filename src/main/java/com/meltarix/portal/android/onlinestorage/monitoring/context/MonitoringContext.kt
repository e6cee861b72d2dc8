/*
 * Top-level wrapper whose only JSON key, client, nests the device, app, event and payload details.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class MonitoringContext(
    @get:JsonProperty(value = "client") val client: Client
)
