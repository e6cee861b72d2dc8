package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A shipment with the events of its tracking history.
 */
data class ShipmentWithTracking(
    @Embedded
    val shipmentEntity: ShipmentEntity,
    @Relation(
        parentColumn = "shipmentId",
        entityColumn = "shipmentId"
    )
    val trackingEntityList: List<TrackingEntity>
)
