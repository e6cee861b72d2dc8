package com.meltarix.android.pgp.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Content provider over PgpDb. The authority is the app package name plus ".pgpprovider"; each
 * path maps to one table, or to a read-only query over key_ring_view:
 * <ul>
 * <li>keyring, subkeys, users, changelog, changelog_modified, key_etags: the tables</li>
 * <li>keyview: key_ring_view, one row per key and user id</li>
 * <li>keyringinfo: key_ring_view, one row per key ring; its type is "private" when the ring holds
 * a private key</li>
 * <li>keyfiles: the distinct key files with their account</li>
 * </ul>
 */
public class PgpProvider extends ContentProvider {

    private static final String AUTHORITY_SUFFIX = ".pgpprovider";

    private static final String PATH_KEY_RING = "keyring";
    private static final String PATH_SUBKEYS = "subkeys";
    private static final String PATH_USERS = "users";
    private static final String PATH_CHANGELOG = "changelog";
    private static final String PATH_CHANGELOG_MOD = "changelog_modified";
    private static final String PATH_KEY_ETAGS = "key_etags";
    private static final String PATH_KEY_VIEW = "keyview";
    private static final String PATH_KEY_RING_INFO = "keyringinfo";
    private static final String PATH_KEY_FILES = "keyfiles";

    private static final int KEY_RING = 1;
    private static final int SUBKEYS = 2;
    private static final int USERS = 3;
    private static final int CHANGELOG = 4;
    private static final int CHANGELOG_MOD = 5;
    private static final int KEY_ETAGS = 6;
    private static final int KEY_VIEW = 7;
    private static final int KEY_RING_INFO = 8;
    private static final int KEY_FILES = 9;

    private static final String VIEW = "key_ring_view";

    private PgpDb db;
    private UriMatcher uriMatcher;

    public static Uri getPgpKeyRingUri(Context context) {
        return uri(context, PATH_KEY_RING);
    }

    public static Uri getPgpKeySubkeysUri(Context context) {
        return uri(context, PATH_SUBKEYS);
    }

    public static Uri getPgpKeyUsersUri(Context context) {
        return uri(context, PATH_USERS);
    }

    public static Uri getPgpChangelogUri(Context context) {
        return uri(context, PATH_CHANGELOG);
    }

    public static Uri getPgpChangelogModUri(Context context) {
        return uri(context, PATH_CHANGELOG_MOD);
    }

    public static Uri getPgpKeyETagsUri(Context context) {
        return uri(context, PATH_KEY_ETAGS);
    }

    public static Uri getPgpKeyViewUri(Context context) {
        return uri(context, PATH_KEY_VIEW);
    }

    public static Uri getPgpKeyRingInfoUri(Context context) {
        return uri(context, PATH_KEY_RING_INFO);
    }

    public static Uri getPgpKeyFileUri(Context context) {
        return uri(context, PATH_KEY_FILES);
    }

    private static String authority(Context context) {
        return context.getPackageName() + AUTHORITY_SUFFIX;
    }

    private static Uri uri(Context context, String path) {
        return Uri.parse("content://" + authority(context) + "/" + path);
    }

    @Override
    public boolean onCreate() {
        db = new PgpDb(getContext());
        String authority = authority(getContext());
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, PATH_KEY_RING, KEY_RING);
        uriMatcher.addURI(authority, PATH_SUBKEYS, SUBKEYS);
        uriMatcher.addURI(authority, PATH_USERS, USERS);
        uriMatcher.addURI(authority, PATH_CHANGELOG, CHANGELOG);
        uriMatcher.addURI(authority, PATH_CHANGELOG_MOD, CHANGELOG_MOD);
        uriMatcher.addURI(authority, PATH_KEY_ETAGS, KEY_ETAGS);
        uriMatcher.addURI(authority, PATH_KEY_VIEW, KEY_VIEW);
        uriMatcher.addURI(authority, PATH_KEY_RING_INFO, KEY_RING_INFO);
        uriMatcher.addURI(authority, PATH_KEY_FILES, KEY_FILES);
        return true;
    }

    private String table(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case KEY_RING:
                return "key_ring";
            case SUBKEYS:
                return "keys";
            case USERS:
                return "user";
            case CHANGELOG:
                return "changelog";
            case CHANGELOG_MOD:
                return "changelog_modified";
            case KEY_ETAGS:
                return "key_etags";
            default:
                throw new IllegalArgumentException("Unsupported uri for writing: " + uri);
        }
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase database = db.getReadableDatabase();
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case KEY_VIEW:
                cursor = database.query(VIEW, projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case KEY_RING_INFO: {
                // One row per ring; MIN picks "private" over "public".
                String inner = SQLiteQueryBuilder.buildQueryString(false, VIEW,
                        new String[]{"_id", "key_ring_id", "account_id", "master_key_id", "raw_user_id",
                                "user_name", "user_email", "key_id", "MIN(type) AS type", "fingerprint",
                                "algorithm", "revoked", "created_at", "expires_at", "is_encrypt",
                                "is_signing", "key_uri", "is_master"},
                        selection, "key_ring_id", null, null, null);
                String select = "SELECT " + (projection == null ? "*" : TextUtils.join(", ", projection))
                        + " FROM (" + inner + ")" + (sortOrder == null ? "" : " ORDER BY " + sortOrder);
                cursor = database.rawQuery(select, selectionArgs);
                break;
            }
            case KEY_FILES:
                cursor = database.query(true, VIEW, new String[]{"key_uri", "account_id"},
                        selection, selectionArgs, null, null, sortOrder, null);
                break;
            default:
                cursor = database.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
                break;
        }
        if (getContext() != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), getPgpKeyViewUri(getContext()));
        }
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        long id = db.getWritableDatabase().insert(table(uri), null, values);
        if (id < 0) {
            return null;
        }
        notifyChange();
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        int count = db.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        int count = db.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    /**
     * Every query cursor watches the key view uri, so any change reloads the key lists.
     */
    private void notifyChange() {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(getPgpKeyViewUri(getContext()), null);
        }
    }
}
