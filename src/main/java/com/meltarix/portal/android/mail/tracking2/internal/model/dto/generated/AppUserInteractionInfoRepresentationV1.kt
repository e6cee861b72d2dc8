/*
 * Describes the UI component a user acted on, for use inside a user event. Only componentPath is
 * required; every other string defaults to null and may be absent from the JSON.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class AppUserInteractionInfoRepresentationV1(
    @JsonProperty("componentPath")
    val componentPath: String,

    @JsonProperty("componentLabel")
    val componentLabel: String? = null,

    @JsonProperty("targetUrl")
    val targetUrl: String? = null,

    @JsonProperty("componentResultState")
    val componentResultState: String? = null,

    @JsonProperty("userAction")
    val userAction: String? = null,

    @JsonProperty("userActionObject")
    val userActionObject: String? = null
)
