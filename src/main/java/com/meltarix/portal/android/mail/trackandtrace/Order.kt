/*
 * Groups an order's shop data, timestamps, optional unread mail count, linked mail UIDs and
 * shipments as a Shippable, alongside Mail.
 */
package com.meltarix.portal.android.mail.trackandtrace

import java.util.Date

class Order(
    val orderId: String,
    val shopName: String?,
    val orderDescription: String?,
    val orderCreationTimestamp: Date,
    val orderModificationTimestamp: Date?,
    val unreadMailCount: Int?,
    val mailUids: List<String>,
    val shipments: List<Shipment>
) : Shippable
