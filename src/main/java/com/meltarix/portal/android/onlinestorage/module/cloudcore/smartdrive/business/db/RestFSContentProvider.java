/*
 * Stores and serves per-account SQLite data through content URIs: resource rows, parent/child
 * container links, metadata, EXIF data, shares and user-info tables. A static UriMatcher, filled
 * by init() from onCreate, turns each URI into a match code. insert, query, update and delete
 * switch on that code and use getTable, buildSelection and buildSelectionArgs to get a table, a
 * WHERE clause and its arguments, while joined reads go through buildBaseQueryWithChildren.
 * applyBatch runs a batch for one account in a single transaction and counts running batches,
 * which switches the default insert conflict strategy to rollback. Updates and deletes that change
 * the tree set a purge flag; when the last running batch ends, the flag leads to a synchronous
 * stale-row purge and a delayed broadcast for deleting unused files.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * State shared across calls consists of the purge flag, the purge handler and the batch counter on
 * the instance, plus the UriMatcher, which is static and so common to every instance.
 */
public class RestFSContentProvider extends ContentProvider {

    /**
     * Action of the purge broadcast; it is sent together with PURGE_RECIVER_CLASS_NAME as an
     * explicit component.
     */
    private static final String PURGE_BROADCAST_ACTION = "com.meltarix.portal.android.onlinestorage.PURGE";
    /**
     * Receiver class addressed inside this app's own package when the delayed file purge fires.
     */
    private static final String PURGE_RECIVER_CLASS_NAME = "com.meltarix.portal.android.onlinestorage.receiver.PurgeReceiver";

    /**
     * Path segments that appear in the patterns registered by init(); URIs built from these public
     * constants match those patterns.
     */
    public static final String PATH_BY_ID = "localID";
    public static final String PATH_ALL = "ALL";
    public static final String PATH_SINGLE = "SINGLE";
    public static final String PATH_TRY_INSERT = "insert";
    public static final String PATH_UPSERT = "upsert";
    public static final String PATH_RESOURCE_TEMP = "resourceTemp";
    public static final String PATH_RESOURCE_UPLOAD = "resourceUpload";
    public static final String PATH_SHARES_ACTIVE = "active";
    public static final String PATH_SHARES_EXPIRED = "expired";
    public static final String PATH_RESOURCE_ALIAS = "resourceAlias";
    public static final String PATH_RESOURCE = "resource";

    /**
     * Match codes are only compared with each other, so their values just need to be distinct;
     * resource, container, meta, system and share codes sit in separate number ranges.
     */
    private static final int MATCH_RESOURCES_ALL = 10;
    private static final int MATCH_RESOURCE_ALL_MODE_UPSERT = 11;
    private static final int MATCH_RESOURCE_BY_URI = 12;
    private static final int MATCH_RESOURCE_BY_ALIAS_URI = 13;
    private static final int MATCH_RESOURCE_BY_INTERNAL_ID = 14;
    private static final int MATCH_RESOURCE_TEMP_BY_URI = 15;
    private static final int MATCH_RESOURCES_TEMP_ALL = 16;
    private static final int MATCH_RESOURCE_ALL_MODE_TRY_INSERT = 17;

    /**
     * MATCH_RESOURCES_JOINED_ALL is registered for three paths (container/ALL,
     * container/resource/ALL and resource/SINGLE), and query() answers all of them with the joined
     * builder.
     */
    private static final int MATCH_CONTAINER_ALL = 20;
    private static final int MATCH_CONTAINER_ALL_MODE_UPSERT = 21;
    private static final int MATCH_CONTAINER_BY_URI = 22;
    private static final int MATCH_CONTAINER_ENTRY = 23;
    private static final int MATCH_CONTAINER_CHILDREN_BY_URI = 24;
    private static final int MATCH_CONTAINER_CHILDREN_BY_ALIAS_URI = 25;
    private static final int MATCH_RESOURCES_JOINED_ALL = 26;

    /**
     * MATCH_EXIF_ALL is registered only for the exif upsert path and writes to resource_exif with
     * replace-on-conflict.
     */
    private static final int MATCH_META_ALL = 31;
    private static final int MATCH_META_ALL_MODE_UPSERT = 32;
    private static final int MATCH_META_BY_URI = 33;
    private static final int MATCH_META_BY_ID = 34;
    private static final int MATCH_META_BY_ALIAS_URI = 35;
    private static final int MATCH_EXIF_ALL = 36;

    /**
     * The active and expired share codes are answered by raw SQL in query(); insert, update and
     * delete fall to their default branch and throw for them.
     */
    private static final int MATCH_SHARE_ALL_MODE_UPSERT = 67;
    private static final int MATCH_SHARE_ALL = 68;
    private static final int MATCH_SHARE_ALL_ACTIVE = 69;
    private static final int MATCH_SHARE_ALL_EXPIRED = 70;

    /**
     * Each system code maps to a userinfo_* table through getTableForSystem; the by-key and by-id
     * variants add one bound selection value.
     */
    private static final int MATCH_SYSTEM_ALIASES_ALL = 40;
    private static final int MATCH_SYSTEM_ALIASES_BY_KEY = 41;
    private static final int MATCH_SYSTEM_LIMITS_ALL = 42;
    private static final int MATCH_SYSTEM_QUOTAS_ALL = 43;
    private static final int MATCH_SYSTEM_QUOTAS_ENTRY_BY_KEY = 44;
    private static final int MATCH_SYSTEM_ACCOUNT_ALL = 45;
    private static final int MATCH_SYSTEM_ACCOUNT_BY_ID = 46;
    private static final int MATCH_SYSTEM_SETTINGS_ALL = 47;
    private static final int MATCH_SYSTEM_SETTINGS_BY_ID = 48;
    /**
     * Only delete() accepts this code, and it clears every table of the account's database.
     */
    private static final int MATCH_ALL_TABLES = 51;


    /**
     * Because this matcher is static, it is shared by every instance. Until init() has added
     * patterns, match() returns NO_MATCH and each CRUD method throws from its default branch. A
     * '*' in a pattern matches exactly one path segment, so a key containing '/' must be encoded
     * to match.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    // indicates, if a purge of the database is required
    private boolean requirePurge = false;

    /**
     * A handler for executing delayed purge jobs.
     */
    private final Handler purgeJobHandler = new Handler();

    /**
     * The number of currently running applyBatch() calls. While it is positive, purges are
     * deferred and inserts without a dedicated conflict strategy use rollback instead of fail.
     */
    private final AtomicInteger batchModeCounter = new AtomicInteger();

    public String getAuthority() {
        return  Contract.getProviderAuthority();
    }
    public Uri getAuthorityUrl() {
        return Contract.getBaseURI();
    }

    /**
     * Adds one path segment to getAuthorityUrl(); getUriEntriesOfFolder adds a second one on top
     * of this.
     */
    public Uri getUriEntries() {
        return Uri.withAppendedPath(getAuthorityUrl(), "entries");
    }

    public Uri getUriEntriesOfFolder() {
        return Uri.withAppendedPath(getUriEntries(), "in_folder");
    }

