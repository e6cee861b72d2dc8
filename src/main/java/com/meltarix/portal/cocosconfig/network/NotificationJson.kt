/*
 * Reads the JSON key "delay" into notificationDelay, which defaults to zero.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class NotificationJson(
        @JsonProperty("delay")
        val notificationDelay: Long = 0L
)
