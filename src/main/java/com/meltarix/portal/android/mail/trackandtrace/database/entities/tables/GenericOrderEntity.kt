/*
 * Room row for one generic order, keyed by its id and tagged with its owning account, source,
 * timestamps, description, unread mail count and mail and shipment id lists.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "t_generic_orders")
data class GenericOrderEntity(
    @PrimaryKey(autoGenerate = false)
    val genericOrderId: String,
    val accountUid: String,
    val source: String,
    val creationTime: Date,
    val modificationTime: Date,
    val description: String,
    val unreadMailCounts: Int,
    val mailUids: List<String>,
    val shipmentIds: List<String>
)
