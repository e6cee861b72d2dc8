/*
 * Describes one smart-list filter: its name is required, while the selection flag and label are
 * nullable and default to null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class SmartListFilterRepresentationV1(
    @field:JsonProperty("name") val name: String,
    @field:JsonProperty("isSelected") val isSelected: Boolean? = null,
    @field:JsonProperty("label") val label: String? = null
)
