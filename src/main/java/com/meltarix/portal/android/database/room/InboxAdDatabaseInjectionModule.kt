/*
 * Supplies the inbox-ad Room database to Dagger and holds the schema migrations that carry an
 * existing file from version 2 up to 15. Room applies the entries of ALL_MIGRATIONS one step at a
 * time. It then checks the resulting tables against the entities declared on InboxAdRoomDatabase,
 * so every statement here has to produce exactly that schema. Any open for which no chain of
 * migrations exists falls back to recreating the database.
 */
package com.meltarix.portal.android.database.room

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module
import dagger.Provides

/**
 * This class creates instances of the {@link InboxAdRoomDatabase}
 */
@Module
class InboxAdDatabaseInjectionModule {

    companion object {
        const val TABLE_INBOXADDATA = "inboxaddata"
        const val TABLE_PRE_BIDDING_ADD_UNIT = "accountPreBiddingAdUnit"
        const val TABLE_INBOXADIMAGES = "inboxadimages"
        /**
         * Folder type given to every row that existed before MIGRATION_5_6 added the folderType
         * column.
         */
        const val DEFAULT_AD_FOLDER_TYPE = "inbox"
        const val ORDER_AD_FOLDER_TYPE = "shopping"

        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite cannot add a NOT NULL column without a constant default, so 0 is used
                // here and then overwritten by the update below.
                database.execSQL(
                    "ALTER TABLE '$TABLE_INBOXADDATA' " +
                        "ADD COLUMN 'insertTimestamp' INTEGER NOT NULL DEFAULT 0"
                )
                // Sets existing rows to the migration time in epoch milliseconds:
                // strftime('%s','now') gives seconds, so 1000 seconds becomes 1000000.
                database.execSQL(
                    "UPDATE '$TABLE_INBOXADDATA' " +
                        "SET 'insertTimestamp' = (strftime('%s','now')) * 1000"
                )
            }
        }

        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The first pre-bidding table allows exactly one ad unit per account;
                // MIGRATION_11_12 later replaces it.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS '$TABLE_PRE_BIDDING_ADD_UNIT'" +
                        " ('accountUuid' TEXT NOT NULL, " +
                        "'preBiddingAdUnit' TEXT NOT NULL, " +
                        "PRIMARY KEY('accountUuid'))"
                )
            }
        }

        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE '$TABLE_INBOXADDATA' ADD COLUMN 'campaignId' TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE '$TABLE_INBOXADDATA' ADD COLUMN 'bannerId' TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // add new column with default value
                database.execSQL("ALTER TABLE '$TABLE_INBOXADDATA' ADD COLUMN 'folderType' TEXT NOT NULL DEFAULT '$DEFAULT_AD_FOLDER_TYPE'")
                // Adding folderType changes which rows count as duplicates, so the old
                // three-column unique index is dropped. The new one lets the same position,
                // account and fallback flag appear once per folder type.
                database.execSQL("DROP INDEX IF EXISTS 'index_${TABLE_INBOXADDATA}_position_accountUuid_isFallback'")
                // create a new index with 4 columns
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS 'index_${TABLE_INBOXADDATA}_position_accountUuid_isFallback_folderType'" +
                        " ON " +
                        " '$TABLE_INBOXADDATA' ('position' ASC, 'accountUuid' ASC, 'isFallback' ASC,'folderType' ASC)"
                )
            }
        }

        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The image table is created first; its foreign key cascades deletes, so removing
                // an ad row also removes that ad's images.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS '$TABLE_INBOXADIMAGES' (" +
                        "'imageId' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "'adId' INTEGER NOT NULL," +
                        "'imageUrl' TEXT NOT NULL, " +
                        "FOREIGN KEY(`adId`) " +
                        "REFERENCES `$TABLE_INBOXADDATA`(`adId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // Dropping and recreating inboxaddata discards every stored ad. The new definition
                // uses adId as the autoincrement key that the image table references, and both
                // indexes are rebuilt below to match the entity.
                database.execSQL("DROP TABLE $TABLE_INBOXADDATA")
                database.execSQL("CREATE TABLE IF NOT EXISTS `inboxaddata` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `position` INTEGER NOT NULL, `sender` TEXT NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT NOT NULL, `promotext` TEXT NOT NULL, `messageType` TEXT NOT NULL, `contentUrl` TEXT NOT NULL, `optoutUrl` TEXT NOT NULL, `targeting` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `avatarIconUrl` TEXT NOT NULL, `deleteTrackingUrl` TEXT NOT NULL, `displayTrackingUrl` TEXT NOT NULL, `clickTrackingUrl` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `idDeleted` INTEGER NOT NULL, `accountUuid` TEXT NOT NULL, `lastTracked` INTEGER NOT NULL, `isFallback` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `insertTimestamp` INTEGER NOT NULL, `campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, `folderType` TEXT NOT NULL)")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_inboxaddata_position_accountUuid_isFallback_folderType` ON `inboxaddata` (`position`, `accountUuid`, `isFallback`, `folderType`)")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_inboxaddata_uuid` ON `inboxaddata` (`uuid`)")
            }
        }

        private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds a column with a default, so existing rows stay valid without rebuilding the
                // table.
                database.execSQL("ALTER TABLE '$TABLE_INBOXADDATA' ADD COLUMN 'closeButtonDelay' INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE '$TABLE_INBOXADDATA' ADD COLUMN 'showVisuals' INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE '$TABLE_INBOXADDATA' ADD COLUMN 'pgaAspectRatio' REAL NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE '$TABLE_INBOXADDATA' ADD COLUMN 'parentAdUuid' TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite's ALTER TABLE cannot change a primary key, so the table is recreated and
                // existing pre-bidding rows are discarded; the new key allows one ad unit per
                // account and category.
                database.execSQL("DROP TABLE $TABLE_PRE_BIDDING_ADD_UNIT")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `accountPreBiddingAdUnit`" +
                        " (`accountUuid` TEXT NOT NULL," +
                        " `category` TEXT NOT NULL," +
                        " `preBiddingAdUnit` TEXT NOT NULL," +
                        " PRIMARY KEY(`accountUuid`, `category`))"
                )
            }
        }

        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE '$TABLE_INBOXADIMAGES' ADD COLUMN 'clickUrl' TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE '$TABLE_INBOXADIMAGES' ADD COLUMN 'measurePoints' TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Unlike the other added columns, these have no NOT NULL, so existing images read
                // NULL for width and height.
                database.execSQL("ALTER TABLE '$TABLE_INBOXADIMAGES' ADD COLUMN 'width' INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE '$TABLE_INBOXADIMAGES' ADD COLUMN 'height' INTEGER DEFAULT NULL")
            }
        }

        private val MIGRATION_14_15: Migration = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE '$TABLE_INBOXADDATA' " +
                        "ADD COLUMN 'ppid' TEXT NOT NULL DEFAULT ''"
                )
            }
        }

        /**
         * Must hold one migration for each step from 2 to the version on InboxAdRoomDatabase. When
         * raising that version, add its migration here; otherwise Room finds no path and takes the
         * destructive fallback, wiping the file.
         */
        val ALL_MIGRATIONS: Array<Migration> = arrayOf(
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7,
            MIGRATION_7_8,
            MIGRATION_8_9,
            MIGRATION_9_10,
            MIGRATION_10_11,
            MIGRATION_11_12,
            MIGRATION_12_13,
            MIGRATION_13_14,
            MIGRATION_14_15
        )
    }

    /**
     * Provides a scoped shared instance of {@link InboxAdRoomDatabase}
     */
    @Provides
    @DBScope
    fun provideInboxAdDatabase(context: Context): InboxAdRoomDatabase {
        // Building does not open the file; the "inboxads" database is opened and migrated on first
        // access. The Context parameter comes from the Dagger graph, since this module takes none
        // in its constructor. An open with no migration path, such as from version 1, drops and
        // recreates all tables instead of failing.
        return Room.databaseBuilder(
            context,
            InboxAdRoomDatabase::class.java,
            "inboxads"
        ).addMigrations(*ALL_MIGRATIONS)
            .fallbackToDestructiveMigration()
            .build()
    }
}
