package com.meltarix.portal.android.inapppurchase.persistence

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RenameColumn
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductsDatabaseRoomConverter

/**
 * Version 6 is reached from 5 by an automatic migration whose only change is the column rename
 * below (see ProductsDatabase_AutoMigration_5_6_Impl); older files are rebuilt, as the builder
 * allows destructive migration. Any further schema change needs a version bump and its own
 * migration.
 */
@Database(
    entities = [
        EntryPointEntity::class,
        ProductEntity::class,
        EntryPointProductXRefEntity::class,
        HighlightEntity::class
    ],
    version = 6,
    autoMigrations = [AutoMigration(from = 5, to = 6, spec = ProductsDatabase.RenameSkuColumnInProductsTableMigration::class)]
)
@TypeConverters(ProductsDatabaseRoomConverter::class)
abstract class ProductsDatabase : RoomDatabase() {

    /**
     * Renaming rather than dropping keeps existing product rows, and the cross-reference and
     * highlight foreign keys that point at them, intact across the upgrade.
     */
    @RenameColumn(tableName = "Product", fromColumnName = "originalSkuJson", toColumnName = "playStoreProductId")
    class RenameSkuColumnInProductsTableMigration : AutoMigrationSpec

    abstract fun entryPointDao(): EntryPointDao
    abstract fun productsDao(): ProductDao
    abstract fun entryPointProductXRefDao(): EntryPointProductXRefDao
    abstract fun productHighlightsDao(): HighlightDao
}
