/*
 * Turns database order rows into the Shippable domain model. Each public overload maps a loaded
 * order entity into an Order, or into an EmptyOrder when the entity is null. Shipment rows become
 * Shipment values through private helpers, and the overload that includes tracking also converts
 * every tracking row. Shipments are sorted by modification time and tracking entries by carrier
 * timestamp, so callers always receive chronologically ordered lists.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipments
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentWithTracking

/**
 * Convenience class to convert a [GenericOrderWithShipmentsAndTracking] to a [Shippable] object.
 */
class ShippableConverter {

    /**
     * Used when the order was loaded together with its shipments and their tracking rows, so every
     * Shipment carries its sorted tracking history. A null entity yields EmptyOrder rather than
     * null, so callers always get a Shippable back.
     */
    fun convertEntityToOrderWithTracking(entity: GenericOrderWithShipmentsAndTracking?): Shippable {
        return if (entity != null) {
            Order(
                orderId = entity.genericOrderEntity.genericOrderId,
                shopName = entity.genericOrderEntity.source,
                orderDescription = entity.genericOrderEntity.description,
                orderCreationTimestamp = entity.genericOrderEntity.creationTime,
                orderModificationTimestamp = entity.genericOrderEntity.modificationTime,
                unreadMailCount = entity.genericOrderEntity.unreadMailCounts,
                mailUids = entity.genericOrderEntity.mailUids,
                shipments = getShipmentsWithTracking(entity.shipmentWithTrackingList)
            )
        } else {
            EmptyOrder()
        }
    }

    /**
     * Same field mapping for an order loaded without tracking rows. Each Shipment then gets an
     * empty, non-null tracking history instead of null.
     */
    fun convertEntityToOrderWithTracking(entity: GenericOrderWithShipments?): Shippable {
        return if (entity != null) {
            Order(
                orderId = entity.genericOrderEntity.genericOrderId,
                shopName = entity.genericOrderEntity.source,
                orderDescription = entity.genericOrderEntity.description,
                orderCreationTimestamp = entity.genericOrderEntity.creationTime,
                orderModificationTimestamp = entity.genericOrderEntity.modificationTime,
                unreadMailCount = entity.genericOrderEntity.unreadMailCounts,
                mailUids = entity.genericOrderEntity.mailUids,
                shipments = getShipments(entity.shipmentList)
            )
        } else {
            EmptyOrder()
        }
    }

    private fun getShipments(shipments: List<ShipmentEntity>): List<Shipment> {
        return shipments.map {
            getShipment(it)
        }.sortedBy {
            it.modificationTime
        }
    }

    private fun getShipment(shipment: ShipmentEntity): Shipment {
        return Shipment(
            shipment.carrier,
            shipment.description,
            shipment.carrierSupported,
            shipment.trackingGenericUrl,
            shipment.trackingCustomUrl,
            shipment.trackingState,
            shipment.trackingStateDetailed,
            shipment.modificationTime,
            emptyList()
        )
    }

    /**
     * Mirrors getShipments, but each element also brings its own tracking rows.
     */
    private fun getShipmentsWithTracking(shipmentsWithTracking: List<ShipmentWithTracking>): List<Shipment> {
        return shipmentsWithTracking.map {
            getShipmentWithTracking(it)
        }.sortedBy {
            it.modificationTime
        }
    }

    private fun getShipmentWithTracking(shipmentWithTracking: ShipmentWithTracking): Shipment {
        return Shipment(
            shipmentWithTracking.shipmentEntity.carrier,
            shipmentWithTracking.shipmentEntity.description,
            shipmentWithTracking.shipmentEntity.carrierSupported,
            shipmentWithTracking.shipmentEntity.trackingGenericUrl,
            shipmentWithTracking.shipmentEntity.trackingCustomUrl,
            shipmentWithTracking.shipmentEntity.trackingState,
            shipmentWithTracking.shipmentEntity.trackingStateDetailed,
            shipmentWithTracking.shipmentEntity.modificationTime,
            getTracking(shipmentWithTracking)
        )
    }

    /**
     * Copies each tracking row field by field in constructor order, then sorts ascending by
     * carrierTimestamp; for example, entries at 10:00 and 08:00 end up as 08:00 followed by 10:00.
     */
    private fun getTracking(shipmentWithTracking: ShipmentWithTracking): List<Tracking> {
        return shipmentWithTracking.trackingEntityList.map { trackingEntity ->
            trackingEntity.let {
                Tracking(
                    it.timestamp,
                    it.carrierMessage,
                    it.trackingState,
                    it.trackingStateDetailed,
                    it.location,
                    it.country,
                    it.estimatedDeliveryDate,
                    it.estimatedDeliveryTimeFrom,
                    it.estimatedDeliveryTimeTo
                )
            }
        }.sortedBy {
            it.carrierTimestamp
        }
    }
}