    /**
     * Every CRUD method and applyBatch get their database through here, so the AccountId built
     * from each URI decides which helper, and so which database, is used.
     */
    private RestFSDatabaseHelper getDbHelper(final AccountId accountId) {
        return RestFSDatabaseHelper.getInstance(getContext(), accountId);
    }

    /**
     * Registers every pattern on the static matcher; each starts with a wildcard first segment, so
     * one pattern serves any value in that position.
     */
    public void init() {
        // Runs before the addURI calls below, which read the authority from Contract through
        // getAuthority().
        Contract.initBaseUris(getContext());
        sURIMatcher.addURI(getAuthority(), "*/container", MATCH_CONTAINER_ALL);
        sURIMatcher.addURI(getAuthority(), "*/container/" + PATH_ALL, MATCH_RESOURCES_JOINED_ALL);
        sURIMatcher.addURI(getAuthority(), "*/container/" + PATH_BY_ID + "/#", MATCH_CONTAINER_ENTRY);
        sURIMatcher.addURI(getAuthority(), "*/container/" + PATH_UPSERT, MATCH_CONTAINER_ALL_MODE_UPSERT);
        sURIMatcher.addURI(getAuthority(), "*/container/" + PATH_RESOURCE + "/" + PATH_ALL, MATCH_RESOURCES_JOINED_ALL);
        // The key must be one encoded segment here; query() later rebuilds the parent filter as
        // 'resource/<key>' from the last two segments.
        sURIMatcher.addURI(getAuthority(), "*/container/" + PATH_RESOURCE + "/*", MATCH_CONTAINER_CHILDREN_BY_URI);
        sURIMatcher.addURI(getAuthority(), "*/container/" + PATH_RESOURCE_ALIAS + "/*", MATCH_CONTAINER_CHILDREN_BY_ALIAS_URI);

        // Meta patterns are nested under resource/meta and mirror the resource ones: by local id,
        // by resource key and by alias key.
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/meta", MATCH_META_ALL);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/meta/" + PATH_UPSERT, MATCH_META_ALL_MODE_UPSERT);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/meta/" + PATH_BY_ID + "/#", MATCH_META_BY_ID);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/meta/" + PATH_RESOURCE + "/*", MATCH_META_BY_URI);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/meta/" + PATH_RESOURCE_ALIAS + "/*", MATCH_META_BY_ALIAS_URI);

        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/exif/" + PATH_UPSERT, MATCH_EXIF_ALL);

        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/share", MATCH_SHARE_ALL);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/share/" + PATH_UPSERT, MATCH_SHARE_ALL_MODE_UPSERT);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/share/" + PATH_SHARES_ACTIVE, MATCH_SHARE_ALL_ACTIVE);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/share/" + PATH_SHARES_EXPIRED, MATCH_SHARE_ALL_EXPIRED);


        // The bare resource path is the flat resource_info collection, while the SINGLE path below
        // goes through the joined query with a limit of one row.
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE, MATCH_RESOURCES_ALL);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/" + PATH_SINGLE, MATCH_RESOURCES_JOINED_ALL);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/" + PATH_UPSERT, MATCH_RESOURCE_ALL_MODE_UPSERT);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/" + PATH_TRY_INSERT, MATCH_RESOURCE_ALL_MODE_TRY_INSERT);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/" + PATH_BY_ID + "/#", MATCH_RESOURCE_BY_INTERNAL_ID);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/" + PATH_RESOURCE + "/*", MATCH_RESOURCE_BY_URI);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/" + PATH_RESOURCE_ALIAS + "/*", MATCH_RESOURCE_BY_ALIAS_URI);

        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/" + PATH_RESOURCE_ALIAS + "/*", MATCH_RESOURCE_BY_ALIAS_URI);

        // Temp rows live in resource_info too; a temp insert returns a URI under 'resource' built
        // from the inserted resourceURI rather than the request path.
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/" + PATH_RESOURCE_TEMP, MATCH_RESOURCES_TEMP_ALL);
        sURIMatcher.addURI(getAuthority(), "*/" + PATH_RESOURCE + "/" + PATH_RESOURCE_TEMP + "/*", MATCH_RESOURCE_TEMP_BY_URI);

        // The userinfo group has collection paths plus keyed entries for aliases and quotas.
        sURIMatcher.addURI(getAuthority(), "*/userinfo/aliases", MATCH_SYSTEM_ALIASES_ALL);
        sURIMatcher.addURI(getAuthority(), "*/userinfo/aliases/*", MATCH_SYSTEM_ALIASES_BY_KEY);
        sURIMatcher.addURI(getAuthority(), "*/userinfo/limits", MATCH_SYSTEM_LIMITS_ALL);
        sURIMatcher.addURI(getAuthority(), "*/userinfo/quotas", MATCH_SYSTEM_QUOTAS_ALL);
        sURIMatcher.addURI(getAuthority(), "*/userinfo/quotas/*", MATCH_SYSTEM_QUOTAS_ENTRY_BY_KEY);
        sURIMatcher.addURI(getAuthority(), "*/userinfo/account", MATCH_SYSTEM_ACCOUNT_ALL);
        sURIMatcher.addURI(getAuthority(), "*/userinfo/account" + PATH_BY_ID + "#", MATCH_SYSTEM_ACCOUNT_BY_ID);
        sURIMatcher.addURI(getAuthority(), "*/userinfo/settings", MATCH_SYSTEM_SETTINGS_ALL);
        sURIMatcher.addURI(getAuthority(), "*/userinfo/settings" + PATH_BY_ID + "#", MATCH_SYSTEM_SETTINGS_BY_ID);

        // Only delete() handles this pattern.
        sURIMatcher.addURI(getAuthority(), "*/allTables", MATCH_ALL_TABLES);
    }

    /**
     * Throws for every URI, so a caller that asks for a MIME type of these URIs gets an exception.
     */
    @Override
    public String getType(final Uri uri) {
        throw new UnsupportedOperationException("We don't support checkin our private URI type");
    }

    /**
     * Patterns are registered here before any CRUD call is dispatched; returning true reports the
     * provider as loaded.
     */
    @Override
    public boolean onCreate() {
        init();
        return true;
    }

    /**
     * Only collection URIs accept inserts, and all of them share insertResources, which picks the
     * table and conflict strategy from the match. URIs naming one row or a joined view throw, and
     * so do unmatched ones.
     */
    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        final int match = sURIMatcher.match(uri);
        switch (match) {


            case MATCH_RESOURCES_ALL:
            case MATCH_RESOURCE_ALL_MODE_UPSERT:
            case MATCH_RESOURCES_TEMP_ALL:
            case MATCH_RESOURCE_ALL_MODE_TRY_INSERT:
            case MATCH_CONTAINER_ALL:
            case MATCH_CONTAINER_ALL_MODE_UPSERT:
            case MATCH_META_ALL:
            case MATCH_META_ALL_MODE_UPSERT:
            case MATCH_EXIF_ALL:
            case MATCH_SHARE_ALL_MODE_UPSERT:
            case MATCH_SYSTEM_ACCOUNT_ALL:
            case MATCH_SYSTEM_ALIASES_ALL:
            case MATCH_SYSTEM_SETTINGS_ALL:
            case MATCH_SYSTEM_LIMITS_ALL:
            case MATCH_SYSTEM_QUOTAS_ALL:
                return insertResources(uri, values, match);

            case MATCH_RESOURCE_BY_URI:
            case MATCH_RESOURCE_BY_ALIAS_URI:
            case MATCH_RESOURCE_TEMP_BY_URI:
            case MATCH_META_BY_URI:
            case MATCH_META_BY_ID:
            case MATCH_META_BY_ALIAS_URI:

            case MATCH_CONTAINER_ENTRY:
            case MATCH_CONTAINER_BY_URI:

            case MATCH_SYSTEM_ALIASES_BY_KEY:
            case MATCH_SYSTEM_QUOTAS_ENTRY_BY_KEY:
            case MATCH_SYSTEM_ACCOUNT_BY_ID:
            case MATCH_SYSTEM_SETTINGS_BY_ID:
                // A row URI already names an existing entry, so a new row must be inserted through
                // its collection URI.
                throw new UnsupportedOperationException("Can not insert below a single entry. Please use the baseUri for all entries as Uri instead of " + uri);

            case MATCH_CONTAINER_CHILDREN_BY_URI:
            case MATCH_CONTAINER_CHILDREN_BY_ALIAS_URI:
                throw new UnsupportedOperationException("Can not insert below a joined table. Please use the baseUri for all entries as Uri instead of " + uri);
            default:
                throw new UnsupportedOperationException("URI: '" + uri + "' not yet implemented");
        }
    }

    /**
     * Inserts with the match's conflict strategy; when that yields -1, the next step depends on
     * the match. Resource and meta upserts and aliases update the existing row by getUpdateKey,
     * container upserts and try-inserts accept the kept row, and everything else fails. Any
     * exception, including the SQLException thrown below, is logged with the last step reached and
     * rethrown as IllegalArgumentException.
     */
    private Uri insertResources(final Uri uri, final ContentValues values, final int uriType) {
        final AccountId accountId = getUsernameFromUri(uri);
        final RestFSDatabaseHelper dbHelper = getDbHelper(accountId);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Done first so name_normalized goes into the same ContentValues, and both the insert and
        // a fallback update write it.
        ensureNormalizedName(values);

        String table = getTable(uriType);

        String lastDebugInfo = "";
        // Computed outside the try so the catch can put it in the error message.
        String key = extractResourceKeyForInsert(uri, values);
        try {
            Uri resultUri;
            // lastDebugInfo records the step reached, so the rethrown message shows whether the
            // insert or the fallback update was the last attempt.
            lastDebugInfo = "1) db.insert(table, null, values) table=" + table + " values=" + values;
            long id = insertOptimistically(db, table, values, uriType);

            // -1 comes from a row ignored under CONFLICT_IGNORE, from a failed insert, or from an
            // exception that insertOptimistically turned into -1.
            if (id == -1) {
                // Example: a resource upsert whose resourceURI exists is ignored, then the same
                // values are written by UPDATE WHERE resourceURI = key, and the request URI plus
                // the key is returned. Aliases use REPLACE, so for them this branch runs only
                // after a failed insert. A parent_id in the values becomes the key instead (see
                // extractResourceKeyForInsert).
                if (uriType == MATCH_RESOURCE_ALL_MODE_UPSERT
                    || uriType == MATCH_META_ALL_MODE_UPSERT || uriType == MATCH_SYSTEM_ALIASES_ALL) {
                    String column = getUpdateKey(uriType);
                    lastDebugInfo = "2) db.update(table, values, " + column + " + \" = ?\", new String[]{" + key + "}) table=" + table + ", values=" + values + ", resource=" + key;
                    // insertByUpdating swallows update errors, so this path returns a URI even
                    // when the update failed.
                    insertByUpdating(db, table, values, key, column);
                    resultUri = uri.buildUpon().appendEncodedPath(key).build();
                } else if (uriType == MATCH_RESOURCES_TEMP_ALL) {
                    // Thrown only to reach the catch below, which rewraps it as
                    // IllegalArgumentException.
                    throw new SQLException("Could not insert temp resource for " + uri);
                } else if (uriType == MATCH_CONTAINER_ALL_MODE_UPSERT || uriType == MATCH_RESOURCE_ALL_MODE_TRY_INSERT) {
                    resultUri = uri.buildUpon().appendEncodedPath(key).build();
                } else {
                    throw new SQLException("Could not insert or upsert for " + uri);
                }
            } else {
                resultUri = uri.buildUpon().appendEncodedPath(key).build();
            }
            // For temp inserts resultUri is dropped: path(PATH_RESOURCE) replaces the whole
            // request path, so the result is 'resource/<inserted resourceURI>' under the same
            // scheme and authority.
            if (uriType == MATCH_RESOURCES_TEMP_ALL) {
                return uri.buildUpon().path(PATH_RESOURCE).appendEncodedPath(values.getAsString("resourceURI")).build();
            }
            return resultUri;
        } catch (Exception e) {
            String msg = "Error inserting into " + key + ": " + values + "[" + lastDebugInfo + "]";
            logInsertExceptionDetails(e, msg, values, db);
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Writes the values to the row whose key column equals key. Errors are logged and swallowed
     * and the row count is dropped, so insertResources reports success either way.
     */
    private static void insertByUpdating(final SQLiteDatabase db, final String table, final ContentValues values, final String key, final String column) {
        try {
            db.update(table, values, column + " = ?", new String[]{key});
        } catch (SQLiteException e) {
            Timber.e(e, "error updating");
        }
    }

    /**
     * Turns any exception into -1, so insertResources treats a thrown insert like an ignored one
     * and applies the match's fallback.
     */
    private long insertOptimistically(final SQLiteDatabase db, final String table, final ContentValues values, final int uritype) {
        long result;
        try {
            result = db.insertWithOnConflict(table, null, values, getInsertConflictStrategy(uritype));
        } catch (Exception e) {
            Timber.e(e, "Could not insert [%s] into %s with conflict resolution strategy %s", values, table, getInsertConflictStrategy(uritype));
            result = -1;
        }
        return result;
    }

    /**
     * Logs the message with its exception, then queries resource_info for rows whose resourceURI
     * equals the values' child_id. It does this twice, each time moving to the first row and
     * closing the cursor without reading any column.
     */
    private static void logInsertExceptionDetails(final Exception exception, final String message, final ContentValues values, final SQLiteDatabase db) {
        Timber.e(exception, message);
        Cursor cursor = db.query("resource_info", null, "resourceURI = ?", new String[]{values.getAsString("child_id")}, null, null, null);
        try {
            cursor.moveToFirst();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        cursor = db.query("resource_info", null, "resourceURI = ?", new String[]{values.getAsString("child_id")}, null, null, null);
        try {
            cursor.moveToFirst();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Precedence from lowest to highest is the last path segment, the last two segments joined
     * with '/', resource_id, resourceURI, and finally parent_id, which overrides all others.
     * Example: values {resourceURI=a, parent_id=p} give p; values without these keys on path
     * [acct, resource, upsert] give 'resource/upsert'.
     */
    private static String extractResourceKeyForInsert(final Uri uri, final ContentValues values) {
        String key = uri.getLastPathSegment();
        if (values.containsKey("resourceURI")) {
            key = values.getAsString("resourceURI");
        } else if ((values.containsKey("resource_id"))) {
            key = values.getAsString("resource_id");
        } else if (uri.getPathSegments().size() > 1) {
            String resource = uri.getPathSegments().get(uri.getPathSegments().size() - 2);
            String child = uri.getLastPathSegment();
            key = resource + "/" + child;
        }
        return values.containsKey("parent_id") ? values.getAsString("parent_id") : key;
    }

    /**
     * Modifies the caller's ContentValues in place; values without a name column are left as they
     * are.
     */
    private void ensureNormalizedName(ContentValues values) {
        if (values.containsKey("name")) {
            values.put("name_normalized", ResourceHelper.normalizeFileName(values.getAsString("name")));
        }
    }

    /**
     * Upserts and try-inserts use IGNORE, so an existing row yields -1, which insertResources then
     * updates or accepts. Exif, share, temp and system tables use REPLACE, which deletes the
     * conflicting row and inserts the new one. Other collection inserts fail on conflict, and
     * inside a batch they use ROLLBACK, which undoes the whole surrounding transaction rather than
     * only the statement.
     */
    private int getInsertConflictStrategy(final int uritype) {
        switch (uritype) {
            case MATCH_META_ALL_MODE_UPSERT:
            case MATCH_RESOURCE_ALL_MODE_UPSERT:
            case MATCH_CONTAINER_ALL_MODE_UPSERT:
                return SQLiteDatabase.CONFLICT_IGNORE;
            case MATCH_EXIF_ALL:
            case MATCH_SHARE_ALL_MODE_UPSERT:
            case MATCH_RESOURCES_TEMP_ALL:
                return SQLiteDatabase.CONFLICT_REPLACE;
            case MATCH_SYSTEM_ACCOUNT_ALL:
            case MATCH_SYSTEM_ACCOUNT_BY_ID:
            case MATCH_SYSTEM_ALIASES_ALL:
            case MATCH_SYSTEM_ALIASES_BY_KEY:
            case MATCH_SYSTEM_SETTINGS_ALL:
            case MATCH_SYSTEM_LIMITS_ALL:
            case MATCH_SYSTEM_QUOTAS_ALL:
            case MATCH_SYSTEM_QUOTAS_ENTRY_BY_KEY:
                return SQLiteDatabase.CONFLICT_REPLACE;
            case MATCH_RESOURCE_ALL_MODE_TRY_INSERT: return SQLiteDatabase.CONFLICT_IGNORE;
            default:
                return batchModeCounter.get() > 0 ? SQLiteDatabase.CONFLICT_ROLLBACK : SQLiteDatabase.CONFLICT_FAIL;
        }
    }

    /**
     * Flat matches read one table, with the built clause ahead of the caller's and the args in the
     * same order so the placeholders line up. Share views use raw SQL, and joined matches break
     * out of the switch to the builder below. Every returned cursor has the request URI as its
     * notification URI.
     */
    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selectionClause, final String[] selectionArgs, final String sortOrder) {
        final AccountId accountId = getUsernameFromUri(uri);
        final RestFSDatabaseHelper dbHelper = getDbHelper(accountId);
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final List<String> pathSegments = uri.getPathSegments();

        final int match = sURIMatcher.match(uri);
        switch (match) {
            case MATCH_CONTAINER_CHILDREN_BY_URI:
            case MATCH_CONTAINER_CHILDREN_BY_ALIAS_URI:
            case MATCH_RESOURCES_JOINED_ALL:
            case MATCH_RESOURCE_TEMP_BY_URI:
                // handled by the joined query below
                break;

            case MATCH_CONTAINER_BY_URI:
            case MATCH_CONTAINER_ENTRY:
            case MATCH_RESOURCE_BY_URI:
            case MATCH_RESOURCE_BY_ALIAS_URI:
            case MATCH_RESOURCE_BY_INTERNAL_ID:
            case MATCH_META_BY_URI:
            case MATCH_META_BY_ID:
            case MATCH_META_BY_ALIAS_URI:
            case MATCH_SYSTEM_ALIASES_BY_KEY:
            case MATCH_SYSTEM_ALIASES_ALL:
            case MATCH_SYSTEM_LIMITS_ALL:
            case MATCH_SYSTEM_QUOTAS_ALL:
            case MATCH_SYSTEM_QUOTAS_ENTRY_BY_KEY:
            case MATCH_SYSTEM_ACCOUNT_ALL:
            case MATCH_SYSTEM_ACCOUNT_BY_ID:
            case MATCH_SYSTEM_SETTINGS_ALL:
            case MATCH_SYSTEM_SETTINGS_BY_ID:
            case MATCH_RESOURCES_TEMP_ALL:
            case MATCH_EXIF_ALL:
            case MATCH_META_ALL:
            case MATCH_RESOURCES_ALL:
            case MATCH_CONTAINER_ALL:
            case MATCH_SHARE_ALL:
            case MATCH_SHARE_ALL_MODE_UPSERT:
                // For by-key matches the last segment is the value bound to the built clause; for
                // collection matches buildSelectionArgs returns null and the segment goes unused.
                String segment = pathSegments.get(pathSegments.size() - 1);
                String table = getTable(match);
                String clause = buildSelection(match);
                String[] args = buildSelectionArgs(match, segment);
                // Example: '<acct>/resource/resource/abc' with caller selection 'name = ?' and
                // args [x] becomes WHERE resourceURI = ? AND (name = ?) with args [abc, x].
                Cursor tableCursor = db.query(table, projection, mergeSelection(clause, selectionClause), mergeSelectionArgs(args, selectionArgs), null, null, sortOrder);
                tableCursor.setNotificationUri(getContext().getContentResolver(), uri);
                return tableCursor;
            case MATCH_SHARE_ALL_ACTIVE:
                // expirationMillis -1 counts as never expiring: it is included here and excluded
                // from the expired view. Example with now=1000: 1500 and -1 are active, 500 is
                // expired, and exactly 1000 falls in neither view. The caller's projection,
                // selection and sort order are ignored.
                Cursor cursorActive = db.rawQuery(buildAllSharesSelection() + " WHERE expirationMillis > "+System.currentTimeMillis()+" OR expirationMillis = -1 ORDER BY name_normalized ASC ", null);
                cursorActive.setNotificationUri(getContext().getContentResolver(), uri);
                return cursorActive;
            case MATCH_SHARE_ALL_EXPIRED:
                // The current time is read on each call, so shares move from the active to the
                // expired view as time passes; both views sort by name_normalized.
                Cursor cursorExpired = db.rawQuery(buildAllSharesSelection() + " WHERE expirationMillis < "+System.currentTimeMillis() + " AND expirationMillis != -1 ORDER BY name_normalized ASC ", null);
                cursorExpired.setNotificationUri(getContext().getContentResolver(), uri);
                return cursorExpired;


            default:
                throw new UnsupportedOperationException("URI: '" + uri + "' not yet implemented ");
        }

        Cursor cursor;
        // Example: '<acct>/container/resource/abc' gives parent 'resource/abc', the alias form
        // gives 'resourceAlias/abc', and the temp-by-URI match gets 'resourceTemp/<key>' on top of
        // its resourceURI clause. For ALL and SINGLE the parent is null and no parent filter is
        // added.
        String parent = !PATH_ALL.equals(uri.getLastPathSegment()) && !PATH_SINGLE.equals(uri.getLastPathSegment()) ? pathSegments.get(pathSegments.size() - 2) + "/" + uri.getLastPathSegment() : null;
        // Here the caller's selection comes first and the built clause second, with the args in
        // the same order. Rows are grouped by resource_info.resourceURI, so the LEFT JOINs to meta
        // and share yield one row per resource, and SINGLE adds LIMIT 1.
        cursor = buildBaseQueryWithChildren(parent).query(db, projection, mergeSelection(selectionClause, buildSelection(match)), mergeSelectionArgs(selectionArgs, buildSelectionArgs(match, uri.getLastPathSegment())), "resource_info.resourceURI", null, sortOrder, PATH_SINGLE.equals(uri.getLastPathSegment()) ? "1" : null);

        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Every accepted code goes to updateResources; the two case groups take the same path. A key
     * with an unencoded '/' spans several segments and matches no pattern, which ends in the
     * default branch.
     */
    @Override
    public int update(final Uri uri, final ContentValues values, final String selectionClause, final String[] selectionArgs) {
        int match = sURIMatcher.match(uri);
        switch (match) {
            case MATCH_RESOURCES_ALL:
            case MATCH_CONTAINER_ALL:
            case MATCH_META_ALL:
            case MATCH_EXIF_ALL:
            case MATCH_SHARE_ALL_MODE_UPSERT:
                return updateResources(uri, values, selectionClause, selectionArgs, match);

            case MATCH_CONTAINER_BY_URI:
            case MATCH_CONTAINER_ENTRY:
            case MATCH_RESOURCE_BY_URI:
            case MATCH_RESOURCE_BY_ALIAS_URI:
            case MATCH_RESOURCE_BY_INTERNAL_ID:
            case MATCH_RESOURCE_TEMP_BY_URI:
            case MATCH_RESOURCES_TEMP_ALL:
            case MATCH_META_BY_URI:
            case MATCH_META_BY_ID:
            case MATCH_META_BY_ALIAS_URI:

            case MATCH_SYSTEM_ACCOUNT_ALL:
            case MATCH_SYSTEM_ALIASES_ALL:
            case MATCH_SYSTEM_LIMITS_ALL:
            case MATCH_SYSTEM_QUOTAS_ALL:

            case MATCH_SYSTEM_ALIASES_BY_KEY:
            case MATCH_SYSTEM_QUOTAS_ENTRY_BY_KEY:
            case MATCH_SYSTEM_ACCOUNT_BY_ID:
            case MATCH_SYSTEM_SETTINGS_BY_ID:
            case MATCH_SYSTEM_SETTINGS_ALL:
                return updateResources(uri, values, selectionClause, selectionArgs, match);
            default:
                throw new UnsupportedOperationException("URI: '" + uri + "' not yet implemented - have you forgotten to use UrlEncode.encode on paths?");
        }
    }

    /**
     * Joins the built clause (first) with the caller's, fills resource_id for temp and meta-alias
     * matches, and runs one UPDATE. A failing UPDATE is logged and reported as 0 rows, the same as
     * when no row matched.
     */
    private int updateResources(final Uri uri, final ContentValues values, final String selectionClause, final String[] selectionArgs, final int match) {
        final AccountId accountId = getUsernameFromUri(uri);
        final RestFSDatabaseHelper dbHelper = getDbHelper(accountId);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Example: '<acct>/resource/resource/abc' gives key 'resource/abc', bound to resourceURI =
        // ?; collection matches compute a key but bind no args.
        String resource = extractResourceKeyForUpdate(uri, match);
        String table = getTable(match);
        final String clause = mergeSelection(buildSelection(match), selectionClause);
        final String[] args = mergeSelectionArgs(buildSelectionArgs(match, resource), selectionArgs);

        int rowsUpdated = 0;
        // Runs before the UPDATE so the injected resource_id is written with the other columns; it
        // modifies the caller's ContentValues.
        injectParent(match, uri, values);
        try {
            rowsUpdated = db.update(table, values, clause, args);
        } catch (Exception e) {
            Timber.w("Could not update uri: " + uri + "->" + values);
        }


        // Only changes that can alter the tree set the flag: any updated container row, and
        // resource updates whose values carry resourceURI. The flag takes effect only when
        // performPurge runs at the end of applyBatch.
        if (rowsUpdated > 0) {
            switch (match) {
                case MATCH_CONTAINER_ENTRY:
                case MATCH_CONTAINER_BY_URI:
                case MATCH_CONTAINER_ALL:
                    requirePurge = true;
                    break;

                case MATCH_RESOURCE_BY_URI:
                case MATCH_RESOURCE_BY_ALIAS_URI:
                case MATCH_RESOURCE_BY_INTERNAL_ID:
                case MATCH_RESOURCES_ALL:
                    if ((values.containsKey("resourceURI"))) {
                        requirePurge = true;
                    }
                    break;
                default:
                    break;
            }
        }
        return rowsUpdated;
    }

    /**
     * Builds "<second-to-last>/<last>" from the path, except for alias and quota keys and local
     * ids, which use only the last segment. Returns null for URIs with fewer than two segments.
     */
    private static String extractResourceKeyForUpdate(final Uri uri, final int match) {
        List<String> segments = uri.getPathSegments();
        String resource = null;
        if (segments.size() > 1) {
            // Example: '<acct>/resource/localID/7' gives '7' for _id = ?, while
            // '<acct>/resource/meta/resource/abc' gives 'resource/abc' for resource_id = ?.
            resource = match == MATCH_SYSTEM_ALIASES_BY_KEY || match == MATCH_SYSTEM_QUOTAS_ENTRY_BY_KEY
                    || match == MATCH_RESOURCE_BY_INTERNAL_ID || match == MATCH_META_BY_ID || match == MATCH_CONTAINER_ENTRY
                    ? uri.getLastPathSegment() : segments.get(segments.size() - 2) + "/" + uri.getLastPathSegment();
        } else {
            Timber.w("Could not get resource key from Uri: %s", uri);
        }
        return resource;
    }

    /**
     * Deletes from one table with the built clause before the caller's and the args joined in that
     * order; the allTables URI clears every table and returns -1. Any positive row count sets the
     * purge flag, whichever table was touched.
     */
    @Override
    public int delete(final Uri uri, final String selectionClause, final String[] selectionArgs) {
        AccountId username = getUsernameFromUri(uri);
        final RestFSDatabaseHelper dbHelper = getDbHelper(username);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        final List<String> pathSegments = uri.getPathSegments();

        final int results;
        String segment;
        int match = sURIMatcher.match(uri);
        switch (match) {
            case MATCH_CONTAINER_BY_URI:
            case MATCH_CONTAINER_ENTRY:
            case MATCH_RESOURCE_BY_URI:
            case MATCH_RESOURCE_BY_ALIAS_URI:
            case MATCH_RESOURCE_TEMP_BY_URI:
            case MATCH_RESOURCES_TEMP_ALL:
            case MATCH_META_BY_URI:
            case MATCH_META_BY_ID:
            case MATCH_META_BY_ALIAS_URI:
            case MATCH_EXIF_ALL:

            case MATCH_SYSTEM_ALIASES_ALL:
            case MATCH_SYSTEM_LIMITS_ALL:
            case MATCH_SYSTEM_QUOTAS_ALL:
            case MATCH_SYSTEM_QUOTAS_ENTRY_BY_KEY:
            case MATCH_SYSTEM_ACCOUNT_ALL:
            case MATCH_SYSTEM_ACCOUNT_BY_ID:
            case MATCH_SYSTEM_SETTINGS_ALL:
            case MATCH_SYSTEM_SETTINGS_BY_ID:

            case MATCH_CONTAINER_CHILDREN_BY_ALIAS_URI:
            case MATCH_RESOURCES_ALL:
            case MATCH_META_ALL:
            case MATCH_CONTAINER_ALL:
            case MATCH_SHARE_ALL:
            case MATCH_SHARE_ALL_MODE_UPSERT:
                // As in query(), the last segment is bound only for by-key matches; collection
                // matches bind nothing of their own.
                segment = pathSegments.get(pathSegments.size() - 1);
                final String table = getTable(match);
                final String clause = buildSelection(match);
                final String[] args = buildSelectionArgs(match, segment);
                // The two clauses are joined with AND when both the built clause and the caller's
                // selection are present.
                final String sql = mergeSelection(clause, selectionClause);
                // Same joining as mergeSelectionArgs, built args first and caller args after.
                // Example: built [abc] and caller [x] give [abc, x].
                String[] selArgs;
                if (selectionArgs == null) {
                    selArgs = args;
                } else if (args == null) {
                    selArgs = selectionArgs;
                } else {
                    List<String> selectionArgsList = new ArrayList<>(Arrays.asList(args));
                    selectionArgsList.addAll(Arrays.asList(selectionArgs));
                    selArgs = selectionArgsList.toArray(selectionArgs);
                }

                results = db.delete(table, sql, selArgs);
                if (results > 0) {
                    requirePurge = true;
                    // A positive delete on the container collection without args only logs a
                    // warning; the delete itself still stands.
                    if (match == MATCH_CONTAINER_ALL && (selArgs == null || selArgs.length < 1)) {
                        Timber.w("To few args to get parent_id");
                    }
                }
                break;
            case MATCH_ALL_TABLES:
                // Returns -1 instead of a row count and leaves requirePurge unchanged.
                dbHelper.deleteEverythingFromAllTables(db);
                results = -1;
                break;
            default:
                String msg = "URI: '" + uri + "' not yet implemented";
                Timber.e("Unsupportetd Operation: %s", msg);
                throw new UnsupportedOperationException(msg);
        }
        return results;
    }


    /**
     * Only the second clause is wrapped in parentheses, and a null or empty side returns the other
     * unchanged, possibly null. Example: '_id = ?' and 'a = ? OR b = ?' give '_id = ? AND (a = ?
     * OR b = ?)'.
     */
    protected String mergeSelection(final String baseSelection, final String selection) {
        if (TextUtils.isEmpty(baseSelection)) {
            return selection;
        } else if (TextUtils.isEmpty(selection)) {
            return baseSelection;
        } else {
            return baseSelection + " AND (" + selection + ")";
        }
    }

    /**
     * Callers must pass the arrays in the same order as the clauses they give to mergeSelection,
     * or the args bind to the wrong placeholders. A null input returns the other array itself, not
     * a copy.
     */
    protected String[] mergeSelectionArgs(final String[] baseSelectionArgs, final String[] selectionArgs) {
        if (baseSelectionArgs == null) {
            return selectionArgs;
        } else if (selectionArgs == null) {
            return baseSelectionArgs;
        } else {
            int len = baseSelectionArgs.length + selectionArgs.length;
            List<String> list = new ArrayList<>(len);
            Collections.addAll(list, baseSelectionArgs);
            Collections.addAll(list, selectionArgs);
            return list.toArray(new String[0]);
        }
    }

    /**
     * Returns the static selection statement for the corresponding match, or null if the match
     * needs no selection.
     *
     * @param uriType the matched uri type
     * @return the selection statement or null
     */
    protected String buildSelection(int uriType) {
        // Every clause here has at most one '?', matching the one-element arrays that
        // buildSelectionArgs returns for the same codes.
        switch (uriType) {
            case MATCH_RESOURCE_BY_URI:
            case MATCH_RESOURCE_BY_ALIAS_URI:
            case MATCH_RESOURCE_TEMP_BY_URI:
                return "resourceURI = ?";
            case MATCH_META_BY_ALIAS_URI:
            case MATCH_META_BY_URI:
                return "resource_id = ?";
            case MATCH_RESOURCE_BY_INTERNAL_ID:
            case MATCH_META_BY_ID:
            case MATCH_CONTAINER_ENTRY:
                return "_id = ?";
            case MATCH_CONTAINER_BY_URI:
                return "parent_id = ?";
            case MATCH_RESOURCES_TEMP_ALL:
                return null;
            case MATCH_RESOURCES_ALL:
            case MATCH_CONTAINER_ALL:
                return null;

            case MATCH_CONTAINER_CHILDREN_BY_URI:
                return null;
            case MATCH_CONTAINER_CHILDREN_BY_ALIAS_URI:
                //exclude aliases that point to the trash
                return "resourceURI != " + DatabaseUtils.sqlEscapeString(String.valueOf(SmartDriveCommunicator.getAliases().getTrash())) + " ";
            case MATCH_RESOURCES_JOINED_ALL:
                return null;

            case MATCH_META_ALL:
            case MATCH_SHARE_ALL:
            case MATCH_SHARE_ALL_MODE_UPSERT:
                return null;

            case MATCH_EXIF_ALL:
                return null;

            case MATCH_SYSTEM_ACCOUNT_ALL:
            case MATCH_SYSTEM_ALIASES_ALL:
            case MATCH_SYSTEM_LIMITS_ALL:
            case MATCH_SYSTEM_QUOTAS_ALL:
            case MATCH_SYSTEM_SETTINGS_ALL:
                return null;
            case MATCH_SYSTEM_ACCOUNT_BY_ID:
            case MATCH_SYSTEM_SETTINGS_BY_ID:
                return "_id = ?";

            case MATCH_SYSTEM_QUOTAS_ENTRY_BY_KEY:
                return "quota = ?";
            case MATCH_SYSTEM_ALIASES_BY_KEY:
                return "key = ?";

            default:
                throw new UnsupportedOperationException("Building selection for match " + uriType + " not yet implemented.");
        }
    }

    /**
     * Returns the value as the single argument exactly for the codes whose buildSelection clause
     * holds a '?', and null for the others, so placeholder and argument counts stay equal.
     * Unlisted codes throw, as in buildSelection.
     */
    protected String[] buildSelectionArgs(int uriType, String value) {
        switch (uriType) {
            case MATCH_RESOURCE_BY_URI:
            case MATCH_RESOURCE_BY_ALIAS_URI:
            case MATCH_RESOURCE_BY_INTERNAL_ID:
            case MATCH_RESOURCE_TEMP_BY_URI:
            case MATCH_META_BY_ALIAS_URI:
            case MATCH_META_BY_URI:
            case MATCH_META_BY_ID:

            case MATCH_CONTAINER_ENTRY:
            case MATCH_CONTAINER_BY_URI:
                return new String[]{value};
            case MATCH_RESOURCES_TEMP_ALL:
            case MATCH_CONTAINER_CHILDREN_BY_URI:
            case MATCH_CONTAINER_CHILDREN_BY_ALIAS_URI:
            case MATCH_RESOURCES_JOINED_ALL:

            case MATCH_CONTAINER_ALL:
            case MATCH_EXIF_ALL:
            case MATCH_RESOURCES_ALL:
            case MATCH_META_ALL:
            case MATCH_SHARE_ALL:
            case MATCH_SHARE_ALL_MODE_UPSERT:
                return null;

            case MATCH_SYSTEM_ACCOUNT_ALL:
            case MATCH_SYSTEM_ALIASES_ALL:
            case MATCH_SYSTEM_LIMITS_ALL:
            case MATCH_SYSTEM_QUOTAS_ALL:
            case MATCH_SYSTEM_SETTINGS_ALL:
                return null;
            case MATCH_SYSTEM_ACCOUNT_BY_ID:
            case MATCH_SYSTEM_SETTINGS_BY_ID:
            case MATCH_SYSTEM_QUOTAS_ENTRY_BY_KEY:
            case MATCH_SYSTEM_ALIASES_BY_KEY:
                return new String[]{value};
            default:
                throw new UnsupportedOperationException("Building selectionArgs for match " + uriType + " not yet implemented.");
        }
    }

    /**
     * Maps a match to the table it reads or writes: fixed names for the share, container,
     * resource, meta and exif groups, and getTableForSystem for userinfo. The
     * container-children-by-URI code throws because it is served only by the joined builder, while
     * its alias variant maps to resource_container for delete.
     */
    protected String getTable(final int uritype) {
        String table;
        switch (uritype) {
            case MATCH_SHARE_ALL:
            case MATCH_SHARE_ALL_MODE_UPSERT:
                table = "resource_share";
                break;
            case MATCH_SYSTEM_ACCOUNT_ALL:
            case MATCH_SYSTEM_ACCOUNT_BY_ID:

            case MATCH_SYSTEM_ALIASES_ALL:
            case MATCH_SYSTEM_ALIASES_BY_KEY:

            case MATCH_SYSTEM_LIMITS_ALL:

            case MATCH_SYSTEM_QUOTAS_ALL:
            case MATCH_SYSTEM_QUOTAS_ENTRY_BY_KEY:

            case MATCH_SYSTEM_SETTINGS_ALL:
            case MATCH_SYSTEM_SETTINGS_BY_ID:

            table = getTableForSystem(uritype);
            break;

            case MATCH_CONTAINER_ALL:
            case MATCH_CONTAINER_BY_URI:
            case MATCH_CONTAINER_ENTRY:
            case MATCH_CONTAINER_ALL_MODE_UPSERT:
            case MATCH_CONTAINER_CHILDREN_BY_ALIAS_URI:
            table = "resource_container";
            break;

            case MATCH_RESOURCES_ALL:
            case MATCH_RESOURCE_ALL_MODE_UPSERT:
            case MATCH_RESOURCE_BY_URI:
            case MATCH_RESOURCE_BY_ALIAS_URI:
            case MATCH_RESOURCE_BY_INTERNAL_ID:
            case MATCH_RESOURCE_TEMP_BY_URI:
            case MATCH_RESOURCES_TEMP_ALL:
            case MATCH_RESOURCE_ALL_MODE_TRY_INSERT:
            table = "resource_info";
            break;



            case MATCH_META_ALL:
            case MATCH_META_ALL_MODE_UPSERT:
            case MATCH_META_BY_ALIAS_URI:
            case MATCH_META_BY_URI:
            case MATCH_META_BY_ID:
            table = "resource_meta";
            break;
            case MATCH_EXIF_ALL:
            table = "resource_exif";
            break;
            case MATCH_CONTAINER_CHILDREN_BY_URI:
            throw new UnsupportedOperationException("Please use Use buildBaseQueryWithChildren");
            default:
            throw new UnsupportedOperationException("Table for nmatch " + uritype + " not yet implemented.");
        }
        return table;
    }

    /**
     * Column for the fallback UPDATE in insertResources; it is compared with the key from
     * extractResourceKeyForInsert, so both must describe the same value. Meta upserts use
     * resource_id, aliases use key, and the resource upsert uses resourceURI.
     */
    private static String getUpdateKey(int uritype) {
        String column;
        switch (uritype) {
            case MATCH_META_ALL_MODE_UPSERT:
                column = "resource_id";
                break;
            case MATCH_SYSTEM_ALIASES_ALL:
                column = "key";
                break;
            default:
                column = "resourceURI";
                break;
        }
        return column;
    }

    /**
     * The collection code and the by-key or by-id code of each userinfo group resolve to the same
     * table.
     */
    private static String getTableForSystem(final int matchedPattern) {
        String whichTable;
        switch (matchedPattern) {
        case MATCH_SYSTEM_ALIASES_ALL:
            whichTable = "userinfo_aliases";
            break;
        case MATCH_SYSTEM_LIMITS_ALL:
            whichTable = "userinfo_limts";
            break;
        case MATCH_SYSTEM_QUOTAS_ALL:
            whichTable = "userinfo_quotas";
            break;
        case MATCH_SYSTEM_ACCOUNT_ALL:
            whichTable = "userinfo_account";
            break;
        case MATCH_SYSTEM_SETTINGS_ALL:
            whichTable = "userinfo_settings";
            break;
        case MATCH_SYSTEM_ALIASES_BY_KEY:
            whichTable = "userinfo_aliases";
            break;
        case MATCH_SYSTEM_ACCOUNT_BY_ID:
            whichTable = "userinfo_account";
            break;
        case MATCH_SYSTEM_SETTINGS_BY_ID:
            whichTable = "userinfo_settings";
            break;
        case MATCH_SYSTEM_QUOTAS_ENTRY_BY_KEY:
            whichTable = "userinfo_quotas";
            break;
        default:
            whichTable = "DUNNO";
            break;
    }
        return whichTable;
    }

    /**
     * For temp and meta-by-alias updates, fills resource_id from the URI unless the caller already
     * set it. The value is the second-to-last and last path segments joined with '/'.
     */
    private void injectParent(int match, Uri uri, ContentValues values) {
        switch (match) {
            case MATCH_RESOURCE_TEMP_BY_URI:
            case MATCH_META_BY_ALIAS_URI:
                // A resource_id supplied by the caller takes precedence, and the value from the
                // URI is not written.
                if (values.containsKey("resource_id")) {
                    Timber.w("can't inject parent uri into values: value already provided");
                    break;
                }
                List<String> segments = uri.getPathSegments();
                // Example: '<acct>/resource/meta/resourceAlias/abc' gives resource_id
                // 'resourceAlias/abc'; '<acct>/resource/resourceTemp/t1' gives 'resourceTemp/t1'.
                values.put("resource_id", segments.get(segments.size() - 2) + "/" + uri.getLastPathSegment());
                break;

            default:
                break;
        }
    }

    /**
     * Joins resource_info with its container link, meta and share rows, keeping every
     * resource_info row through LEFT JOINs. A non-empty parent adds a WHERE on
     * resource_container.parent_id, which drops resources without a container row because their
     * parent_id is NULL. The parent is escaped as a literal because appendWhere takes no bound
     * arguments.
     */
    public static SQLiteQueryBuilder buildBaseQueryWithChildren(String parent) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        if (!TextUtils.isEmpty(parent)) {
            parent = DatabaseUtils.sqlEscapeString(parent);
            builder.setTables(
                    "resource_info LEFT JOIN " +
                        "resource_container ON resource_info.resourceURI = resource_container.child_id LEFT JOIN " +
                        "resource_meta ON resource_info.resourceURI = resource_meta.resource_id LEFT JOIN " +
                        "resource_share ON resource_info.resourceURI = resource_share.resource_id");
            builder.appendWhere("resource_container.parent_id = " + parent);
        } else {
            builder.setTables(
                    "resource_info LEFT JOIN " +
                        "resource_container ON resource_info.resourceURI = resource_container.child_id LEFT JOIN " +
                        "resource_meta ON resource_info.resourceURI = resource_meta.resource_id LEFT JOIN " +
                        "resource_share ON resource_info.resourceURI = resource_share.resource_id");
        }

        return builder;
    }

    /**
     * Runs all operations in one transaction on the account's database, with super.applyBatch
     * dispatching each one to this provider's insert, update or delete. A failing operation is
     * logged and not thrown: the transaction rolls back and the empty array is returned, so
     * callers see failure only in the result length. Only an account mismatch throws
     * OperationApplicationException.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {

        ContentProviderResult[] results = new ContentProviderResult[0];
        if (operations.size() == 0) {
            Timber.w("oparations are null or zero. Will do nothing and return ampty result array");
            return results;
        }

        // Incremented before any operation runs, so inserts inside the batch see a positive count
        // and use ROLLBACK, and purges stay deferred until all batches have ended.
        Timber.d("Batch operation started, (Number of started batches: %s)", batchModeCounter.incrementAndGet());

        AccountId accountId = null;
        // Every operation must target the same account, because only one database transaction is
        // opened; a mismatch lowers the counter again and throws.
        for (ContentProviderOperation op : operations) {
            if (accountId == null) {
                accountId = getUsernameFromUri(op.getUri());
            } else {
                AccountId opAccountId = getUsernameFromUri(op.getUri());
                // AccountId.equals decides; the first URI whose account differs aborts the batch
                // before any database is opened.
                if (!accountId.equals(opAccountId)) {
                    batchModeCounter.decrementAndGet();
                    throw new OperationApplicationException("Found an inconsitent uri/username within batch: " + accountId + " expected: " + opAccountId);
                }
            }
        }

        final RestFSDatabaseHelper helper = getDbHelper(accountId);

        SQLiteDatabase db = helper.getWritableDatabase();
        // Starts an IMMEDIATE transaction; nothing is committed unless setTransactionSuccessful is
        // reached.
        db.beginTransactionNonExclusive();
        try {
            results = super.applyBatch(operations);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e, "Error executing batch");
        } finally {
            // Commits only if the transaction was marked successful; otherwise every operation of
            // the batch is undone.
            db.endTransaction();
        }

        Timber.d("Batch operation ended, (Number of started batches: %s)", batchModeCounter.decrementAndGet());

        /*
         * purge, if required and the batch contained operations for an account
         */
        if (requirePurge && !operations.isEmpty() && accountId != null) {
            // The flag may also have been set by a single update or delete outside a batch; it is
            // cleared only if performPurge actually runs, that is, when no other batch is still
            // counted.
            performPurge(accountId);
        }
        return results;
    }

    /**
     * Purges stale children from the database on the calling thread and schedules the file purge.
     * While another batch still runs, it does nothing, and requirePurge stays set for the next
     * batch to finish.
     */
    private void performPurge(final AccountId accountId) {
        final RestFSDatabaseHelper dbHelper = getDbHelper(accountId);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        // purge the database synchronously, the files asynchronously,
        // but only when no batch is running
        if (batchModeCounter.get() == 0) {
            Timber.d("Start the DB purge");
            dbHelper.purgeStaleChildren(db);
            startDeletingUnusedFilesJobAfterDelay(accountId);
            requirePurge = false;
        }
    }

    /**
     * Debounce the purging of unused files: any pending purge job is cancelled and a new purge
     * broadcast is sent after a delay.
     *
     * @param accountId the account whose unused files shall be purged.
     */
    private void startDeletingUnusedFilesJobAfterDelay(final AccountId accountId) {
        Timber.d("Enqueuing purge of unused files");
        // Removing all callbacks cancels an earlier pending purge, so several purges within 20 s
        // send one broadcast. Example: purges at 0 s and 10 s send a single broadcast at 30 s.
        purgeJobHandler.removeCallbacksAndMessages(null);
        // The Handler was created together with the provider, so this job runs on the looper of
        // the thread that built it.
        purgeJobHandler.postDelayed(() -> {
            Timber.d("Start files purge");
            Intent intent = new Intent(PURGE_BROADCAST_ACTION);
            // Carries the account whose database purge triggered this job.
            intent.putExtra("PurgeService.AccountId", accountId);

            // The explicit component in this app's package makes only that receiver class get the
            // broadcast.
            intent.setComponent(new ComponentName(getContext().getPackageName(), PURGE_RECIVER_CLASS_NAME));
            getContext().sendBroadcast(intent);
        }, TimeUnit.SECONDS.toMillis(20));
    }

    /**
     * Builds a new AccountId from the whole URI on each call; applyBatch compares the results with
     * equals.
     */
    private AccountId getUsernameFromUri(final Uri uri) {
        return new AccountId(uri);
    }

    /**
     * Raw SELECT rooted at resource_share, so only shares appear, each with its resource's info,
     * meta and container rows; the callers append their own WHERE and ORDER BY.
     */
    private String buildAllSharesSelection (){
        return "SELECT * FROM resource_share LEFT JOIN " +
                "resource_info ON resource_info.resourceURI=resource_share.resource_id LEFT JOIN " +
                "resource_meta ON resource_info.resourceURI=resource_meta.resource_id LEFT JOIN " +
                "resource_container ON resource_info.resourceURI=resource_container.child_id";
    }
}
