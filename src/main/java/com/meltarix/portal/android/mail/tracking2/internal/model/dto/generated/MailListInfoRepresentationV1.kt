/*
 * Describes one mail list for Jackson JSON binding. listType is the only required field, while the
 * folder, count, pagination, layout and sort values are optional and default to null when the
 * constructor omits them.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each field's JSON key matches its property name. Counts and offset are nullable Int, so an
 * explicit zero stays distinct from a value that was never given.
 */
data class MailListInfoRepresentationV1(
    @field:JsonProperty("listType") val listType: String,
    @field:JsonProperty("folderType") val folderType: String? = null,
    @field:JsonProperty("folderId") val folderId: String? = null,
    @field:JsonProperty("mailItemCount") val mailItemCount: Int? = null,
    @field:JsonProperty("favoriteCount") val favoriteCount: Int? = null,
    @field:JsonProperty("unreadCount") val unreadCount: Int? = null,
    @field:JsonProperty("renderedCount") val renderedCount: Int? = null,
    @field:JsonProperty("inboxAdCount") val inboxAdCount: Int? = null,
    @field:JsonProperty("offset") val offset: Int? = null,
    @field:JsonProperty("paginationSize") val paginationSize: Int? = null,
    @field:JsonProperty("listLayout") val listLayout: String? = null,
    @field:JsonProperty("sortCriterion") val sortCriterion: String? = null,
    @field:JsonProperty("sortDirection") val sortDirection: String? = null
)
