package com.meltarix.portal.android.onlinestorage.transfer.database.tables;

import android.database.sqlite.SQLiteDatabase;

/**
 * The download queue. Rows are written and read through DownloadQueueRow, whose column
 * annotations name the columns below.
 */
public final class DownloadTable {

    public static final String TABLENAME = "download_queue";

    private static final int INTRODUCED_EXTERNAL_SHARES = 4;

    /**
     * A fresh table already holds the share columns; addExternalShares only adds them to older
     * databases.
     */
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLENAME + " (" +
                Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                Columns.ACCOUNT + " STRING NOT NULL," +
                Columns.PARENT_KEY + " TEXT," +
                Columns.STATUS + " INTEGER NOT NULL," +
                Columns.FAILURE_TYPE + " TEXT," +
                Columns.FAILURE_COUNTER + " INTEGER NOT NULL DEFAULT 0," +
                Columns.NAME + " TEXT NOT NULL," +
                Columns.SIZE + " BIGINTEGER NOT NULL," +
                Columns.RESOURCE_TYPE + " INTEGER NOT NULL," +
                Columns.RESOURCE_ID + " TEXT NOT NULL," +
                Columns.DOWNLOAD_URL + " TEXT," +
                Columns.ETAG + " TEXT," +
                Columns.SHARE_HASH + " TEXT," +
                Columns.SHARE_PIN + " TEXT," +
                Columns.SHARE_OWNER_ID + " TEXT" +
                ");");
    }

    public void addExternalShares(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < INTRODUCED_EXTERNAL_SHARES && newVersion >= INTRODUCED_EXTERNAL_SHARES) {
            db.execSQL("ALTER TABLE " + TABLENAME + " ADD " + Columns.SHARE_HASH + " TEXT");
            db.execSQL("ALTER TABLE " + TABLENAME + " ADD " + Columns.SHARE_PIN + " TEXT");
            db.execSQL("ALTER TABLE " + TABLENAME + " ADD " + Columns.SHARE_OWNER_ID + " TEXT");
        }
    }

    public static class Columns {
        public static final String ID = "_id";
        public static final String ACCOUNT = "account";
        public static final String PARENT_KEY = "parentKey";
        public static final String STATUS = "status";
        public static final String FAILURE_TYPE = "failureType";
        public static final String FAILURE_COUNTER = "failureCounter";
        public static final String NAME = "name";
        public static final String SIZE = "size";
        public static final String RESOURCE_TYPE = "resourceType";
        public static final String RESOURCE_ID = "resourceKey";
        public static final String DOWNLOAD_URL = "downloadUrl";
        public static final String ETAG = "eTag";
        public static final String SHARE_HASH = "shareHash";
        public static final String SHARE_PIN = "sharePin";
        public static final String SHARE_OWNER_ID = "shareOwnerId";
    }
}
