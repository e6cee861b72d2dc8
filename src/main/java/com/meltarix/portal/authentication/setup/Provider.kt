package com.meltarix.portal.authentication.setup

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.net.URI

/**
 * A mail provider of the raw providers list: the domain it serves (or a "*." wildcard), the brand
 * of its accounts and the template of the incoming store URI.
 */
data class Provider @JsonCreator constructor(
    @param:JsonProperty("domain") val domain: String,
    @param:JsonProperty("euebrand") val euebrand: String,
    @param:JsonProperty("incoming") val incoming: Incoming
) {
    data class Incoming @JsonCreator constructor(
        @param:JsonProperty("incomingUriTemplate") val incomingUriTemplate: URI
    )
}
