/*
 * Describes a file by type, name suffix, size and attachment type, all optional and mapped by
 * Jackson.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key size is bound to the Kotlin property propertySize.
 */
data class FileInfoRepresentationV1(
    @field:JsonProperty("fileType")
    val fileType: String? = null,
    @field:JsonProperty("nameSuffix")
    val nameSuffix: String? = null,
    @field:JsonProperty("size")
    val propertySize: Int? = null,
    @field:JsonProperty("attachmentType")
    val attachmentType: String? = null
)
