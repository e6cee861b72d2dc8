package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One event of a shipment's tracking history; removed with its shipment.
 */
@Entity(
    tableName = "Tracking",
    foreignKeys = [
        ForeignKey(
            entity = ShipmentEntity::class,
            parentColumns = ["shipmentId"],
            childColumns = ["shipmentId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class TrackingEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val shipmentId: String,
    val carrier: String?,
    val trackingId: String?,
    val timestamp: Date?,
    val country: String?,
    val location: String?,
    val carrierMessage: String?,
    val commonMessage: String?,
    val trackingState: String?,
    val trackingStateDetailed: String?,
    val estimatedDeliveryDate: Date?,
    val estimatedDeliveryTimeFrom: Date?,
    val estimatedDeliveryTimeTo: Date?
)
