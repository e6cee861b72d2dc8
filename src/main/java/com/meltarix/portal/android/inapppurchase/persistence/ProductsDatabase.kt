package com.meltarix.portal.android.inapppurchase.persistence

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RenameColumn
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity

/**
 * Version 2 is reached from 1 by an automatic migration whose only change is the column rename
 * below; any further schema change needs a version bump and its own migration.
 */
@Database(
    entities = [
        EntryPointEntity::class,
        ProductEntity::class,
        EntryPointProductXRefEntity::class,
        HighlightEntity::class
    ],
    version = 2,
    autoMigrations = [AutoMigration(from = 1, to = 2, spec = ProductsDatabase.RenameSkuColumnInProductsTableMigration::class)]
)
abstract class ProductsDatabase : RoomDatabase() {

    /**
     * Renaming rather than dropping keeps existing product rows, and the cross-reference and
     * highlight foreign keys that point at them, intact across the upgrade.
     */
    @RenameColumn(tableName = "product", fromColumnName = "sku", toColumnName = "productId")
    class RenameSkuColumnInProductsTableMigration : AutoMigrationSpec

    abstract fun entryPointDao(): EntryPointDao
    abstract fun productsDao(): ProductDao
    abstract fun entryPointProductXRefDao(): EntryPointProductXRefDao
    abstract fun productHighlightsDao(): HighlightDao
}
