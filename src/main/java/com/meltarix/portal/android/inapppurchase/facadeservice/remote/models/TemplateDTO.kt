/*
 * Top-level result of getTemplate, joining the template id, the card content and the campaign
 * details.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three properties are non-null, so each must be present.
 */
data class TemplateDTO @JsonCreator constructor(
    @JsonProperty("templateId") val templateId: String,
    @JsonProperty("content") val content: ContentDTO,
    @JsonProperty("debugInfo") val debugInfo: CampaignInfoDTO
)
