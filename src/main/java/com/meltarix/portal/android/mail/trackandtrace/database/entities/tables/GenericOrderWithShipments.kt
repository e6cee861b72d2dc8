/*
 * Room relation result pairing one generic order row with its shipments, resolved through the
 * order and shipment junction table.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room follows genericOrderId to junction rows, then their shipmentId to ShipmentEntity, so the
 * order's own shipmentIds list is not consulted.
 */
data class GenericOrderWithShipments(
    @Embedded
    val genericOrderEntity: GenericOrderEntity,

    @Relation(
        parentColumn = "genericOrderId",
        entityColumn = "shipmentId",
        associateBy = Junction(GenericOrderShipmentCrossRefEntity::class)
    )
    val shipmentList: List<ShipmentEntity>
)
