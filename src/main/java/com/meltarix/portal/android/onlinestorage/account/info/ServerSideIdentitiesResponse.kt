package com.meltarix.portal.android.onlinestorage.account.info

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The addresses of a mail account as the account info service lists them; unknown fields are
 * ignored.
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
