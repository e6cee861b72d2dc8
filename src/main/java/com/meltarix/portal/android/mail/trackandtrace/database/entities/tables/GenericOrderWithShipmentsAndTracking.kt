/*
 * Reads a generic order with its linked shipments, as the plain shipment relation does, but
 * returns each shipment as a ShipmentWithTracking rather than a bare ShipmentEntity.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * entity tells Room to query the ShipmentEntity table, whose matching rows are then built into
 * ShipmentWithTracking objects.
 */
data class GenericOrderWithShipmentsAndTracking(
    @Embedded
    val genericOrderEntity: GenericOrderEntity,
    @Relation(
        entity = ShipmentEntity::class,
        parentColumn = "genericOrderId",
        entityColumn = "shipmentId",
        associateBy = Junction(GenericOrderShipmentCrossRefEntity::class)
    )
    val shipmentWithTrackingList: List<ShipmentWithTracking>
)
