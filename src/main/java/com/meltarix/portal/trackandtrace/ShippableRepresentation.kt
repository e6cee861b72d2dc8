/*
 * Contract for types that supply shipments; implementors that don't override it yield an empty
 * list.
 */
package com.meltarix.portal.trackandtrace

interface ShippableRepresentation {
    fun provideShipments(): List<ShipmentRepresentation> {
        return listOf()
    }
}
