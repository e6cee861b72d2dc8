/*
 * getProductsForEntryPoint returns null when no EntryPoint row matches, and @Transaction keeps the
 * entry-point row and its related product queries consistent. clear removes products of a module
 * type or with NULL moduleType, and the cascades then drop their links and highlights.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointWithProduct
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity

@Dao
abstract class ProductDao : BaseDao<ProductEntity>() {
    /**
     * @param entryPointName - valueOf(EntryPoint)
     */
    @Transaction
    @Query("SELECT * FROM EntryPoint WHERE entryPointId = :entryPointName")
    abstract suspend fun getProductsForEntryPoint(entryPointName: String): EntryPointWithProduct?

    @Query("DELETE FROM Product WHERE moduleType = :moduleType OR moduleType is NULL")
    abstract fun clear(moduleType: String)

}
