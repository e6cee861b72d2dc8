/*
 * Holds editorial details of a content item as a Jackson-mapped value, with each property bound to
 * the JSON key named in its field annotation.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Only contentType is non-null and has no default, so every construction must supply it; the other
 * properties default to null. publicationTimestamp is a BigDecimal rather than a floating type.
 */
data class EditorialInfoRepresentationV1(
    @field:JsonProperty("contentType")
    val contentType: String,
    @field:JsonProperty("articleId")
    val articleId: String? = null,
    @field:JsonProperty("articleType")
    val articleType: String? = null,
    @field:JsonProperty("teaserHeadline")
    val teaserHeadline: String? = null,
    @field:JsonProperty("authorId")
    val authorId: String? = null,
    @field:JsonProperty("contentCategory")
    val contentCategory: String? = null,
    @field:JsonProperty("contentProvider")
    val contentProvider: String? = null,
    @field:JsonProperty("subContentCount")
    val subContentCount: Int? = null,
    @field:JsonProperty("subContentIndex")
    val subContentIndex: Int? = null,
    @field:JsonProperty("commentCount")
    val commentCount: Int? = null,
    @field:JsonProperty("publicationTimestamp")
    val publicationTimestamp: BigDecimal? = null
)
