/*
 * Jackson request body for creating a connected share, combining naming and ownership details with
 * a pin flag, a permission and optional timestamps in millis.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission

import java.io.Serializable

/**
 * Only the two millis fields may be null; the class sets no JsonInclude rule, so whether a null is
 * written or left out follows the mapper's defaults.
 */
internal data class CreateConnectedSharesRequestBody(
    @get:JsonProperty("ownerName")
    val ownerName: String,
    @get:JsonProperty("name")
    val name: String,
    @get:JsonProperty("resourceType")
    val resourceType: String,
    @get:JsonProperty("hasPin")
    val hasPin: Boolean,
    @get:JsonProperty("permission")
    val permission: SharePermission,
    @get:JsonProperty("shareExpirationMillis")
    val shareExpirationMillis: Long?,
    @get:JsonProperty("shareCreationMillis")
    val shareCreationMillis: Long?
) : Serializable
