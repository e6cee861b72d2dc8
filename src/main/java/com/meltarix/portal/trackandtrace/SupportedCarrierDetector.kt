package com.meltarix.portal.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.network.responses.ShipmentCarrier

/**
 * Tells whether a shipment's carrier is one the app knows and the service can track.
 */
object SupportedCarrierDetector {

    private val knownCarriers = setOf(
        ShipmentCarrier.DIGITAL,
        ShipmentCarrier.AMAZON_LOGISTICS,
        ShipmentCarrier.DPD,
        ShipmentCarrier.GLS,
        ShipmentCarrier.DHL,
        ShipmentCarrier.HERMES
    )

    @JvmStatic
    fun isKnownSupportedCarrier(carrier: String?, carrierSupported: Boolean): Boolean =
        carrierSupported && carrier in knownCarriers
}
