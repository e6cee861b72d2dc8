/*
 * Room database whose single table is SecurityNotificationEntity, at schema version 1, exposing
 * its DAO; DATABASE_NAME is the file name to build it under.
 */
package com.meltarix.portal.android.securityverification.notification.data.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationEntity

@Database(entities = [SecurityNotificationEntity::class], version = 1, exportSchema = true)
abstract class SecurityNotificationDatabase : RoomDatabase() {

    abstract fun notificationDao(): NotificationDao

    companion object {
        const val DATABASE_NAME = "security_notification_database"
    }
}
