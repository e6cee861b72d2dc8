/*
 * Converts a card transfer object into a domain card with an optional badge, icon and illustration
 * URIs, a product and its offers.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.CardDTO

import java.net.URI

data class Card(
    val badge: Badge?,
    val icon: URI?,
    val illustration: URI?,
    val product: Product,
    val offers: List<Offer>
) {
    internal companion object {
        /**
         * Rejects a card with no offers before converting anything, so every Card built here has
         * at least one offer. The badge may be absent, while the product and each offer go through
         * their own factories.
         */
        internal fun init(source: CardDTO): Card {
            if (source.offers.isEmpty()) throw IllegalArgumentException("Card offers can't be empty")

            return Card(
                badge = Badge.initOptional(source.badge),
                icon = source.icon,
                illustration = source.illustration,
                product = Product.init(source.product),
                offers = source.offers.map { Offer.init(it) }
            )
        }
    }
}
