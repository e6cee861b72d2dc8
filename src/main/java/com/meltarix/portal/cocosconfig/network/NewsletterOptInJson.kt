/*
 * Holds two variant flags, both false unless set, and a trusted mail sender string, all bound from
 * JSON keys.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class NewsletterOptInJson(
        @JsonProperty("variantA") val variantA: Boolean = false,
        @JsonProperty("variantB") val variantB: Boolean = false,
        @JsonProperty("trustedMailSender") val trustedMailSender: String = ""
)
