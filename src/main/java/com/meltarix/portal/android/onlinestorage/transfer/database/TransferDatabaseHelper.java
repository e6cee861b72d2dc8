/*
 * Opens the transfer SQLite database and owns its schema. On a fresh install, onCreate builds
 * three tables. onUpgrade calls every migration step unconditionally, and each step checks the old
 * and new versions itself.
 */
package com.meltarix.portal.android.onlinestorage.transfer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.DownloadTable;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.UploadTable;

public class TransferDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing databases. Each new
     * migration must compare against the version that introduced it.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DB_NAME = "transfer.db";

    private final Context context;

    private final BackupFoldersTable backupFoldersTable;

    private final UploadTable uploadTable;

    private final DownloadTable downloadTable;

    public TransferDatabaseHelper(Context applicationContext) {
        super(applicationContext, DB_NAME, null, DATABASE_VERSION);
        this.context = applicationContext;

        backupFoldersTable = new BackupFoldersTable();
        uploadTable = new UploadTable();
        downloadTable = new DownloadTable();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        backupFoldersTable.createTable(db);
        uploadTable.createTable(db);
        downloadTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Example: going from 2 to 4 skips the date-taken step because 2 is not below 2. The
        // folders step adds include_subfolders because 2 < 3 ≤ 4, and the upload share columns are
        // added because 2 < 4.
        uploadTable.addDateTakenColumn(db, oldVersion, newVersion);
        backupFoldersTable.upgradeTable(db, oldVersion, newVersion);

        downloadTable.addExternalShares(db, oldVersion, newVersion);
        uploadTable.addExternalShares(db, oldVersion, newVersion);
    }

    public void deleteDatabaseFile() {
        // The helper is closed first so that no open connection remains on the file that is being
        // deleted.
        close();
        context.deleteDatabase(DB_NAME);
    }
}
