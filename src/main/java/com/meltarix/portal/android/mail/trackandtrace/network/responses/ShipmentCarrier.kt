/*
 * Restricts String values to a fixed set of carrier names, so Android lint can flag literals
 * outside these constants.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import androidx.annotation.StringDef

/**
 * With SOURCE retention the check exists only for lint, so at runtime any string, including an
 * unlisted server value, still fits.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ShipmentCarrier.DIGITAL,
    ShipmentCarrier.AMAZON_LOGISTICS,
    ShipmentCarrier.DPD,
    ShipmentCarrier.GLS,
    ShipmentCarrier.DHL,
    ShipmentCarrier.HERMES,
    ShipmentCarrier.UNKNOWN
)
annotation class ShipmentCarrier {
    companion object {
        const val DIGITAL = "DIGITAL"
        const val AMAZON_LOGISTICS = "AMAZON_LOGISTICS"
        const val DPD = "DPD"
        const val GLS = "GLS"
        const val DHL = "DHL"
        const val HERMES = "HERMES"
        const val UNKNOWN = "UNKNOWN"
    }
}
