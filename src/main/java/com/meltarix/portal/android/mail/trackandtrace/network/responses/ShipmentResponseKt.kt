/*
 * Converts a network shipment into its database row, adding the owning account id.
 */
@file:JvmName("ShipmentResponseKt")

package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import java.util.Date

/**
 * Arguments are positional, so reordering ShipmentEntity's constructor could swap same-typed
 * fields; a null modificationTime becomes Date(0L), the Unix epoch.
 */
fun ShipmentResponse.mapToDatabaseEntity(
    accountUid: String
) = ShipmentEntity(
    shipmentId,
    accountUid,
    carrier,
    trackingId,
    trackingState,
    trackingStateDetailed,
    trackingMessageShort,
    trackingMessageCarrier,
    description,
    manualStateChange,
    carrierSupported,
    trackingGenericUrl,
    trackingCustomUrl,
    modificationTime ?: Date(0L)
)
