/*
 * Holds one required base address, read from the "baseURI" JSON key.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonProperty

data class InAppProductsFacadeContext(
    @JsonProperty("baseURI") val baseURI: String
)
