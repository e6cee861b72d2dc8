/*
 * Wraps the mailaddresslist array, defaulting to an empty list rather than null.
 */
package com.meltarix.portal.android.mail.compose.network.models

import com.fasterxml.jackson.annotation.JsonProperty

data class IdentitiesResponse(
    @JsonProperty("mailaddresslist") val addressList: List<Address> = emptyList()
)
