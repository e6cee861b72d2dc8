/*
 * Carries the fields sent in the update PUT: those of Address without state and _links. Unlike
 * Address, displayName has no default, so callers must always supply it.
 */
package com.meltarix.portal.android.mail.compose.network.models

import com.fasterxml.jackson.annotation.JsonProperty

data class IdentityUpdateBody(
    @JsonProperty val displayName: String,
    @JsonProperty val type: String,
    @JsonProperty val entryDate: String,
    @JsonProperty val address: String,
    @JsonProperty("defaultSenderAddress") val isDefaultSenderAddress: Boolean = false,
    @JsonProperty("defaultReceiverAddress") val isDefaultReceiverAddress: Boolean = false,
    @JsonProperty("pgpEnabled") val isPgpEnabled: Boolean = false,
    @JsonProperty("deletable") val isDeletable: Boolean = false
)
