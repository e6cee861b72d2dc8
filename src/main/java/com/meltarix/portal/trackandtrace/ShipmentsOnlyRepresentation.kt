/*
 * Wraps a plain shipment list so it fulfils the shipment-providing interface, returning it
 * unchanged.
 */
package com.meltarix.portal.trackandtrace

data class ShipmentsOnlyRepresentation(val shipments: List<ShipmentRepresentation>) : ShippableRepresentation {
    override fun provideShipments(): List<ShipmentRepresentation> {
        return shipments
    }
}
