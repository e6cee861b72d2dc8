/*
 * Scans the device media store for photos and videos added to each enabled backup folder since the
 * last scan, and hands them to the bulk upload enqueuer under the autobackup account.
 * startMediaBackup drives the run. It checks that backup is active and that read permission is
 * granted, then queries each folder twice (images, then videos). Every row is appended as a
 * Source.Automatic to one shared list, and the folder's last-seen id for that media type is
 * advanced. The updated folders are saved before the upload is enqueued, so the next run only asks
 * for ids above those stored values.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import androidx.annotation.VisibleForTesting;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.Source;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadEnqueuer;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MediaUploader {

    /**
     * Used both as the breadcrumb resource name and as the resource argument passed to the upload
     * enqueuer.
     */
    private static final String AUTOBACKUP_RESOURCE_PLACEHOLDER = "autobackup";

    @Inject
    SyncDatabaseHelper syncDatabaseHelper;

    @Inject
    CancellableExecutor transferServiceExecutor;

    @Inject
    AutoUploadManager autoUploadManager;

    @Inject
    AndroidPermissions androidPermissions;

    @Inject
    OnlineStorageAccountManager accountManager;

    @Inject
    BackupTrackingHelper backupTrackingHelper;

    @Inject
    Tracker tracker;

    @Inject
    TrackerStore trackerStore;

    @Inject
    AutoUploadTrackingHelper autoUploadTrackingHelper;

    @Inject
    SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus;

    public MediaUploader() {
        // Fills every @Inject field from the application component; none of them may be used
        // before this call returns.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public void startMediaBackup(Context context) {
        // The breadcrumb is recorded before the active check, so it is added even on runs that do
        // nothing else.
        GenericBreadcrumb crumb = new GenericBreadcrumb("MediaUploader createBackupMedia", AUTOBACKUP_RESOURCE_PLACEHOLDER);
        CrashInfo.addBreadcrumb(crumb);

        // Both an autobackup account and enabled auto upload are required; otherwise nothing is
        // scanned, paused or saved.
        if (!isMediaBackupActive()) {
            return;
        }

        List<Source> selectedMediaFiles = new ArrayList<>();

        if (isReadPermissionGranted()) {
            List<BackupFolder> backupFolders = syncDatabaseHelper.queryEnabledFolders();

            // Photos and videos of all folders go into the same list, with each folder's photos
            // added before its videos.
            for (BackupFolder backupFolder : backupFolders) {
                findPhotosToBackup(context, selectedMediaFiles, backupFolder);
                findVideosToBackup(context, selectedMediaFiles, backupFolder);
            }
            // Receives the full list, which may be empty, before any upload is started.
            backupTrackingHelper.maybeTrackInitialAutoBackup(selectedMediaFiles);

            // Persists the last-seen ids raised by the find methods. This also runs when no new
            // media was found, in which case the ids are unchanged.
            syncDatabaseHelper.updateFolders(backupFolders);

            if (!selectedMediaFiles.isEmpty()) {
                Timber.v("Uploading photos %s", selectedMediaFiles);
                startUploadService(context, selectedMediaFiles);
            }
        } else {
            // Without read permission, auto upload is paused and the folder ids are left as they
            // were. The permission state, read again from androidPermissions, is posted to the
            // event bus.
            autoUploadManager.pauseAutoUpload();

            singleEventStoragePermissionRevokedEventBus.post(androidPermissions.isReadPermissionGranted());

            autoUploadTrackingHelper.tryToSendMissingAutoUploadPermissionPixel();
        }
    }

    @VisibleForTesting
    private void findPhotosToBackup(Context context, List<Source> selectedMediaFiles, BackupFolder backupFolder) {
        Cursor photosToBackupCursor = null;
        try {
            photosToBackupCursor = findMediaToBackup(
                    context,
                    backupFolder,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    backupFolder.getLastPhotoId());
            // Photos are tagged with filetype 1 here; videos use 0 below.
            long lastPhotoId = addMediaToUpload(
                    photosToBackupCursor,
                    selectedMediaFiles,
                    1,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            // addMediaToUpload returns -1 for a null or empty cursor, so max keeps the stored id.
            // For example, a stored id of 40 with rows 41 and 45 gives 45, while no rows give
            // max(-1, 40) = 40.
            backupFolder.setLastPhotoId(Math.max(lastPhotoId, backupFolder.getLastPhotoId()));
        } finally {
            Io.closeQuietly(photosToBackupCursor);
        }
    }

    @VisibleForTesting
    private void findVideosToBackup(Context context, List<Source> selectedMediaFiles, BackupFolder backupFolder) {
        Cursor videosToBackupCursor = null;
        try {
            videosToBackupCursor = findMediaToBackup(
                    context,
                    backupFolder,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    backupFolder.getLastVideoId());
            long lastVideoId = addMediaToUpload(
                    videosToBackupCursor,
                    selectedMediaFiles,
                    0,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

            backupFolder.setLastVideoId(Math.max(lastVideoId, backupFolder.getLastVideoId()));
        } finally {
            Io.closeQuietly(videosToBackupCursor);
        }
    }

    private Cursor findMediaToBackup(Context context, BackupFolder backupFolder, Uri contentUri, long lastSeenMediaId) {
        Cursor cursor;
        // Subfolder mode matches rows by path prefix; otherwise only rows with the folder's exact
        // bucket id are matched.
        if (backupFolder.includeSubfolders()) {
            Timber.d("Retrieving media including the subfolders of %s", backupFolder.getPath());
            cursor = retrieveCursorOfMediaInBucketIncludingSubfolders(context, contentUri, backupFolder.getPath(), lastSeenMediaId);
        } else {
            Timber.d("Retrieving media using bucket id %s", backupFolder.getPath());
            cursor = retrieveCursorOfMediaInBucket(context, contentUri, backupFolder.getBucketId(), lastSeenMediaId);
        }
        return cursor;
    }

    @VisibleForTesting
    void startUploadService(Context context, List<Source> selectedMediaFiles) {
        // The account is read again here rather than reused from isMediaBackupActive; if it is
        // null, nothing is enqueued.
        OnlineStorageAccount account = accountManager.getAutobackupAccount();
        if (account != null) {
            BulkUploadEnqueuer.Companion.startAsyncUpload(
                    transferServiceExecutor,
                    context,
                    AUTOBACKUP_RESOURCE_PLACEHOLDER,
                    selectedMediaFiles,
                    true,
                    account.getAccountId());
        }
    }

    @VisibleForTesting
    protected long addMediaToUpload(
            Cursor cursor,
            List<Source> selectedMediaFiles,
            int filetype,
            Uri mediaStoreUri) {

        // -1 is the result for a null or empty cursor. Callers merge it with the stored id through
        // max, so it cannot lower a stored id of -1 or more.
        long lastSeenId = -1L;
        if (cursor != null) {

            BetterCursor betterCursor = new BetterCursor(cursor);

            while (cursor.moveToNext()) {

                // Columns are read by name, so each one must be present in the projection from
                // getMediaProjection.
                long mediaId = betterCursor.getLong(BaseColumns._ID);
                long date = getDate(betterCursor);
                Uri fileUri = constructMediaFileUri(mediaStoreUri, mediaId);

                Source mediaFile = new Source.Automatic(
                        fileUri,
                        mediaId,
                        date,
                        filetype);
                selectedMediaFiles.add(mediaFile);

                // Tracks the highest id seen. Because rows arrive sorted by ascending _ID, this
                // ends as the last row's id.
                lastSeenId = Math.max(mediaId, lastSeenId);
            }
        }
        return lastSeenId;
    }

    private Uri constructMediaFileUri(Uri mediaStoreUri, long mediaId) {
        // For example, the images collection URI with id 42 becomes that same URI with /42
        // appended.
        Uri uri = ContentUris.withAppendedId(mediaStoreUri, mediaId);
        // From Android Q on, setRequireOriginal asks the provider to return the original,
        // unredacted bytes when this URI is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.setRequireOriginal(uri);
        }
        return uri;
    }

    private long getDate(BetterCursor betterCursor) {
        // Fallback order is DATE_TAKEN if positive, else DATE_ADDED passed through
        // handleSpecialMimeTypes, else the current time in milliseconds. The returned value is
        // therefore always positive.
        long date = betterCursor.getLong(MediaStoreColumns.DATE_TAKEN);
        if (date <= 0) {
            date = handleSpecialMimeTypes(betterCursor.getLong(MediaStore.Files.FileColumns.DATE_ADDED), betterCursor.getString(MediaStore.Files.FileColumns.MIME_TYPE));
        }
        if (date <= 0) {
            date = System.currentTimeMillis();
        }
        return date;
    }

    private long handleSpecialMimeTypes(final long dateAdded, final String mimeType) {
        // Only DNG images have their DATE_ADDED seconds converted to milliseconds. For example,
        // 1_600_000_000 becomes 1_600_000_000_000, which is below the bound and is returned.
        if (mimeType != null && mimeType.equals("image/x-adobe-dng")) {
            final long timeStamp = 1_000 * dateAdded; // from seconds to milliseconds
            // around the start of the year 3000 in milliseconds
            final long maxUnixTime3000 = 32_503_676_401_000L;
            if (timeStamp < maxUnixTime3000) {
                // only return, if before the year 3000
                return timeStamp;
            }
        }
        // Other MIME types, a null type, and DNG values at or above the bound all return dateAdded
        // unchanged.
        return dateAdded;
    }

    protected boolean isReadPermissionGranted() {
        return androidPermissions.isReadPermissionGranted();
    }

    public boolean isMediaBackupActive() {
        return accountManager.getAutobackupAccount() != null && autoUploadManager.isAutoUploadEnabled();
    }

    @VisibleForTesting
    Cursor retrieveCursorOfMediaInBucket(Context context, Uri storeUri, Long bucketId, long idOfLastSeenMedia) {
        List<String> selectionArgs = new ArrayList<>();
        // The argument order must follow the two placeholders: the last-seen id first, then the
        // bucket id.
        selectionArgs.add(String.valueOf(idOfLastSeenMedia));
        selectionArgs.add(String.valueOf(bucketId));
        return getMediaInBucket(context, storeUri, "_id > ? AND bucket_id = ?", selectionArgs);
    }

    @VisibleForTesting
    Cursor retrieveCursorOfMediaInBucketIncludingSubfolders(Context context, Uri storeUri, String bucketPath, long idOfLastSeenMedia) {
        List<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(String.valueOf(idOfLastSeenMedia));
        // Appending % makes LIKE match any value that starts with bucketPath; for example, "DCIM/"
        // becomes "DCIM/%" and matches "DCIM/Camera/".
        selectionArgs.add(bucketPath + "%");
        return getMediaInBucket(context, storeUri, "_id > ? AND " + MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH + " LIKE ?", selectionArgs);
    }

    private Cursor getMediaInBucket(Context context, Uri storeUri, String where, List<String> selection) {
        // Both where clauses have exactly two placeholders, matching the two-element array. Rows
        // are sorted by ascending _ID, which the last-seen id tracking relies on.
        // ContentResolver.query may return null, which addMediaToUpload treats as no rows.
        return context.getContentResolver().query(
                storeUri, getMediaProjection(), where, selection.toArray(new String[2]), MediaStore.MediaColumns._ID + " ASC");
    }

    /**
     * Every column read in addMediaToUpload and getDate must be listed here, or the name lookup on
     * the cursor fails.
     */
    private String[] getMediaProjection() {
        return new String[]{
                MediaStore.MediaColumns._ID,
                MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH,
                MediaStoreColumns.DATE_TAKEN,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MIME_TYPE
        };
    }
}
