package com.meltarix.portal.android.securityverification.notification.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per received security push. Rows for an account are matched by client_id, which holds
 * the account's uuid; id is assigned by Room.
 */
@Entity(tableName = "security_notification")
data class SecurityNotificationEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo(name = "client_id") val clientId: String,
    @ColumnInfo(name = "confirm_process_id") val confirmProcessId: String,
    @ColumnInfo(name = "notification_id") val notificationId: Int,
    @ColumnInfo(name = "timestamp") val timestamp: Long
)
