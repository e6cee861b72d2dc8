/*
 * Holds campaign metadata (brand, platform, template version, id, URL and language) copied field
 * by field from a transfer object.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.CampaignInfoDTO

data class CampaignInfo(
    val brand: String,
    val platform: String,
    val templateVersion: String,
    val campaignId: Long,
    val campaignUrl: String,
    val language: String
) {

    internal companion object {
        /**
         * Performs a one-to-one copy with no validation, defaulting or transformation of any
         * value.
         */
        internal fun init(source: CampaignInfoDTO): CampaignInfo = CampaignInfo(
            brand = source.brand,
            platform = source.platform,
            templateVersion = source.templateVersion,
            campaignId = source.campaignId,
            campaignUrl = source.campaignUrl,
            language = source.language
        )
    }
}
