/*
 * Describes the device behind a monitoring record, with Jackson keys set on each getter; osVersion
 * is held as an integer and no field may be null.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Device(
    @get:JsonProperty(value = "deviceType") val deviceType: String,
    @get:JsonProperty(value = "osVersion") val osVersion: Int,
    @get:JsonProperty(value = "manufacturer") val manufacturer: String,
    @get:JsonProperty(value = "model") val model: String
)
