/*
 * Describes a teaser block and its items: the item list is required, while the block's name,
 * layout and position are nullable and default to null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class TeasersBlockInfoRepresentationV1(
    @field:JsonProperty("teaserBlockItems") val teaserBlockItems: List<TeaserItemRepresentationV1>,
    @field:JsonProperty("teaserBlockName") val teaserBlockName: String? = null,
    @field:JsonProperty("teaserBlockLayout") val teaserBlockLayout: String? = null,
    @field:JsonProperty("teaserBlockPosition") val teaserBlockPosition: Int? = null
)
