/*
 * Jackson-mapped single alert whose label, type, state and Long update timestamp are all nullable
 * and null by default, with @JsonProperty on each backing field.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class AlertItemRepresentationV1(
    @field:JsonProperty("alertLabel") val alertLabel: String? = null,
    @field:JsonProperty("alertType") val alertType: String? = null,
    @field:JsonProperty("alertUpdateTimestamp") val alertUpdateTimestamp: Long? = null,
    @field:JsonProperty("alertState") val alertState: String? = null
)
