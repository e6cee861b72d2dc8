/*
 * Maps a JSON error description onto nullable fields, reading type and instance as java.net.URI
 * values and status as an Int, all null when absent.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty
import java.net.URI

data class Problem(
    @field:JsonProperty(value = "type")
    val type: URI? = null,
    @field:JsonProperty(value = "status")
    val status: Int? = null,
    @field:JsonProperty(value = "title")
    val title: String? = null,
    @field:JsonProperty(value = "detail")
    val detail: String? = null,
    @field:JsonProperty(value = "instance")
    val instance: URI? = null
)
