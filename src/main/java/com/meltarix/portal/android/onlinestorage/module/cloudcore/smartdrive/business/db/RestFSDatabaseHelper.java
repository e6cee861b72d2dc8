/*
 * Creates, upgrades and caches one SQLite database per account, named from the account value and
 * using the table and column names from Contract. getInstance hands out a single helper per
 * AccountId from a static concurrent map, and release and releaseAllInstances remove entries and
 * close them. resource_info is the parent table: the container, meta, exif and share tables
 * reference its resourceURI column with cascading deletes and updates, which act only because
 * onOpen enables foreign keys. Each writable open also runs purgeStaleChildren, and onUpgrade
 * walks version-gated steps up to DATABASE_VERSION.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.Account;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.Aliases;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.Limits;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.Quotas;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.ResourceContainer;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.ResourceExif;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.ResourceMeta;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.ResourceShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract.Settings;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

@SuppressLint("LogNotTimber")
public class RestFSDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper. Raising it makes onUpgrade run with the old number, and each
     * step there is gated on oldVersion, so a schema change needs a matching new block.
     */
    public static final int DATABASE_VERSION = 43;

    /**
     * Concatenated into the share table's SQL as the expiration default, so that column defaults
     * to -1.
     */
    public static final long NO_EXPIRATION = -1;

    public static final long UNKNOWN_EXPIRATION = 1L;

    /**
     * Older share table name; onUpgrade drops it for databases below version 40.
     */
    private static final String LEGACY_SHARE_TABLE = "shares";

    /**
     * Holds at most one helper per AccountId. ConcurrentHashMap lets getInstance's first
     * containsKey run without the lock. Two accounts share a helper only when AccountId's equals
     * and hashCode treat them as equal.
     */
    private static final Map<AccountId, RestFSDatabaseHelper> mUsernameToDbHelperInstance = new ConcurrentHashMap<>();
    private final AccountId accountId;

    /**
     * Gets DB helper. Database may not yet exist!
     *
     * @return DatabaseHelper
     */
    @SuppressWarnings("unused")
    public static RestFSDatabaseHelper getInstance(final Context context, final AccountId accountId) {
        // Double-checked: the unlocked test skips the class lock once a helper exists, and the
        // second test inside the lock stops two threads from both creating one. Constructing a
        // SQLiteOpenHelper does not open the database, so nothing is opened here.
        if (!mUsernameToDbHelperInstance.containsKey(accountId)) {
            synchronized (RestFSDatabaseHelper.class) {
                if (!mUsernameToDbHelperInstance.containsKey(accountId)) {
                    mUsernameToDbHelperInstance.put(accountId, new RestFSDatabaseHelper(context, accountId));
                }
            }
        }
        return mUsernameToDbHelperInstance.get(accountId);
    }

    public static String getDatabaseName(final AccountId accountId) {
        // For example, account value "abc" gives "abc_resources.db". deleteDatabase uses this same
        // name, so the two stay in step.
        return accountId.getValue() + "_resources.db";
    }

    protected RestFSDatabaseHelper(final Context context, final AccountId accountId) {
        super(context, getDatabaseName(accountId), null, DATABASE_VERSION);
        this.accountId = accountId;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // resource_info is created first; the container, meta, exif and share tables declare
        // foreign keys into its resourceURI column.
        createResourceTable(db);
        createResourceContainerTable(db);
        createResourceMetaTable(db);
        createAliasesTable(db);
        createLimitsTable(db);
        createQuotasTable(db);
        createAccountTable(db);
        createResourceExifTable(db);
        createResourceShareTable(db);
        createSettingsTable(db);
    }

    private void createSettingsTable(final SQLiteDatabase db) {
        final String createSettingsTable = "CREATE TABLE " + Settings.TABLENAME + " (" + BaseColumns._ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + Settings.REVERSE_GEOCODING_FULLY_INDEXED + " INTEGER DEFAULT 0);";

        db.execSQL(createSettingsTable);
    }

    private void createAccountTable(final SQLiteDatabase db) {
        final String createAccountsTable = "CREATE TABLE " + Account.TABLENAME + " (" + BaseColumns._ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + Account.LANGUAGE + " TEXT,"
                + Account.OS_SERVICE_ID + " INTEGER," + Account.SYS_VERSION + " INTEGER," + Account.SCHEMA_VERSION
                + " INTEGER," + Account.LAST_ACCESS + " INTEGER);";

        db.execSQL(createAccountsTable);
    }

    private void createQuotasTable(final SQLiteDatabase db) {
        // The quota column is unique, so each quota kind has one row; current defaults to 0 and
        // max to -1.
        final String createQuotasTable = "CREATE TABLE " + Quotas.TABLENAME + " (" + BaseColumns._ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + Quotas.KEY_QUOTA_TYPE + " TEXT NOT NULL UNIQUE, "
                + Quotas.KEY_CURRENT_VALUE + " BIGINTEGER DEFAULT 0," + Quotas.KEY_MAX_VALUE + " BIGINTEGER DEFAULT -1" + ");";

        db.execSQL(createQuotasTable);
    }

    private void createLimitsTable(final SQLiteDatabase db) {
        // 2147483648 is 2^31, one past Integer.MAX_VALUE, so this column must be read as a long.
        // These defaults fill any column an insert leaves out.
        final String defaultMaxFileSize = "2147483648"; // ~2GB
        final String defaultMaxResourcesPerContainer = "3000";
        final String defaultMaxGuestsPerRequest = "30";
        final String defaultMaxPathLength = "250";

        final String createLimitsTable = "CREATE TABLE " + Limits.TABLENAME + " (" + BaseColumns._ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + Limits.FILESIZE + " BIGINTEGER DEFAULT "
                + defaultMaxFileSize + "," + Limits.RESOURCES_PER_CONTAINER + " BIGINTEGER DEFAULT "
                + defaultMaxResourcesPerContainer + "," + Limits.MAX_GUESTS_PER_REQUEST + " BIGINTEGER DEFAULT "
                + defaultMaxGuestsPerRequest + "," + Limits.PATHLENGTH + " BIGINTEGER DEFAULT "
                + defaultMaxPathLength + ");";

        db.execSQL(createLimitsTable);
    }

    private void createAliasesTable(final SQLiteDatabase db) {
        // The key column is unique, so each alias maps to one resource id.
        final String createAliasesTable = "CREATE TABLE " + Aliases.TABLENAME + " (" + BaseColumns._ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + Aliases.ALIAS_ID + " TEXT NOT NULL UNIQUE,"
                + Aliases.RESOURCE_ID + " TEXT);";

        db.execSQL(createAliasesTable);
    }

    /**
     * resource_id references: {@link Contract.Resource#RESOURCE_ID}.
     *
     * @param db The {@link SQLiteDatabase} to create the table.
     */
    private void createResourceMetaTable(final SQLiteDatabase db) {
        // resource_id is unique, so each resource has at most one meta row. Deleting a resource or
        // changing its resourceURI cascades here while foreign keys are on.
        final String createResourceTable = "CREATE TABLE " + ResourceMeta.TABLENAME + " (" + "resource_meta_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ResourceMeta.RESOURCE_ID + " TEXT UNIQUE NOT NULL, "
                + ResourceMeta.DOWNLOAD_URI + " TEXT," + ResourceMeta.UPLOAD_URI + " TEXT,"
                + ResourceMeta.THUMBNAIL_URI + " TEXT," + "FOREIGN KEY(" + ResourceMeta.RESOURCE_ID + ") REFERENCES "
                + Resource.TABLENAME + " (" + Resource.RESOURCE_ID + ") ON DELETE CASCADE ON UPDATE CASCADE"
                + ");";

        db.execSQL(createResourceTable);
    }

    /**
     * parent_id references to {@link Contract.Resource#RESOURCE_ID}.
     * child_id references to {@link Contract.Resource#RESOURCE_ID}.
     *
     * @param db The {@link SQLiteDatabase} to create the table.
     */
    private void createResourceContainerTable(final SQLiteDatabase db) {
        // The unique (parent_id, child_id) pair allows one link per parent and child. Both ends
        // cascade, so deleting a resource removes the links where it is the child and those where
        // it is the parent.
        final String createResourceContainerTable = "CREATE TABLE " + ResourceContainer.TABLENAME + " (" + "resource_container_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ResourceContainer.CHILD_ID
                + " BIGINTEGER DEFAULT (strftime('%s','now')*1000)," + ResourceContainer.PARENT_ID + " TEXT, "
                + "UNIQUE (" + ResourceContainer.PARENT_ID + " , " + ResourceContainer.CHILD_ID + "),"
                + "FOREIGN KEY(" + ResourceContainer.CHILD_ID + ") REFERENCES " + Resource.TABLENAME + "("
                + Resource.RESOURCE_ID + ") ON DELETE CASCADE ON UPDATE CASCADE" + ","
                + "FOREIGN KEY(" + ResourceContainer.PARENT_ID + ") REFERENCES " + Resource.TABLENAME + "("
                + Resource.RESOURCE_ID + ") ON DELETE CASCADE ON UPDATE CASCADE" + ");";

        db.execSQL(createResourceContainerTable);
    }

    /**
     * ResourceId references to {@link Contract.Resource#RESOURCE_ID}.
     *
     * @param db The {@link SQLiteDatabase} to create the table.
     */
    private void createResourceExifTable(final SQLiteDatabase db) {
        // ON CONFLICT REPLACE on (resource_id, exif_tag_hex) makes a second insert for the same
        // tag replace the old row instead of failing.
        final String createResourceExifTable = "CREATE TABLE " + ResourceExif.TABLENAME + " (" + "resource_exif_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ResourceExif.RESOURCE_ID + " TEXT NOT NULL, "
                + ResourceExif.EXIF_TAG_HEX + " TEXT NOT NULL, " + ResourceExif.EXIF_VALUE + " TEXT, "
                + "UNIQUE(" + ResourceExif.RESOURCE_ID + " , " + ResourceExif.EXIF_TAG_HEX
                + ") ON CONFLICT REPLACE, " + "FOREIGN KEY(" + ResourceExif.RESOURCE_ID + ") REFERENCES "
                + Resource.TABLENAME + "(" + Resource.RESOURCE_ID + ") ON DELETE CASCADE ON UPDATE CASCADE" + ");";

        db.execSQL(createResourceExifTable);
    }

    private void createResourceShareTable(final SQLiteDatabase db) {
        // UNIQUE(resource_id) ON CONFLICT REPLACE keeps at most one share per resource, so a new
        // insert replaces the old one. Defaults are writable 0, notifications enabled 1, pin 0,
        // and expiration NO_EXPIRATION, written in as -1.
        final String createShareTable = "CREATE TABLE " + ResourceShare.TABLENAME + " (" + ResourceShare.ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ResourceShare.RESOURCE_ID + " TEXT NOT NULL, "
                + ResourceShare.SHARE_ID + " TEXT, " + ResourceShare.WRITABLE + " SHORTINT NOT NULL DEFAULT 0, "
                + ResourceShare.NOTIFICATIONS_ENABLED + " SHORTINT NOT NULL DEFAULT 1, "
                + ResourceShare.HAS_PIN + " SHORTINT NOT NULL DEFAULT 0, " + ResourceShare.EXPIRATION_MILLIS + " TEXT"
                + " DEFAULT " + NO_EXPIRATION + ", " + "UNIQUE(" + ResourceShare.RESOURCE_ID + ") ON CONFLICT REPLACE, "
                + "FOREIGN KEY(" + ResourceShare.RESOURCE_ID + ") REFERENCES " + Resource.TABLENAME + "("
                + Resource.RESOURCE_ID + ") ON DELETE CASCADE ON UPDATE CASCADE" + ");";

        db.execSQL(createShareTable);
    }

    /**
     * this table lists all resources.
     *
     * @param db The {@link SQLiteDatabase} to create the table.
     */
    private void createResourceTable(final SQLiteDatabase db) {
        // Creation and modification times default to strftime('%s','now')*1000, whole seconds
        // turned into milliseconds, so defaulted values end in 000. resourceURI is unique and is
        // the key the other resource tables reference.
        final String createResourceTable = "CREATE TABLE " + Resource.TABLENAME + " (" + BaseColumns._ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + Resource.CREATETIME + " BIGINTEGER DEFAULT (strftime('%s','now')*1000),"
                + Resource.CONTENT_ETAG + " TEXT," + Resource.METAETAG + " TEXT," + Resource.MODTIME + " BIGINTEGER DEFAULT (strftime('%s','now')*1000),"
                + Resource.NAME + " TEXT," + Resource.NAME_NORMALIZED + " TEXT," + Resource.RESOURCE_ID + " TEXT UNIQUE," + Resource.RESOURCETYPE
                + " TEXT," + Resource.SIZE + " BIGINTEGER," + Resource.VERSION + " INTEGER," + Resource.SYNCED_ETAG
                + " TEXT," + Resource.KEEP_OFFLINE + " SHORTINT DEFAULT 0," + Resource.SORT_ORDER + " TEXT," + Resource.DISPLAY_MODE
                + " INTEGER," + Resource.HEADER_ETAG + " TEXT," + Resource.MIME_TYPE + " TEXT,"
                + Resource.DESCRIPTION + " TEXT," + Resource.MALWARE + " TEXT" + ");";
        db.execSQL(createResourceTable);
    }

    /**
     * Deletes all resources that have no parent container and no share, except alias containers.
     * Repeats until nothing more gets deleted.
     *
     * @param db database to cleanup
     * @return number of deleted resources
     */
    protected int purgeStaleChildren(final SQLiteDatabase db) {
        // Selects resources that have no container row giving them a parent, no share row, and a
        // type other than the lower-cased alias-container value. SQLite's LIKE ignores ASCII case,
        // so the lower-casing does not narrow the match.
        final String sqlFindStaleChildren = "SELECT " + Resource.RESOURCE_ID + " FROM " + Resource.TABLENAME
                + " LEFT JOIN " + ResourceContainer.TABLENAME + " ON " + Resource.TABLENAME + "." + Resource.RESOURCE_ID + "="
                + ResourceContainer.TABLENAME + "." + ResourceContainer.CHILD_ID + " LEFT JOIN " + ResourceShare.TABLENAME + " ON "
                + Resource.TABLENAME + "." + Resource.RESOURCE_ID + "=" + ResourceShare.TABLENAME + "." + ResourceShare.RESOURCE_ID
                + " WHERE " + ResourceContainer.TABLENAME + "." + ResourceContainer.PARENT_ID
                + " IS NULL AND " + Resource.TABLENAME + "." + Resource.RESOURCETYPE + " NOT LIKE \"" + ResourceType.ALIASCONTAINER.getValue().toLowerCase()
                + "\" AND " + ResourceShare.TABLENAME + "." + ResourceShare.ID + " IS NULL";
        final String whereClause = Resource.RESOURCE_ID + " IN ( " + sqlFindStaleChildren + " )";
        int deleted;
        int loop = 0;
        int total = 0;
        // Looped because deletes cascade: removing an orphan folder deletes its links as parent,
        // which can orphan its children. For example, take folder A with no parent and child B
        // with no other parent or share. Pass 0 deletes A, pass 1 deletes B, and pass 2 deletes 0
        // and stops, returning 2. The cascade needs foreign_keys on, which onOpen sets before
        // calling this.
        do {
            deleted = db.delete(Resource.TABLENAME, whereClause, null);
            if (deleted > 0) {
                Timber.d("Cleaning up stale children. Pass " + loop + ": deleted " + deleted);
            }
            loop++;
            total += deleted;
        } while (deleted > 0);
        return total;
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Timber.w("Upgrading database from version " + oldVersion + " to " + newVersion);
        // Below 40 the whole schema is dropped and rebuilt, discarding all rows. The later blocks
        // still run afterwards: their column checks find the fresh columns and skip, but the <42
        // block still drops and recreates the share table.
        if (oldVersion < 40) {
            db.execSQL("DROP TABLE IF EXISTS " + Resource.TABLENAME);
            db.execSQL("DROP TABLE IF EXISTS " + ResourceContainer.TABLENAME);
            db.execSQL("DROP TABLE IF EXISTS " + ResourceMeta.TABLENAME);
            db.execSQL("DROP TABLE IF EXISTS " + LEGACY_SHARE_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + Aliases.TABLENAME);
            db.execSQL("DROP TABLE IF EXISTS " + Limits.TABLENAME);
            db.execSQL("DROP TABLE IF EXISTS " + Quotas.TABLENAME);
            db.execSQL("DROP TABLE IF EXISTS " + Account.TABLENAME);
            db.execSQL("DROP TABLE IF EXISTS " + Settings.TABLENAME);
            db.execSQL("DROP TABLE IF EXISTS " + ResourceExif.TABLENAME);
            db.execSQL("DROP TABLE IF EXISTS " + ResourceShare.TABLENAME);

            onCreate(db);
        }
        if (oldVersion < 41) {
            // Guarded by the column check because the table may already have the column, as it
            // does when the <40 step has just rebuilt it.
            if (columnDoesNotExist(db, ResourceShare.TABLENAME, ResourceShare.NOTIFICATIONS_ENABLED)) {
                final String addNotificationsEnabledColumnToResourceShareStatement = "ALTER TABLE " + ResourceShare.TABLENAME
                        + " ADD COLUMN " + ResourceShare.NOTIFICATIONS_ENABLED + " SHORTINT NOT NULL DEFAULT 1";

                db.execSQL(addNotificationsEnabledColumnToResourceShareStatement);
            }
        }

        if (oldVersion < 42) {
            // Rebuilds the share table, losing every stored share, then blanks the etags of files,
            // containers and the alias root.
            db.execSQL("DROP TABLE IF EXISTS " + ResourceShare.TABLENAME);
            createResourceShareTable(db);
            resetHeaderEtagsOfResources(db);
        }

        if (oldVersion < 43) {
            // Adds the malware column and blanks etags only when the column is missing, so a
            // schema just rebuilt by the <40 step is left alone.
            if (columnDoesNotExist(db, Resource.TABLENAME, Resource.MALWARE)) {
                db.execSQL("ALTER TABLE " + Resource.TABLENAME + " ADD COLUMN " + Resource.MALWARE + " TEXT;");
                resetHeaderEtagsOfResources(db);
            }
        }
    }

    private boolean columnDoesNotExist(final SQLiteDatabase db, final String tableName, final String columnName) {
        boolean columnExists = false;
        Cursor tableInfo = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        if (tableInfo != null) {
            try {
                while (tableInfo.moveToNext()) {
                    final String name = tableInfo.getString(1);
                    if (name.equals(columnName)) {
                        columnExists = true;
                    }
                }
            } catch (final Throwable throwable) {
                // On any failure the cursor is closed before rethrowing, and a failure in close is
                // attached as suppressed so the first error is kept.
                try {
                    tableInfo.close();
                } catch (final Throwable t) {
                    throwable.addSuppressed(t);
                }
                throw throwable;
            }
        }
        if (tableInfo != null) {
            tableInfo.close();
        }
        return !columnExists;
    }

    private void resetHeaderEtagsOfResources(final SQLiteDatabase db) {
        // The alias root id comes from SmartDriveCommunicator and is bound as a parameter, while
        // the two type values are concatenated into the SQL.
        final String alias_root = SmartDriveCommunicator.getAliases().getRoot();
        // Sets both header and content etags to the empty string on every file or container row
        // and on the alias root row; rows of other types keep theirs.
        db.execSQL("UPDATE " + Contract.Resource.TABLENAME + " SET " + Resource.HEADER_ETAG + " = '', "
                + Resource.CONTENT_ETAG + " = ''" + " WHERE " + Resource.RESOURCETYPE + " = '" + ResourceType.CONTAINER.getValue() + "'" + " OR "
                + Resource.RESOURCETYPE + " = '" + ResourceType.FILE.getValue() + "'" + " OR " + Resource.RESOURCE_ID + " = ?",
                new Object[]{alias_root});
    }

    public void deleteEverythingFromAllTables(final SQLiteDatabase db) {
        // Empties the rows but keeps the tables. resource_info goes first: with foreign keys on,
        // its delete cascades into the container, meta, exif and share rows, and the following
        // deletes clear whatever is left.
        db.delete(Resource.TABLENAME, null, null);
        db.delete(ResourceContainer.TABLENAME, null, null);
        db.delete(ResourceMeta.TABLENAME, null, null);
        db.delete(ResourceExif.TABLENAME, null, null);
        db.delete(ResourceShare.TABLENAME, null, null);
        db.delete(Aliases.TABLENAME, null, null);
        db.delete(Limits.TABLENAME, null, null);
        db.delete(Quotas.TABLENAME, null, null);
        db.delete(Account.TABLENAME, null, null);
        db.delete(Settings.TABLENAME, null, null);
    }

    /**
     * Deletes the database of the given account.
     *
     * @param context the {@link Context} used to delete the database.
     * @return true if the database has been deleted
     */
    public static boolean deleteDatabase(final Context context, final AccountId accountId) {
        // Removes the file named by getDatabaseName and returns false when nothing was deleted.
        return context.deleteDatabase(getDatabaseName(accountId));
    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);

        // SQLite keeps foreign keys off on each connection until told otherwise, so this runs on
        // every open; without it neither the cascades nor purgeStaleChildren's follow-on passes
        // would happen. Read-only connections skip both, since the purge deletes rows.
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
            purgeStaleChildren(db);
        }
    }

    public void release() {
        // Removes the map entry before closing, so a later getInstance for this account builds a
        // fresh helper instead of returning a closed one.
        final RestFSDatabaseHelper removedDbHelper = mUsernameToDbHelperInstance.remove(accountId);
        if (removedDbHelper != null) {
            removedDbHelper.close();
        }
    }

    public static void releaseAllInstances() {
        // Removes each entry through the iterator before closing its helper. The map's iterator is
        // weakly consistent, so helpers added during the loop may or may not be closed.
        final Iterator<Map.Entry<AccountId, RestFSDatabaseHelper>> iterator = mUsernameToDbHelperInstance.entrySet()
                .iterator();

        while (iterator.hasNext()) {
            final RestFSDatabaseHelper dbHelper = iterator.next().getValue();
            iterator.remove();
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
    }
}
