/*
 * Maps one entry of the fetched address list. The Kotlin defaults give an empty name and false
 * flags when no value is supplied, while the other fields have no default.
 */
package com.meltarix.portal.android.mail.compose.network.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Address(
    @JsonProperty val displayName: String = "",
    @JsonProperty val type: String,
    @JsonProperty val entryDate: String,
    @JsonProperty val address: String,
    @JsonProperty("defaultSenderAddress") val isDefaultSenderAddress: Boolean = false,
    @JsonProperty("defaultReceiverAddress") val isDefaultReceiverAddress: Boolean = false,
    @JsonProperty("pgpEnabled") val isPgpEnabled: Boolean = false,
    @JsonProperty("deletable") val isDeletable: Boolean = false,
    @JsonProperty val state: String,
    @JsonProperty("_links") val links: Links
)
