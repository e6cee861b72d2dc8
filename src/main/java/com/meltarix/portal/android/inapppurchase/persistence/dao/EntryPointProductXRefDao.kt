/*
 * Clears entry-point-to-product links for one module type and every untyped link; links also
 * disappear when either parent row is deleted.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity

@Dao
abstract class EntryPointProductXRefDao : BaseDao<EntryPointProductXRefEntity>() {
    @Query("DELETE FROM EntryPointProductXRefEntity WHERE moduleType = :moduleType OR moduleType is NULL")
    abstract fun clear(moduleType: String)
}
