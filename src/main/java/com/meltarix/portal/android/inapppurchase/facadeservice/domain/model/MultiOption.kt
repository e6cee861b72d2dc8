/*
 * Models a response variant that offers several cards with one preselected; card always refers to
 * an element of cards.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.CampaignInfoDTO
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.ContentDTO

data class MultiOption(
    override val campaignInfo: CampaignInfo,
    override val tracking: TrackingData,
    override val card: Card,
    val cards: List<Card>
) : Content {

    internal companion object {
        /**
         * Both checks run before any card is converted. For example, with three cards,
         * preselectedCard must be 0, 1 or 2, and 3 or -1 throws. An empty list fails the first
         * check.
         */
        internal fun init(source: ContentDTO, debugInfo: CampaignInfoDTO): MultiOption {
            if (source.cards.isEmpty())
                throw IllegalArgumentException("Content cards cannot be empty/blank")
            if (source.preselectedCard !in source.cards.indices)
                throw IllegalArgumentException("Invalid preselected card index")

            // Each card is converted once, and the preselected one is taken from that same list,
            // so card and its entry in cards are the same instance.
            val cards = source.cards.map { Card.init(it) }
            return MultiOption(
                campaignInfo = CampaignInfo.init(debugInfo),
                tracking = TrackingData(source.tracking),
                card = cards[source.preselectedCard],
                cards = cards
            )
        }
    }
}
