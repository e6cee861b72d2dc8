package com.meltarix.portal.pcl

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The mail storage fill level, in percent, within which a message may be shown; both limits are
 * inclusive.
 */
data class MailStorageQuotaRange(
    @JsonProperty("lowerLimitPercentage") val lowerLimitPercentage: Float,
    @JsonProperty("upperLimitPercentage") val upperLimitPercentage: Float
)
