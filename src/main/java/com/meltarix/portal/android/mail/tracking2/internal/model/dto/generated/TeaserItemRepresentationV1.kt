/*
 * Describes one teaser in a block, tied to an article and placed by an integer position; every
 * property is nullable and defaults to null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The test-id JSON field is spelled teaserItemtestId with a lowercase t, and the annotation, not
 * the property name, sets that field name.
 */
data class TeaserItemRepresentationV1(
    @field:JsonProperty("teaserItemSource") val teaserItemSource: String? = null,
    @field:JsonProperty("articleId") val articleId: String? = null,
    @field:JsonProperty("teaserItemPosition") val teaserItemPosition: Int? = null,
    @field:JsonProperty("teaserItemHeadline") val teaserItemHeadline: String? = null,
    @field:JsonProperty("teaserItemVariant") val teaserItemVariant: String? = null,
    @field:JsonProperty("teaserItemtestId") val teaserItemtestId: String? = null
)
