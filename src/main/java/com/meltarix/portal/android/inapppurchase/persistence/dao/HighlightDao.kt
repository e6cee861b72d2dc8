/*
 * Deletes product highlights of one module type, and those with a NULL moduleType, on each clear
 * call.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity

@Dao
abstract class HighlightDao : BaseDao<HighlightEntity>() {
    @Query("DELETE FROM ProductHighlights WHERE moduleType = :moduleType OR moduleType is NULL")
    abstract fun clear(moduleType: String)

}
