/*
 * Jackson-bound wrapper carrying a request's optional referrer, null by default.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class UserHttpRequestRepresentationV1(
    @JsonProperty("referrer") val referrer: String? = null
)
