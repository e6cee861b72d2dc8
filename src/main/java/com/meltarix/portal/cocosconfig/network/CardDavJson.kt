/*
 * Jackson-mapped CardDAV switch read from "enabled", defaulting to true like CalDAV.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class CardDavJson(
    @JsonProperty("enabled") val enabled: Boolean = true
)
