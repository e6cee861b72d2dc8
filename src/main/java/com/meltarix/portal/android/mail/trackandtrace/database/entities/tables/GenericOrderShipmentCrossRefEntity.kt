/*
 * Junction table linking generic orders to shipments, one row per order and shipment pair.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key blocks duplicate pairs, and the separate shipmentId index serves lookups by
 * shipment.
 */
@Entity(
    tableName = "t_generic_order_shipments",
    primaryKeys = ["genericOrderId", "shipmentId"],
    indices = [Index("shipmentId")]
)
data class GenericOrderShipmentCrossRefEntity(
    val genericOrderId: String,
    val shipmentId: String,
)
