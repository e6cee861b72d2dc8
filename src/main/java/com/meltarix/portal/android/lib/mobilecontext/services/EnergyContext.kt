/*
 * Holds energy service settings from JSON: the address and hint may be null, but isActive is
 * required and stays a string.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class EnergyContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseUri: String?,
    @JsonProperty("at-hint") val atHint: String?,
    @JsonProperty("isActive") val isActive: String
)
