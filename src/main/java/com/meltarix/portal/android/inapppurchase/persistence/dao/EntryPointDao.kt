/*
 * Reads the campaign and variant for one entry point and clears entry-point rows for a module
 * type.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

@Dao
abstract class EntryPointDao : BaseDao<EntryPointEntity>() {

    /**
     * @param entryPointName - valueOf(EntryPoint)
     */
    @Transaction
    @Query("SELECT campaign, variant FROM EntryPoint WHERE entryPointId = :entryPointName")
    abstract suspend fun getTrackingInfoForEntryPoint(
        entryPointName: String
    ): TrackingInfo

    /**
     * Rows with a NULL moduleType are removed on every call, whatever module is passed, together
     * with that module's rows.
     */
    @Query("DELETE FROM EntryPoint WHERE moduleType = :moduleType OR moduleType is NULL")
    abstract fun clear(moduleType: String)
}
