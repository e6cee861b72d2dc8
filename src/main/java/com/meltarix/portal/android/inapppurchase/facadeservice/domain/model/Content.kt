/*
 * Defines the common shape of a facade response: every variant exposes campaign info, tracking
 * data and the card to show. The companion picks the variant from the template ID.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.TemplateDTO

/**
 * Promotion Facade Service response model
 */
sealed interface Content {
    val campaignInfo: CampaignInfo
    val tracking: TrackingData
    val card: Card

    companion object {
        /**
         * Matching ignores case, so "MULTILANDINGPAGE" selects MultiOption; any unrecognised ID
         * throws IllegalArgumentException.
         */
        internal fun init(source: TemplateDTO): Content = when {
            source.templateId.equals("multiLandingPage", true) -> MultiOption.init(source.content, source.debugInfo)
            source.templateId.equals("singleLandingPage", true) -> SingleOption.init(source.content, source.debugInfo)
            else -> throw IllegalArgumentException("Invalid template ID")
        }
    }
}
