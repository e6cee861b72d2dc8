/*
 * Defines the upload queue table. createTable holds every current column for fresh installs. Two
 * migrations add the columns introduced in versions 2 and 4 to older databases. The Columns class
 * supplies the stored column names that queries use.
 */
package com.meltarix.portal.android.onlinestorage.transfer.database.tables;

import android.database.sqlite.SQLiteDatabase;

public final class UploadTable {

    public static final String TABLENAME = "upload_queue";

    /**
     * Each constant marks the schema version in which its columns first appear. A migration runs
     * only when the upgrade crosses that version.
     */
    private static final int INTRODUCED_DATE_TAKEN_VERSION = 2;
    private static final int INTRODUCED_EXTERNAL_SHARES = 4;

    public void createTable(SQLiteDatabase db) {
        // A fresh table already has date_taken and the share columns. This is why the migrations
        // only ever apply to existing databases.
        db.execSQL("CREATE TABLE " + TABLENAME + " (" +
                Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                Columns.ACCOUNT + " STRING NOT NULL," +
                Columns.STATUS + " INTEGER NOT NULL," +
                Columns.FAILURE_TYPE + " TEXT," +
                Columns.FAILURE_COUNTER + " INTEGER NOT NULL," +
                Columns.NAME + " TEXT NOT NULL," +
                Columns.SIZE + " BIGINTEGER NOT NULL," +
                Columns.DATA_URI + " TEXT NOT NULL," +
                Columns.PARENT_KEY + " TEXT NOT NULL," +
                Columns.CONFLICT_RESOLUTION + " INTEGER," +
                Columns.CACHE_DATA_URI + " TEXT," +
                Columns.RESOURCE_ID + " TEXT," +
                Columns.UPLOAD_URL + " TEXT," +
                Columns.CHECKSUM + " TEXT," +
                Columns.IS_NEW_FILE + " INTEGER NOT NULL," +
                Columns.MEDIA_ID + " INTEGER NOT NULL," +
                Columns.DATE_TAKEN + " INTEGER," +
                Columns.FILE_TYPE + " INTEGER NOT NULL," +
                Columns.SHARE_OWNER_ID + " TEXT," +
                Columns.SHARE_HASH + " TEXT," +
                Columns.SHARE_PIN + " TEXT" +
                ");");
    }

    public void addDateTakenColumn(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Example: an upgrade from 1 to 4 adds date_taken because 1 < 2 ≤ 4. An upgrade from 2 to
        // 4 skips this step, because the column was created at version 2 or added earlier.
        if (oldVersion < INTRODUCED_DATE_TAKEN_VERSION && newVersion >= INTRODUCED_DATE_TAKEN_VERSION) {
            db.execSQL("ALTER TABLE " + TABLENAME + " ADD COLUMN " + Columns.DATE_TAKEN + " INTEGER ");
        }
    }

    public void addExternalShares(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Example: an upgrade from 3 to 4 adds all three share columns, while an upgrade from 4 to
        // 5 would add none. On upgraded databases they are appended in the order hash, pin, owner,
        // but createTable puts owner first. Column positions therefore differ between fresh and
        // upgraded databases, so values must be read by name.
        if (oldVersion < INTRODUCED_EXTERNAL_SHARES && newVersion >= INTRODUCED_EXTERNAL_SHARES) {
            db.execSQL("ALTER TABLE " + TABLENAME + " ADD " + Columns.SHARE_HASH + " TEXT");
            db.execSQL("ALTER TABLE " + TABLENAME + " ADD " + Columns.SHARE_PIN + " TEXT");
            db.execSQL("ALTER TABLE " + TABLENAME + " ADD " + Columns.SHARE_OWNER_ID + " TEXT");
        }
    }

    public static class Columns {

        public static final String ID = "_id";
        public static final String ACCOUNT = "account";
        public static final String STATUS = "status";
        public static final String NAME = "name";
        public static final String FAILURE_TYPE = "failureType";
        public static final String FAILURE_COUNTER = "failureCounter";
        public static final String SIZE = "size";
        public static final String DATA_URI = "dataUri";
        public static final String PARENT_KEY = "parentKey";
        public static final String CONFLICT_RESOLUTION = "conflictResolution";
        public static final String CACHE_DATA_URI = "cacheDataUri";
        /**
         * The stored column is named "resourceKey", not "resource_id". Queries must use this
         * constant rather than a name built from the constant's identifier.
         */
        public static final String RESOURCE_ID = "resourceKey";
        public static final String UPLOAD_URL = "uploadUrl";
        public static final String CHECKSUM = "checksum";
        public static final String MEDIA_ID = "media_id";
        public static final String DATE_TAKEN = "date_taken";
        public static final String FILE_TYPE = "file_type";
        public static final String IS_NEW_FILE = "is_new_file";
        public static final String SHARE_HASH = "shareHash";
        public static final String SHARE_PIN = "sharePin";
        public static final String SHARE_OWNER_ID = "shareOwnerId";

        private Columns() {
        }
    }
}
