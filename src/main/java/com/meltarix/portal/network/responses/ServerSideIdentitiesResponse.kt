package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The sender addresses the mail server holds for the account. A response lacking the list yields
 * an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ServerSideIdentitiesResponse(
    @JsonProperty("mailaddresslist")
    val addressList: List<Identity> = emptyList()
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Identity(
        @JsonProperty("address")
        val address: String = "",
        @JsonProperty("displayName")
        val displayName: String = ""
    )
}
