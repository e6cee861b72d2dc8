/*
 * Jackson-mapped analytics flags for screen time and mail sync error tracking, both false unless
 * supplied.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class AnalyticsJson(
    @JsonProperty("screenTimeTrackingEnabled") val screenTimeTrackingEnabled: Boolean = false,
    @JsonProperty("mailSyncErrorTrackingEnabled") val mailSyncErrorTrackingEnabled: Boolean = false
)
