/*
 * Builds the single-card Content variant from a ContentDTO and its campaign DTO, requiring exactly
 * one card and wrapping the DTO's tracking map.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.CampaignInfoDTO
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.ContentDTO

data class SingleOption(
    override val campaignInfo: CampaignInfo,
    override val tracking: TrackingData,
    override val card: Card
) : Content {

    companion object {
        internal fun init(source: ContentDTO, debugInfo: CampaignInfoDTO): SingleOption {
            // Exactly one card is accepted: zero cards, or two or more, throw
            // IllegalArgumentException before any model is built.
            if (source.cards.isEmpty()) throw IllegalArgumentException("Content cards cannot be empty/blank")
            if (source.cards.size > 1) throw IllegalArgumentException("Single choice content can only have one card")

            return SingleOption(
                CampaignInfo.init(debugInfo),
                TrackingData(source.tracking),
                Card.init(source.cards.first())
            )
        }
    }
}
