/*
 * Jackson-mapped record of one permission entry; all four JSON fields are nullable, so missing
 * keys deserialize as null.
 */
package com.meltarix.portal.permissions.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Permission (
    @JsonProperty("permissionType") val permissionType: String?,
    @JsonProperty("status") val status: String?,
    @JsonProperty("version") val version: String?,
    @JsonProperty("timestamp") val timestamp: String?,
)
