/*
 * Holds the single "value" string from a JSON response, built by Jackson through the constructor;
 * it may be null.
 */
package com.meltarix.portal.android.mail.netid.network.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SharedLoginUrlResponse @JsonCreator constructor(
    @JsonProperty("value")
    val value: String?
)
