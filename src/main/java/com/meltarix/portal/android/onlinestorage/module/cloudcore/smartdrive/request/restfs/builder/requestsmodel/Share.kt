/*
 * Jackson data class for a share's pin, expiration time in millis and permission, all nullable.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission

import java.io.Serializable

/**
 * NON_NULL leaves unset values out of the JSON; permission has no default, so every constructor
 * call must name it, even as null.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class Share(
    @get:JsonProperty("pin")
    val pin: String? = null,

    @get:JsonProperty("expirationMillis")
    val expirationMillis: Long? = null,

    @get:JsonProperty("permission")
    val permission: SharePermission?
) : Serializable
