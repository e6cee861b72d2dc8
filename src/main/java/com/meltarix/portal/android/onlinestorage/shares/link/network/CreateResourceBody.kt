package com.meltarix.portal.android.onlinestorage.shares.link.network

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType

/**
 * One resource to create in an external share (a folder, or a file to upload); fields left null
 * are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CreateResourceBody(
    @get:JsonProperty("path") val name: String,
    @get:JsonProperty("resourceType") val resourceType: String,
    @get:JsonProperty("cppoExecution") val cppoExecution: Boolean? = null,
    @get:JsonProperty("uploadType") val uploadType: UploadType? = null,
    @get:JsonProperty("size") val size: Long? = null
)
