package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;

import java.io.IOException;

import timber.log.Timber;

/**
 * What the auto backup advertising needs to know about the device's photos: the newest photo, how
 * many photos were taken since a given one (files the app itself downloaded do not count) and a
 * thumbnail of the newest photo for the notification.
 */
public class AutoBackupAdvertisingMediaStore {

    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final int THUMBNAIL_SIZE = 256;

    private final Context context;
    private final MediaStoreHelper mediaStoreHelper;

    public AutoBackupAdvertisingMediaStore(Context context, MediaStoreHelper mediaStoreHelper) {
        this.context = context;
        this.mediaStoreHelper = mediaStoreHelper;
    }

    /**
     * @return the MediaStore id of the newest photo, or -1 when there is none
     */
    public long getNewestPhotoId() {
        try (Cursor cursor = context.getContentResolver().query(IMAGES_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media._ID + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    /**
     * Counts the photos with a higher id than the given one, leaving out files in the app's own
     * download folder.
     */
    public int countPhotosTakenAfter(long photoId) {
        String selection = MediaStore.Images.Media._ID + " > ? AND " + pathColumn() + " NOT LIKE ?";
        String[] selectionArgs = {String.valueOf(photoId), "%" + mediaStoreHelper.getCloudDownloadDirectoryPath() + "%"};
        try (Cursor cursor = context.getContentResolver().query(IMAGES_URI,
                new String[]{MediaStore.Images.Media._ID}, selection, selectionArgs, null)) {
            return cursor != null ? cursor.getCount() : 0;
        }
    }

    @Nullable
    public Bitmap getThumbnailOfNewestPhoto() {
        long photoId = getNewestPhotoId();
        if (photoId < 0) {
            return null;
        }
        Uri photoUri = ContentUris.withAppendedId(IMAGES_URI, photoId);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return context.getContentResolver().loadThumbnail(photoUri, new Size(THUMBNAIL_SIZE, THUMBNAIL_SIZE), null);
            }
            return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), photoId,
                    MediaStore.Images.Thumbnails.MINI_KIND, null);
        } catch (IOException | RuntimeException e) {
            Timber.w(e, "No thumbnail for photo %d", photoId);
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    private static String pathColumn() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MediaStore.Images.Media.RELATIVE_PATH
                : MediaStore.Images.Media.DATA;
    }
}
