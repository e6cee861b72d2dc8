/*
 * Keeps a local database of media folders in step with the image and video folders that the
 * device's media store reports. syncBackupFolders runs only when read permission is granted. It
 * gathers the current bucket ids and deletes stored folders whose ids are gone. It then builds
 * folder records for the remaining unseen ids, querying the store once per id. The id set is
 * shared by both steps and emptied of already-stored ids by the removal step, so removal must run
 * before storing. A first sync (empty database) auto-enables camera-like folders; later syncs
 * filter against subfolder-including folders and notify about each new folder.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class BackupFolderHelperTools {

    /**
     * Captures the last path segment that has at least one character other than a slash or
     * question mark; for "/storage/DCIM/Camera/" the capture is "Camera", and a string with no
     * such segment is returned unchanged by replaceFirst.
     */
    public static final String REGEX_SPLIT_USING_LAST_PATH_SEGMENT = ".*/([^/?]+).*";
    private final Context context;
    private final SyncDatabaseHelper syncDatabaseHelper;
    private final BackupNotificationManager backupNotificationManager;
    private final AndroidPermissions androidPermissions;
    private final CameraFolderDetector cameraFolderDetector;
    private final MediaStoreHelper mediaStoreHelper;

    public BackupFolderHelperTools(
            final Context context,
            final SyncDatabaseHelper syncDatabaseHelper,
            final BackupNotificationManager backupNotificationManager,
            final AndroidPermissions androidPermissions,
            final CameraFolderDetector cameraFolderDetector,
            final MediaStoreHelper mediaStoreHelper
    ) {
        this.context = context;
        this.syncDatabaseHelper = syncDatabaseHelper;
        this.backupNotificationManager = backupNotificationManager;
        this.androidPermissions = androidPermissions;
        this.cameraFolderDetector = cameraFolderDetector;
        this.mediaStoreHelper = mediaStoreHelper;
    }

    /**
     * The same id set is passed to both steps, and after removeStaleBackupFolders it holds only
     * ids that have no stored folder yet.
     */
    public void syncBackupFolders() {
        if (androidPermissions.isReadPermissionGranted()) {
            Set<Long> osBucketIds = getOsBucketIds();
            List<BackupFolder> alreadyStoredBackUpFolders = syncDatabaseHelper.queryAllFolders();

            removeStaleBackupFolders(osBucketIds, alreadyStoredBackUpFolders);
            storeNewBackupFolders(osBucketIds, alreadyStoredBackUpFolders);
        }
    }

    public int getNumberOfFoldersEnabledForBackup() {
        return syncDatabaseHelper.countEnabledBackupFolders();
    }

    public int getTotalNumberOfFolders() {
        return syncDatabaseHelper.countAllBackupFolders();
    }

    /**
     * The record is built from the media store rather than the database; if neither images nor
     * videos have a row with a non-null path for this id, the list is empty and nothing is
     * inserted. When both queries yield records, which one sits at index 0 follows the HashSet's
     * iteration order.
     */
    public void enableBackUpFolder(long bucketId) {
        final HashSet<Long> bucketIds = new HashSet<>();
        bucketIds.add(bucketId);

        List<BackupFolder> backUpFolders = createBackupFolders(bucketIds);
        if (!backUpFolders.isEmpty()) {
            BackupFolder backupFolder = backUpFolders.get(0);
            if (backupFolder != null) {
                backupFolder.setEnabled(true);
                syncDatabaseHelper.insertFolder(backupFolder);
            }
        }
    }

    private void showNotificationForBackupFolders(List<BackupFolder> backupFolders) {
        for (BackupFolder backupFolder : backupFolders) {
            backupNotificationManager.showNewFolderNotification(backupFolder);
        }
    }

    /**
     * Used on syncs after the first one: drops new folders whose path equals or lies under a
     * stored folder that includes subfolders, since those are already covered.
     */
    List<BackupFolder> newBackupFoldersWithSubfolders(List<BackupFolder> newBackupFolders) {
        List<BackupFolder> excludedFolders = syncDatabaseHelper.querySubfolderIncludedFolders();

        final List<BackupFolder> newFolders = extractNonSubfolderBackupFolders(newBackupFolders, excludedFolders);
        Timber.d("new Folders found: %s", newFolders);

        return newFolders;
    }

    /**
     * Used on the first sync and mutates the given records. Folders the detector accepts as camera
     * folders are enabled with subfolders and placed first. The other folders follow unless their
     * path equals or starts with a camera folder's path, which also keeps the camera folders from
     * being added twice.
     */
    List<BackupFolder> potentialBackupFolders(List<BackupFolder> possibleBackupFolders) {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb(
                "potentialBackupFolders",
                "autobackup",
                Collections.singletonMap("possibleBackupFolders", String.valueOf(possibleBackupFolders.size()))
        ));

        List<BackupFolder> cameraFolderParents = new ArrayList<>();
        List<BackupFolder> backupFolders = new ArrayList<>();
        for (BackupFolder backupFolder : possibleBackupFolders) {
            if (cameraFolderDetector.isPossibleCameraFolder(backupFolder.getPath())) {
                backupFolder.setEnabled(true);
                backupFolder.setIncludeSubfolders(true);
                cameraFolderParents.add(backupFolder);
                backupFolders.add(backupFolder);
            }
        }

        backupFolders.addAll(extractNonSubfolderBackupFolders(possibleBackupFolders, cameraFolderParents));

        return backupFolders;
    }


    /**
     * Returns the list of folders from {@code initialFolders} that are not within the
     * {@code subfoldersIncludedFolders}.
     * e.g. if {@code initialFolders} contain (1, 2, 3, 4) and subfoldersIncludedFolders
     * contain element with the path of 1, then only the elements (2, 3, 4) are returned
     */
    private List<BackupFolder> extractNonSubfolderBackupFolders(
            List<BackupFolder> initialFolders,
            List<BackupFolder> subfoldersIncludedFolders
    ) {
        // Returns the same list instance, not a copy, when there is nothing to filter against.
        if (subfoldersIncludedFolders.isEmpty()) {
            return initialFolders;
        }

        List<BackupFolder> extractedFolders = new ArrayList<>();
        for (BackupFolder backupFolder : initialFolders) {
            boolean extracted = false;
            for (BackupFolder backupFolderWithSubfolders : subfoldersIncludedFolders) {
                // The contains check drops a second folder equal to one already kept, so
                // duplicates in the input appear once in the result.
                if (extractedFolders.contains(backupFolder)
                        || StringUtils.areEqual(backupFolder.getPath(), backupFolderWithSubfolders.getPath())
                        || isChildFolder(backupFolder, backupFolderWithSubfolders)) {
                    extracted = true;
                    break;
                }
            }
            if (!extracted) {
                extractedFolders.add(backupFolder);
            }
        }
        return extractedFolders;
    }

    /**
     * A plain string prefix test, and false if either path is null; paths built by
     * parseBackupFolder end in a separator, so "/a/DCIM/" is a prefix of "/a/DCIM/Camera/" but not
     * of "/a/DCIMX/".
     */
    private boolean isChildFolder(BackupFolder childFolderCandidate, BackupFolder backupFolder) {
        return childFolderCandidate.getPath() != null && backupFolder.getPath() != null
                && childFolderCandidate.getPath().startsWith(backupFolder.getPath());
    }

    /**
     * Images are queried before videos, and both results are merged in a set, so records that
     * BackupFolder considers equal collapse to one; the order of the returned list is not defined.
     * An empty id set gives an empty list without any query.
     */
    List<BackupFolder> createBackupFolders(final Set<Long> newBucketIds) {
        Set<BackupFolder> backupFolders = new HashSet<>();

        final List<String> bucketIdStringList = toStringList(newBucketIds);
        if (!newBucketIds.isEmpty()) {
            getBackupFoldersWithIdFrom(bucketIdStringList, backupFolders, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            getBackupFoldersWithIdFrom(bucketIdStringList, backupFolders, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }

        return new ArrayList<>(backupFolders);
    }

    /**
     * Union of the distinct bucket ids found among images and videos, with the filters applied in
     * fillBucketIdsForUri.
     */
    Set<Long> getOsBucketIds() {
        final HashSet<Long> currentBucketIds = new HashSet<>();

        fillBucketIdsForUri(currentBucketIds, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fillBucketIdsForUri(currentBucketIds, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

        return currentBucketIds;
    }

    private void removeStaleBackupFolders(
            final Set<Long> currentOSBucketIds,
            final List<BackupFolder> alreadyStoredBackUpFolders
    ) {
        if (!alreadyStoredBackUpFolders.isEmpty()) {
            List<BackupFolder> backUpFoldersToDelete = new ArrayList<>();
            for (BackupFolder folder : alreadyStoredBackUpFolders) {
                final long bucketId = folder.getBucketId();
                if (currentOSBucketIds.contains(bucketId)) {
                    /* remove bucket id because it is already stored in sqlite */
                    currentOSBucketIds.remove(bucketId);
                } else {
                    backUpFoldersToDelete.add(folder);
                }
            }

            // Runs even when every stored folder still exists, in which case the list is empty.
            syncDatabaseHelper.deleteFolders(backUpFoldersToDelete);
        }
    }

    private void storeNewBackupFolders(
            Set<Long> currentOSBucketIds,
            List<BackupFolder> alreadyStoredBackUpFolders
    ) {
        // Only ids with no stored folder remain here, so an empty set means nothing new was found.
        if (!currentOSBucketIds.isEmpty()) {
            final List<BackupFolder> newBackupFolders = createBackupFolders(currentOSBucketIds);

            final List<BackupFolder> backUpFoldersToStore;
            // An empty database marks the first sync: folders are auto-selected and no
            // notifications are shown.
            if (alreadyStoredBackUpFolders.isEmpty()) {
                backUpFoldersToStore = potentialBackupFolders(newBackupFolders);
            } else {
                backUpFoldersToStore = newBackupFoldersWithSubfolders(newBackupFolders);
                showNotificationForBackupFolders(backUpFoldersToStore);
            }

            syncDatabaseHelper.insertFolders(backUpFoldersToStore);
        }
    }

    private void getBackupFoldersWithIdFrom(
            final List<String> bucketIdStringList,
            final Set<BackupFolder> backupFolders,
            final Uri uri
    ) {
        // Only one row per bucket is needed, because any single media item gives the folder's id,
        // name and path.
        final Uri uriWithLimitParam = uri.buildUpon()
                .appendQueryParameter("LIMIT", "1")
                .build();

        final String[] projection = new String[]{
                MediaStoreColumns.BUCKET_ID,
                MediaStoreColumns.BUCKET_DISPLAY_NAME,
                MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH
        };

        final String selection = MediaStoreColumns.BUCKET_ID + " = ?";

        for (final String bucketId : bucketIdStringList) {
            Cursor c = null;
            try {
                final String[] selectionArgs = new String[]{bucketId};
                // From Android Q onward the limit and selection go through a query-args Bundle;
                // older versions use the selection-string overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Bundle queryArgs = new Bundle();
                    queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                    queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
                    queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);

                    c = context.getContentResolver().query(
                            uriWithLimitParam,
                            projection,
                            queryArgs,
                            null);
                } else {
                    c = context.getContentResolver().query(
                            uriWithLimitParam,
                            projection,
                            selection,
                            selectionArgs,
                            null);
                }
                if (c != null) {
                    // Rows whose path column is null are skipped, so a bucket with no path-bearing
                    // row yields no folder.
                    final int relativePathColIndex = c.getColumnIndex(MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH);
                    while (c.moveToNext()) {
                        final String relativeOrAbsolutePath = c.getString(relativePathColIndex);
                        if (relativeOrAbsolutePath != null) {
                            final BackupFolder backupFolder = parseBackupFolder(c);
                            backupFolders.add(backupFolder);
                        }
                    }
                }
            } finally {
                // Runs even if the query throws; the cursor may still be null here.
                Io.closeQuietly(c);
            }
        }
    }

    private List<String> toStringList(final Collection<Long> longList) {
        final List<String> stringList = new ArrayList<>(longList.size());
        for (final Long longValue : longList) {
            stringList.add(String.valueOf(longValue));
        }
        return stringList;
    }

    /**
     * Folder path and display name are derived from one media row of the bucket.
     */
    private BackupFolder parseBackupFolder(final Cursor c) {
        final BetterCursor bc = new BetterCursor(c);

        final long bucketId = bc.getLong(MediaStoreColumns.BUCKET_ID);
        final String bucketDisplayName = bc.getString(MediaStoreColumns.BUCKET_DISPLAY_NAME);
        String actualFolderPath = getParentPathOfMedia(bc.getString(MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH));

        String mediaFolderName = bucketDisplayName;
        if (StringUtils.isEmpty(bucketDisplayName)) {
            /* the bucketDisplayName can be empty string, in this case try to get the name from the path */
            mediaFolderName = getLastPathSegmentFromUrl(actualFolderPath);
        }

        return new BackupFolder(mediaFolderName, bucketId, actualFolderPath, -1L, -1L, false, false);
    }

    /**
     * If the path names an existing regular file, returns its parent directory; otherwise it uses
     * the path itself. A separator is appended either way. For example, an existing
     * "/sdcard/DCIM/Camera/a.jpg" gives "/sdcard/DCIM/Camera/", and "DCIM/Camera/" gives
     * "DCIM/Camera/" because File drops the trailing slash first.
     */
    private String getParentPathOfMedia(String mediaContainerOrFilePath) {
        File file = new File(mediaContainerOrFilePath);
        if (file.isFile()) {
            return file.getParent() + File.separatorChar;
        } else {
            return file.getPath() + File.separatorChar;
        }
    }

    private static String getLastPathSegmentFromUrl(final String url) {
        return url.replaceFirst(REGEX_SPLIT_USING_LAST_PATH_SEGMENT, "$1");
    }

    /**
     * Adds into the caller's set, so repeated ids across the image and video calls are stored
     * once.
     */
    private void fillBucketIdsForUri(HashSet<Long> currentBucketIds, Uri baseUri) {
        Cursor c = null;
        final Uri uri = baseUri.buildUpon()
                .appendQueryParameter("distinct", "true")
                .build();

        try {
            final String[] projection = new String[]{MediaStoreColumns.BUCKET_ID};
            // Excludes rows lacking a bucket id or display name, and rows whose path begins with
            // the cloud download directory, matched as a LIKE prefix through the trailing "%".
            final String selection = MediaStoreColumns.BUCKET_ID + " IS NOT NULL AND "
                    + MediaStoreColumns.BUCKET_DISPLAY_NAME + " IS NOT NULL AND "
                    + MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH + " NOT LIKE ?";

            final String[] selectionArgs = new String[]{
                    mediaStoreHelper.getCloudDownloadDirectoryPath() + "%"
            };

            c = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);

            if (c != null) {
                while (c.moveToNext()) {
                    int colIndex = c.getColumnIndex(MediaStoreColumns.BUCKET_ID);
                    long bucketId = c.getLong(colIndex);
                    currentBucketIds.add(bucketId);
                }
            }
        } finally {
            Io.closeQuietly(c);
        }
    }
}
