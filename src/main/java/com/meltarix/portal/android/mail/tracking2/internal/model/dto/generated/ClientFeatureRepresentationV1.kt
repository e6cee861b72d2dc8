/*
 * Names one client feature and optionally whether it is supported.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ClientFeatureRepresentationV1(
    @JsonProperty("name")
    val name: String,

    @JsonProperty("isSupported")
    val isSupported: Boolean? = null
)
