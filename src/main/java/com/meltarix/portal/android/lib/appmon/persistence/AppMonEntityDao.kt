package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Keeps the AppMon events that are not sent yet, one table per kind.
 */
@Dao
interface AppMonEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeMonitoringEntity(entity: MonitoringEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeErrorEntity(entity: ErrorEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeMeasurementEntity(entity: MeasurementEntity)

    @Delete
    fun deleteMonitoringEntity(entity: MonitoringEntity)

    @Delete
    fun deleteErrorEntity(entity: ErrorEntity)

    @Delete
    fun deleteMeasurementEntity(entity: MeasurementEntity)

    @Query("SELECT * FROM MonitoringEntity")
    fun getMonitoringEntities(): List<MonitoringEntity>

    @Query("SELECT * FROM ErrorEntity")
    fun getErrorEntities(): List<ErrorEntity>

    @Query("SELECT * FROM MeasurementEntity")
    fun getMeasurementEntities(): List<MeasurementEntity>
}
