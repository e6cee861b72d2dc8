/*
 * Defines the backup folders table and its migrations. createTable always holds the full current
 * column set. upgradeTable either rebuilds the table or adds the single column introduced in
 * version 3, depending on the old version.
 */
package com.meltarix.portal.android.onlinestorage.transfer.database.tables;

import android.database.sqlite.SQLiteDatabase;

public class BackupFoldersTable {
    public static final String TABLE_NAME = "Folders";

    /**
     * This is the schema version in which include_subfolders first exists. Databases older than it
     * need the ALTER below.
     */
    private static final int INTRODUCED_INCLUDE_SUBFOLDERS_FLAG_VERSION = 3;

    public void createTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE " + TABLE_NAME + " (" +
                Columns.ID + " BIGINTEGER" + " UNIQUE," +
                Columns.NAME + " TEXT NOT NULL," +
                Columns.PATH + " TEXT," +
                Columns.LAST_PHOTO_ID + " BIGINTEGER NOT NULL," +
                Columns.LAST_VIDEO_ID + " BIGINTEGER NOT NULL," +
                Columns.IS_ENABLED + " BOOLEAN," +
                Columns.INCLUDE_SUBFOLDERS + " BOOLEAN" +
                ");";
        db.execSQL(sql);
    }

    public void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version 1 database, or older, is dropped and rebuilt, which discards its rows. The
        // rebuilt table already has include_subfolders, so the ALTER branch is correctly skipped.
        if (oldVersion <= 1) {
            reCreateTable(db);
        } else if (oldVersion < INTRODUCED_INCLUDE_SUBFOLDERS_FLAG_VERSION && newVersion >= INTRODUCED_INCLUDE_SUBFOLDERS_FLAG_VERSION) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + Columns.INCLUDE_SUBFOLDERS + " BOOLEAN");
        }
    }

    private void reCreateTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        createTable(db);
    }

    public static class Columns {
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String PATH = "path";
        public static final String LAST_PHOTO_ID = "last_photo_id";
        public static final String LAST_VIDEO_ID = "last_video_id";
        public static final String IS_ENABLED = "is_enabled";
        public static final String INCLUDE_SUBFOLDERS = "include_subfolders";

        private Columns() {
        }
    }
}
