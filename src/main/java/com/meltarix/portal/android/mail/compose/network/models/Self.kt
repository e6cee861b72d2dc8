/*
 * Holds the href of the self link, which becomes Identity.uri.
 */
package com.meltarix.portal.android.mail.compose.network.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Self(
    @JsonProperty val href: String
)
