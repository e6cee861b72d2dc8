package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.RoomDatabase

/**
 * The AppMon cache of unsent events (tables MonitoringEntity, ErrorEntity, MeasurementEntity).
 */
abstract class AppMonRoomDatabase : RoomDatabase() {
    abstract fun appMonEntityDao(): AppMonEntityDao
}
