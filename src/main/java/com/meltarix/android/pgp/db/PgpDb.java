/*
 * Creates and migrates the SQLite schema for keyrings, their user IDs and subkeys, a per-account
 * key changelog, per-email ETags and a per-account changelog-modified flag, plus key_ring_view,
 * which flattens them. Foreign keys are switched on at each writable open, so deleting a key_ring
 * row cascades to its user and keys rows. Upgrades add missing tables by version step, while a
 * failed upgrade or any downgrade drops everything and rebuilds an empty schema.
 */
package com.meltarix.android.pgp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import timber.log.Timber;

public class PgpDb extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version as oldVersion.
     */
    private static final int DATABASE_VERSION = 7;
    private static final String DATABASE_NAME = "PgpDB.db";

    private static final String MASTER_KEY_TABLE = "master_key";

    private static final String DATABASE_USER_CREATE =
            "CREATE TABLE user (_id integer primary key autoincrement,user_ring_id integer not null,raw_user_id text not null, user_name text, user_email text,  unique (raw_user_id, user_ring_id) ON CONFLICT REPLACE,  foreign key (user_ring_id) references key_ring(_id) ON DELETE CASCADE )";

    /**
     * A second insert for the same account and master key is silently ignored, so the existing
     * ring row and its _id stay unchanged.
     */
    private static final String DATABASE_RING_CREATE =
            "CREATE TABLE key_ring (_id integer primary key autoincrement,account_id integer not null, master_key_id integer not null, pwd text, unique (account_id, master_key_id) ON CONFLICT IGNORE)";

    /**
     * Re-inserting a key with the same key id, ring and type replaces the old row, which then gets
     * a new _id.
     */
    private static final String DATABASE_KEY_CREATE =
            "CREATE TABLE keys (_id integer primary key autoincrement,key_id integer not null,type text,fingerprint text,algorithm text,key_ring_id integer,revoked boolean,is_encrypt boolean,is_signing boolean,created_at integer,expires_at integer,key_uri text not null, unique (key_id, key_ring_id, type) ON CONFLICT REPLACE,  foreign key (key_ring_id) references key_ring(_id) ON DELETE CASCADE )";

    private static final String DATABASE_CHANGELOG_CREATE =
            "CREATE TABLE changelog (_id integer primary key autoincrement, account_id text not null, fingerprint text not null, operation integer not null, executed boolean not null, timestamp integer not null, keyring_uri text )";

    private static final String DATABASE_KEY_ETAGS_TABLE_CREATE =
            "CREATE TABLE key_etags (_id integer primary key autoincrement,account_id integer not null,email text, etag text,  unique (account_id, email) ON CONFLICT REPLACE)";

    /**
     * One row per account; a new insert replaces the previous flag.
     */
    private static final String DATABASE_CHANGELOG_MODIFIED_CREATE =
            "CREATE TABLE changelog_modified (_id integer primary key autoincrement, account_id integer not null, modified boolean not null,  unique (account_id) ON CONFLICT REPLACE )";

    private static final String ADD_EMAIL_INDEX =
            "CREATE INDEX IF NOT EXISTS email_index ON user (user_email)";

    private static final String ADD_KEY_ID_INDEX =
            "CREATE INDEX IF NOT EXISTS keyid_index ON keys (key_id)";

    private static final String ADD_KEY_ETAGS_EMAIL_INDEX =
            "CREATE INDEX IF NOT EXISTS key_etags_email_index ON key_etags (email)";

    /**
     * revoked is set when either the key or its ring's public master key is revoked. Expiry takes
     * the master key's expires_at when it is positive and the key either never expires (0) or
     * expires later: master 1000 with key 0 or 1500 gives 1000, master 1000 with key 500 gives
     * 500, and master 0 keeps the key's own value.
     */
    private static final String VIEW_KEY_RING_VIEW_CREATE =
            "CREATE VIEW key_ring_view AS SELECT keys._id, keys.key_ring_id, account_id, master_key_id, raw_user_id, pwd, user_name, user_email, keys.key_id, keys.type, keys.fingerprint, keys.algorithm,  CAST( MAX ( keys.revoked, master_key.revoked) AS INTEGER) AS revoked, keys.created_at,  CAST( CASE WHEN master_key.expires_at > 0 AND (keys.expires_at = 0 OR master_key.expires_at <  keys.expires_at ) THEN master_key.expires_at ELSE keys.expires_at END AS INTEGER) AS expires_at, keys.is_encrypt, keys.is_signing, keys.key_uri, master_key_id = keys.key_id AS is_master FROM key_ring LEFT JOIN user ON key_ring._id = user_ring_id LEFT JOIN keys ON key_ring._id = keys.key_ring_id LEFT JOIN keys AS master_key ON key_ring.master_key_id = master_key.key_id AND master_key.key_ring_id = key_ring._id AND master_key.type = 'public'";

    public PgpDb(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);

        if (!db.isReadOnly()) {
            final String keysOn = "PRAGMA foreign_keys=ON;";
            db.execSQL(keysOn);
        }
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // key_ring is created before user and keys, which reference it, and the view comes after
        // every table it selects from.
        db.execSQL(DATABASE_RING_CREATE);
        db.execSQL(DATABASE_USER_CREATE);
        db.execSQL(DATABASE_KEY_CREATE);
        db.execSQL(DATABASE_CHANGELOG_CREATE);
        db.execSQL(VIEW_KEY_RING_VIEW_CREATE);
        db.execSQL(ADD_EMAIL_INDEX);
        db.execSQL(ADD_KEY_ID_INDEX);
        db.execSQL(DATABASE_KEY_ETAGS_TABLE_CREATE);
        db.execSQL(ADD_KEY_ETAGS_EMAIL_INDEX);
        db.execSQL(DATABASE_CHANGELOG_MODIFIED_CREATE);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Timber.d("Upgrading from version " + oldVersion + " to " + newVersion + ", which will not destroy all old data");

        try {
            // Steps are cumulative: from version 5 both blocks run, from 6 only changelog_modified
            // is added, and from 7 neither runs.
            if (oldVersion < 6) {
                db.execSQL(DATABASE_KEY_ETAGS_TABLE_CREATE);
                db.execSQL(ADD_KEY_ETAGS_EMAIL_INDEX);
            }

            if (oldVersion < 7) {
                db.execSQL(DATABASE_CHANGELOG_MODIFIED_CREATE);
            }
        } catch (Exception e) {
            // Any failing step falls back to dropping every table, which loses the stored keys,
            // changelog and ETags.
            Timber.e(e, "failed to upgrade DB, fallback to a clean DB");
            recreateDB(db);
        }
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // A database from a newer schema is not migrated back; it is wiped and rebuilt.
        recreateDB(db);
    }

    private void recreateDB(final SQLiteDatabase db) {
        // The view is dropped first, and user and keys go before the key_ring table they
        // reference, so the child tables are gone before their parent.
        db.execSQL("DROP VIEW IF EXISTS key_ring_view");
        db.execSQL("DROP TABLE IF EXISTS user");
        db.execSQL("DROP TABLE IF EXISTS keys");
        db.execSQL("DROP TABLE IF EXISTS key_ring");
        db.execSQL("DROP TABLE IF EXISTS changelog");
        db.execSQL("DROP TABLE IF EXISTS changelog_modified");
        db.execSQL("DROP TABLE IF EXISTS key_etags");
        onCreate(db);
    }
}
