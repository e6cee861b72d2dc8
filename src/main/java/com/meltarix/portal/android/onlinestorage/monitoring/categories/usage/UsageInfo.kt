/*
 * Jackson writes it as a location field holding the enum's string value.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.usage

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class UsageInfo(@get:JsonProperty("location") val location: UsageMonitoring.Location)
