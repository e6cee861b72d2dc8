/*
 * Jackson-mapped CalDAV switch which, unlike the ad and analytics flags, defaults to true.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class CalDavJson(
    @JsonProperty("enabled") val enabled: Boolean = true
)
