/*
 * Holds PGP service addresses, the account id and a hint from JSON; every field is nullable, so
 * absent keys leave nulls instead of failing.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PGPServiceContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseURI: String?,
    @JsonProperty("serviceURI") val serviceURI: String?,
    @JsonProperty("pgpAccountId") val pgpAccountId: String?,
    @JsonProperty("at-hint") val atHint: String?
)
