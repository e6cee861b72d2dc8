/*
 * Wraps a single optional text value used for badges and bullets.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TextDTO @JsonCreator constructor(
    @JsonProperty("text") val text: String?
)
