/*
 * Reads media facts through the Android content resolver and file system: the date taken of an
 * image or video row, the Downloads path of the sync folder, and a file's size with fallbacks. The
 * size lookups return null when no source answers.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.onlinestorage.module.R;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class MediaStoreHelper {

    private final Context context;

    public MediaStoreHelper(Context context) {
        this.context = context;
    }

    /**
     * mimeType 1 queries images and 0 queries videos, matching the row by _id, and any other value
     * skips the query. The current time is returned when the type is unknown, no row exists, or
     * the stored date taken is zero or negative, so the result is never null.
     */
    public Long getDateTakenFromDb(int mimeType, long objectId) {
        long result;
        Uri contentUri = null;
        if (mimeType == 1) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType == 0) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        if (contentUri != null) {
            ContentResolver contentResolver = context.getContentResolver();
            String projectedColumn = MediaStoreColumns.DATE_TAKEN;
            try (Cursor cursor = contentResolver.query(contentUri, new String[]{projectedColumn}, "_id = ?",
                    new String[]{
                            String.valueOf(objectId)
                    }, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = new BetterCursor(cursor).getLong(projectedColumn);
                    // without a valid date taken the current time is used
                    if (result > 0) {
                        return result;
                    }
                }
            }
        }
        return System.currentTimeMillis();
    }


    /**
     * From Android Q on, this is a path relative to storage that starts with the Downloads
     * directory name; before Q, it is an absolute path under public external storage. Both forms
     * end with a separator.
     */
    public String getCloudDownloadDirectoryPath() {
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = Environment.DIRECTORY_DOWNLOADS + File.separatorChar + context.getString(
                    R.string.cloud_sync_folder_name) + File.separatorChar;
        } else {
            path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getPath() + File.separatorChar + context.getString(
                    R.string.cloud_sync_folder_name) + File.separatorChar;
        }
        return path;
    }

    /**
     * Content URIs try the provider's SIZE column first and open a file descriptor only if that
     * gives nothing. File URIs use the file length, and any other or missing scheme returns null.
     */
    public Long getFileSizeByUri(Uri uri) {
        Long fileSize = null;
        if (uri.getScheme() != null) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                fileSize = getSizeFromContentProviderSizeColumn(uri);
                if (fileSize == null) {
                    fileSize = getSizeFromContentProvidersDescriptor(uri);
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                fileSize = getSizeFromJavaFile(uri);
            }
        }
        return fileSize;
    }

    private Long getSizeFromContentProviderSizeColumn(Uri uri) {
        Long size = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null,
                null)) {

            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                // getColumnIndex returns -1 when the provider does not expose SIZE, which leaves
                // size null so the descriptor fallback runs.
                if (columnIndex > -1) {
                    size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                }
            }
        }
        return size;
    }

    private Long getSizeFromContentProvidersDescriptor(Uri uri) {
        Long size = null;
        try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            if (descriptor != null) {
                // getLength reports AssetFileDescriptor.UNKNOWN_LENGTH, which is -1, when the
                // provider cannot tell, and that value is returned as is rather than null.
                size = descriptor.getLength();
            }
        } catch (IOException e) {
            Timber.w(e, "File for which size is looked up is not found");
        }
        return size;
    }

    private Long getSizeFromJavaFile(Uri uri) {
        Long size = null;
        File file = new File(uri.getPath());
        // A missing file gives null rather than the 0 that File.length would report.
        if (file.exists()) {
            size = file.length();
        }
        return size;
    }
}
