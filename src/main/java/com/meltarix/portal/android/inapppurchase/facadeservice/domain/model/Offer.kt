package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.OfferDTO

/**
 * The Offer class will represent all the details of an offer that will be shown on the UI.
 *
 * Free offers (offer ID zero) are not supported.
 *
 * @param sku Product identifier for the given offer
 * @param offerId Identifier of the offer
 * @param button Model instance that represents details of a Button on the UI
 * @param tracking Additional tracking data attached to the offer
 */
data class Offer(
    val sku: String,
    val offerId: Long,
    val button: Button,
    val tracking: Map<String, String>
) {

    companion object {
        /**
         * Builds an Offer from the remote DTO, throwing IllegalArgumentException instead of
         * returning a partial model, so callers must catch it to skip a bad offer.
         */
        internal fun init(source: OfferDTO): Offer {
            if (source.sku.isBlank()) throw IllegalArgumentException("Offer SKU cannot be empty/blank")
            // Negative and zero IDs are rejected separately so the message tells a malformed ID
            // apart from a free offer.
            if (source.offerId < 0L) throw IllegalArgumentException("Invalid offer ID")
            if (source.offerId == 0L) throw IllegalArgumentException("Free offers not supported!")

            return Offer(
                source.sku,
                source.offerId,
                Button.init(source.button),
                source.tracking
            )
        }
    }
}
