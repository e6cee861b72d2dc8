/*
 * Upgrades the Product table from schema version 5 to 6 by creating a new table, copying the rows,
 * dropping the old table and renaming the new one into place, then calling the spec's post-migrate
 * hook.
 */
package com.meltarix.portal.android.inapppurchase.persistence;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Rebuilds the Product table, carrying the originalSkuJson column over into playStoreProductId.
 */
@SuppressWarnings({"unchecked", "Convert2Diamond"})
final class ProductsDatabase_AutoMigration_5_6_Impl extends Migration {
    // This spec instance supplies onPostMigrate, which runs once the table swap is finished.
    private final AutoMigrationSpec callback = new ProductsDatabase.RenameSkuColumnInProductsTableMigration();

    public ProductsDatabase_AutoMigration_5_6_Impl() {
        // Room applies this migration only when it upgrades a database from version 5 to 6.
        super(5, 6);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        // Every column except moduleType and contractUrl is NOT NULL. An old row with NULL in any
        // other copied column, originalSkuJson included, makes the following INSERT fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Product` (`productId` TEXT NOT NULL, `image` TEXT NOT NULL, `skus` TEXT NOT NULL, `price` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `subscriptionPeriod` TEXT NOT NULL, `freeTrialPeriod` TEXT NOT NULL, `hidePurchaseButton` INTEGER NOT NULL, `crownType` TEXT NOT NULL, `playStoreProductId` TEXT NOT NULL, `moduleType` TEXT, `contractUrl` TEXT, `priceAmountMicros` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        // The two column lists are matched by position, so originalSkuJson values land in
        // playStoreProductId and every other column keeps its name.
        db.execSQL("INSERT INTO `_new_Product` (`productId`,`image`,`skus`,`price`,`title`,`description`,`subscriptionPeriod`,`freeTrialPeriod`,`hidePurchaseButton`,`crownType`,`playStoreProductId`,`moduleType`,`contractUrl`,`priceAmountMicros`) SELECT `productId`,`image`,`skus`,`price`,`title`,`description`,`subscriptionPeriod`,`freeTrialPeriod`,`hidePurchaseButton`,`crownType`,`originalSkuJson`,`moduleType`,`contractUrl`,`priceAmountMicros` FROM `Product`");
        // The old table has to be dropped first, because the rename below would fail while a table
        // named Product still exists.
        db.execSQL("DROP TABLE `Product`");
        db.execSQL("ALTER TABLE `_new_Product` RENAME TO `Product`");
        // When this hook runs, the rebuilt table is already named Product.
        callback.onPostMigrate(db);
    }
}
