/*
 * Carries the account-deletion address and service id, which Jackson fills from the JSON keys
 * named on the constructor.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AccountDeletionContext @JsonCreator constructor(
    @JsonProperty("accountDeletionURI") val serviceUri: String,
    @JsonProperty("accountDeletionServiceId") val serviceId: String
)
