/*
 * Holds the permission play-out settings read from JSON. Each snake_case JSON key maps to a Kotlin
 * property, and every property has a default that is used when the value is not supplied.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.manager.PermissionPlayOutMode

data class PermissionPlayOutJson(
    @JsonProperty("enabled")
    val isEnabled: Boolean = false,
    @JsonProperty("check_interval")
    val checkInterval: Long = 3600000L,
    @JsonProperty("close_action_timer")
    val closeActionTimer: Long = 0L,
    @JsonProperty("show_interval")
    val showInterval: Long = 24 * 3600000L,
    @JsonProperty("get_access_token_max_time")
    val getAccessTokenMaxTime: Long = 3000L,
    @JsonProperty("init_to_show_max_time")
    val initToShowMaxTime: Long = 5000L,
    @JsonProperty("mode")
    val mode: PermissionPlayOutMode = PermissionPlayOutMode.CAMPAIGN,
    @JsonProperty("token_expiry_threshold")
    val tokenExpiryThreshold: Long = PermissionPlayOutConfigBlock.DEFAULT_TOKEN_EXPIRY_THRESHOLD,
    @JsonProperty("back_button_allowed")
    val backButtonAllowed: Boolean = true
)
