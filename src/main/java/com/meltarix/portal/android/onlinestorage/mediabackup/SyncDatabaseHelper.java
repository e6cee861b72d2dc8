package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable.Columns;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reads and writes the media folders (MediaStore buckets) the auto backup knows, with their
 * backup switches and the newest photo and video ids already handled, in the transfer database.
 */
public class SyncDatabaseHelper {

    private static final String WHERE_ID = Columns.ID + " = ?";

    private final TransferDatabaseHelper databaseHelper;

    public SyncDatabaseHelper(TransferDatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public List<BackupFolder> queryAllFolders() {
        return queryFolders(null, null);
    }

    public List<BackupFolder> queryEnabledFolders() {
        return queryFolders(Columns.IS_ENABLED + " = ?", new String[]{"1"});
    }

    public List<BackupFolder> querySubfolderIncludedFolders() {
        return queryFolders(Columns.INCLUDE_SUBFOLDERS + " = ?", new String[]{"1"});
    }

    public int countAllBackupFolders() {
        return count(null, null);
    }

    public int countEnabledBackupFolders() {
        return count(Columns.IS_ENABLED + " = ?", new String[]{"1"});
    }

    public void insertFolder(BackupFolder folder) {
        databaseHelper.getWritableDatabase().insertWithOnConflict(
                BackupFoldersTable.TABLE_NAME, null, folder.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertFolders(Collection<BackupFolder> folders) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (BackupFolder folder : folders) {
                db.insertWithOnConflict(BackupFoldersTable.TABLE_NAME, null, folder.toContentValues(),
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores the given folders' current values (switches and handled ids) under their ids.
     */
    public void updateFolders(Collection<BackupFolder> folders) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (BackupFolder folder : folders) {
                db.update(BackupFoldersTable.TABLE_NAME, folder.toContentValues(), WHERE_ID,
                        new String[]{String.valueOf(folder.getBucketId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteFolders(Collection<BackupFolder> folders) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (BackupFolder folder : folders) {
                db.delete(BackupFoldersTable.TABLE_NAME, WHERE_ID, new String[]{String.valueOf(folder.getBucketId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAllFolders() {
        databaseHelper.getWritableDatabase().delete(BackupFoldersTable.TABLE_NAME, null, null);
    }

    /**
     * Forgets everything the auto backup stored about folders (when the backup account goes away).
     */
    public void emptyDatabase() {
        deleteAllFolders();
    }

    /**
     * Marks every folder as not backed up yet, so the next run looks at all of its media again.
     */
    public void resetAllMediaIds() {
        ContentValues values = new ContentValues();
        values.put(Columns.LAST_PHOTO_ID, 0L);
        values.put(Columns.LAST_VIDEO_ID, 0L);
        databaseHelper.getWritableDatabase().update(BackupFoldersTable.TABLE_NAME, values, null, null);
    }

    private List<BackupFolder> queryFolders(String selection, String[] selectionArgs) {
        List<BackupFolder> folders = new ArrayList<>();
        try (Cursor cursor = databaseHelper.getReadableDatabase().query(
                BackupFoldersTable.TABLE_NAME, null, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                folders.add(new BackupFolder(cursor));
            }
        }
        return folders;
    }

    private int count(String selection, String[] selectionArgs) {
        try (Cursor cursor = databaseHelper.getReadableDatabase().query(
                BackupFoldersTable.TABLE_NAME, new String[]{"COUNT(*)"}, selection, selectionArgs, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
