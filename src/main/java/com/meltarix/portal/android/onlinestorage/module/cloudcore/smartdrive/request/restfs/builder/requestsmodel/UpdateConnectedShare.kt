/*
 * Jackson body for changing a connected share, carrying only the values a caller sets.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission

import java.io.Serializable

/**
 * NON_NULL skips null fields, so UpdateConnectedShare(name = "x", permission = null) serializes to
 * just the name; permission has no default and must always be passed.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class UpdateConnectedShare(
    @get:JsonProperty("hasPin")
    val hasPin: Boolean? = null,

    @get:JsonProperty("shareExpirationMillis")
    val shareExpirationMillis: Long? = null,

    @get:JsonProperty("name")
    val name: String? = null,

    @get:JsonProperty("permission")
    val permission: SharePermission?
) : Serializable
