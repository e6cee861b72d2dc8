/*
 * Holds the campaign details that a template response carries under debugInfo; Jackson builds it
 * through the annotated constructor.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every String field is non-null, so a missing one fails parsing.
 */
data class CampaignInfoDTO @JsonCreator constructor(
    @JsonProperty("brand") val brand: String,
    @JsonProperty("platform") val platform: String,
    @JsonProperty("templateVersion") val templateVersion: String,
    @JsonProperty("campaignId") val campaignId: Long,
    @JsonProperty("campaignUrl") val campaignUrl: String,
    @JsonProperty("language") val language: String
)
