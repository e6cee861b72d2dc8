/*
 * Holds the _links object of an Address, which contains only the self link.
 */
package com.meltarix.portal.android.mail.compose.network.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Links(
    @JsonProperty val self: Self
)
