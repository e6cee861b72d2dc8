package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

@Dao
interface TrackingDao {

    /**
     * A history entry already stored under the same id is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAndReplace(trackingEntities: List<TrackingEntity>)
}
