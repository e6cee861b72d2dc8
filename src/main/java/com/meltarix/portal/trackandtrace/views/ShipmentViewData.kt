/*
 * Holds the inputs for one shipment view; the shipment may be null.
 */
package com.meltarix.portal.trackandtrace.views

import com.meltarix.portal.trackandtrace.ShipmentRepresentation

data class ShipmentViewData(
    val shipment: ShipmentRepresentation?,
    val orderDescription: String,
    val isLastItem: Boolean,
    val isSmallView: Boolean
)
