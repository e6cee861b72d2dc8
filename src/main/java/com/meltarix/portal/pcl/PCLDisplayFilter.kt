/*
 * Holds the display conditions that a PCL entry carries as JSON, each field bound to its own
 * property name. Every field is nullable, and PCLDisplayFilterValidator treats a null field as a
 * condition that does not apply.
 */
package com.meltarix.portal.pcl

import com.fasterxml.jackson.annotation.JsonProperty

data class PCLDisplayFilter(
    @JsonProperty("maxDisplayCount") val maxDisplayCount: Int?,
    @JsonProperty("currentAccountSupportsCloud") val currentAccountSupportsCloud: Boolean?,
    @JsonProperty("isAutoUploadEnabled") val isAutoUploadEnabled: Boolean?,
    @JsonProperty("location") val location: String?,
    @JsonProperty("configRef") val configRef: String?,
    @JsonProperty("accountUuid") val accountUuid: String?,
    @JsonProperty("currentAccountHasUsedOneInbox") val currentAccountHasUsedOneInbox: Boolean?,
    @JsonProperty("mailStorageQuotaRange") val mailStorageQuotaRange: MailStorageQuotaRange?
)
