/*
 * Room side table holding metadata for a generic order: account, type, reference id, modification
 * time and flags.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Entity
import java.util.Date

/**
 * The primary key is genericOrderId alone, so each order has at most one metadata row.
 */
@Entity(
    tableName = "t_generic_orders_meta",
    primaryKeys = ["genericOrderId"]
)
/**
 * uiUpdateTrigger starts null and markToDelete false unless set.
 */
data class GenericOrderMetaEntity(
    val genericOrderId: String,
    val accountUid: String,
    val type: String,
    val referenceId: String,
    val modificationTime: Date,
    val uiUpdateTrigger: Date? = null,
    val markToDelete: Boolean = false
)
