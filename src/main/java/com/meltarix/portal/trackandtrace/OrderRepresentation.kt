/*
 * Holds an order's data as an immutable ShippableRepresentation and exposes its shipment list
 * through provideShipments.
 */
package com.meltarix.portal.trackandtrace

import java.util.Date

data class OrderRepresentation(
    val orderId: String,
    val shopName: String?,
    val orderDescription: String?,
    val orderCreationTimestamp: Date,
    val orderModificationTimestamp: Date?,
    val unreadMailCount: Int = 0,
    val mailIds: List<String>,
    val shipments: List<ShipmentRepresentation>
) : ShippableRepresentation {
    override fun provideShipments() = shipments
}
