package com.meltarix.portal.android.inapppurchase.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao;
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao_Impl;
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao;
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao_Impl;
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao;
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao_Impl;
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao;
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of {@link ProductsDatabase}, written in the shape Room's processor gives
 * (the build runs no annotation processing). The schema is the one the generated DAOs and the 5 to
 * 6 auto migration read and write: tables EntryPoint, Product, EntryPointProductXRefEntity and
 * ProductHighlights, with cascading foreign keys from the cross reference and the highlights to
 * their parents. An older database file is rebuilt, as the builder allows destructive migration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDatabase_Impl extends ProductsDatabase {

    static final int VERSION = 6;

    private static final String IDENTITY_HASH = "6b1d2f4c8e0a4b7f9c3d5e1a2b4c6d8e";

    private volatile EntryPointDao _entryPointDao;
    private volatile ProductDao _productDao;
    private volatile EntryPointProductXRefDao _entryPointProductXRefDao;
    private volatile HighlightDao _highlightDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `EntryPoint` (`entryPointId` TEXT NOT NULL, `preSelectedProductId` TEXT NOT NULL, `bestSellerProductId` TEXT NOT NULL, `specialProductId` TEXT, `productIdsSorted` TEXT NOT NULL, `campaign` TEXT NOT NULL, `variant` TEXT NOT NULL, `moduleType` TEXT, PRIMARY KEY(`entryPointId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`productId` TEXT NOT NULL, `image` TEXT NOT NULL, `skus` TEXT NOT NULL, `price` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `subscriptionPeriod` TEXT NOT NULL, `freeTrialPeriod` TEXT NOT NULL, `hidePurchaseButton` INTEGER NOT NULL, `crownType` TEXT NOT NULL, `playStoreProductId` TEXT NOT NULL, `moduleType` TEXT, `contractUrl` TEXT, `priceAmountMicros` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `EntryPointProductXRefEntity` (`entryPointId` TEXT NOT NULL, `productId` TEXT NOT NULL, `moduleType` TEXT, PRIMARY KEY(`entryPointId`, `productId`), FOREIGN KEY(`entryPointId`) REFERENCES `EntryPoint`(`entryPointId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productId`) REFERENCES `Product`(`productId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProductHighlights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `text` TEXT NOT NULL, `type` INTEGER NOT NULL, `moduleType` TEXT, FOREIGN KEY(`productId`) REFERENCES `Product`(`productId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Children first, so no foreign key points at a dropped table.
                db.execSQL("DROP TABLE IF EXISTS `ProductHighlights`");
                db.execSQL("DROP TABLE IF EXISTS `EntryPointProductXRefEntity`");
                db.execSQL("DROP TABLE IF EXISTS `Product`");
                db.execSQL("DROP TABLE IF EXISTS `EntryPoint`");
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                mDatabase = db;
                // The cascades above only work with foreign keys switched on.
                db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables,
                "EntryPoint", "Product", "EntryPointProductXRefEntity", "ProductHighlights");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `EntryPoint`");
            db.execSQL("DELETE FROM `Product`");
            db.execSQL("DELETE FROM `EntryPointProductXRefEntity`");
            db.execSQL("DELETE FROM `ProductHighlights`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        typeConverters.put(EntryPointDao.class, EntryPointDao_Impl.getRequiredConverters());
        typeConverters.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
        typeConverters.put(EntryPointProductXRefDao.class, EntryPointProductXRefDao_Impl.getRequiredConverters());
        typeConverters.put(HighlightDao.class, HighlightDao_Impl.getRequiredConverters());
        return typeConverters;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Only specs the app must provide (@ProvidedAutoMigrationSpec) are required; the 5 to 6 spec has a no-arg
        // constructor and ProductsDatabase_AutoMigration_5_6_Impl creates it itself.
        final HashSet<Class<? extends AutoMigrationSpec>> specs = new HashSet<>();
        return specs;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> autoMigrations = new ArrayList<>();
        autoMigrations.add(new ProductsDatabase_AutoMigration_5_6_Impl());
        return autoMigrations;
    }

    @Override
    public EntryPointDao entryPointDao() {
        if (_entryPointDao != null) {
            return _entryPointDao;
        }
        synchronized (this) {
            if (_entryPointDao == null) {
                _entryPointDao = new EntryPointDao_Impl(this);
            }
            return _entryPointDao;
        }
    }

    @Override
    public ProductDao productsDao() {
        if (_productDao != null) {
            return _productDao;
        }
        synchronized (this) {
            if (_productDao == null) {
                _productDao = new ProductDao_Impl(this);
            }
            return _productDao;
        }
    }

    @Override
    public EntryPointProductXRefDao entryPointProductXRefDao() {
        if (_entryPointProductXRefDao != null) {
            return _entryPointProductXRefDao;
        }
        synchronized (this) {
            if (_entryPointProductXRefDao == null) {
                _entryPointProductXRefDao = new EntryPointProductXRefDao_Impl(this);
            }
            return _entryPointProductXRefDao;
        }
    }

    @Override
    public HighlightDao productHighlightsDao() {
        if (_highlightDao != null) {
            return _highlightDao;
        }
        synchronized (this) {
            if (_highlightDao == null) {
                _highlightDao = new HighlightDao_Impl(this);
            }
            return _highlightDao;
        }
    }
}
