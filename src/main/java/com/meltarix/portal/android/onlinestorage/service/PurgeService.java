/*
 * Deletes locally stored files for an account when no file resource row in the account's content
 * data still names them. onHandleWork() runs two passes. The permanent directory is checked
 * against file rows marked keep_offline, and the cache directory against all file rows; the
 * deletions from both passes are summed for the log. Each pass maps file base names to files,
 * removes every name a cursor row claims, and deletes what remains.
 */
package com.meltarix.portal.android.onlinestorage.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.app.AndroidSafeJobIntentService;
import androidx.core.app.JobIntentService;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

@SuppressLint("RestrictedApi")
public class PurgeService extends AndroidSafeJobIntentService {

    private static final String EXTRA_ACCOUNT_ID = "PurgeService.AccountId";

    /**
     * starts the Service.
     */
    public static void start(Context applicationContext, Intent timelineIntent) {
        Timber.d("enqueued some purge");
        // JobIntentService ties enqueued work to this fixed job id. The given intent is queued
        // unchanged, and onHandleWork later reads the account from its PurgeService.AccountId
        // extra.
        JobIntentService.enqueueWork(applicationContext, PurgeService.class, 456, timelineIntent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Timber.d("purge has been started");
        AccountId accountId = intent.getParcelableExtra(EXTRA_ACCOUNT_ID);

        // The query URI is the account's content URI with the segments container and ALL appended
        // as already-encoded path parts.
        Uri uri = Contract.getURI(accountId)
                          .buildUpon()
                          .appendEncodedPath("container")
                          .appendEncodedPath("ALL")
                          .build();

        File normalFolder = FileUtils.getResourcePermanentDirectory(accountId);
        // In the permanent pass, only file rows with keep_offline = 1 protect a file, and their
        // deprecated offline file names count as matches too.
        int deletedFiles = purgeUnusedFiles(normalFolder, uri, "resourceType =  '" + ResourceType.FILE.getValue() + "' AND keep_offline = 1", true);

        File cacheFolder = FileUtils.getResourceCacheDirectory(accountId);
        // In the cache pass, any file-type row protects a file, but deprecated names are not
        // checked.
        deletedFiles += purgeUnusedFiles(cacheFolder, uri, "resourceType =  '" + ResourceType.FILE.getValue() + "' ", false);

        if (deletedFiles == 0) {
            Timber.d("No File-Zombies found");
        } else {
            Timber.d("purged %d", deletedFiles);
        }
    }

    /**
     * Returns 0 without querying when the folder is not a directory or cannot be listed. It also
     * returns 0 when the resolver gives back no cursor, so no file is deleted in that case.
     */
    int purgeUnusedFiles(File folder, Uri uri, String selection, boolean deprecatedOfflineAvailable) {
        if (!folder.isDirectory()) {
            return 0;
        }

        File[] allFiles = folder.listFiles();
        if (allFiles == null) {
            return 0;
        }

        int purged = 0;

        // Try-with-resources closes the cursor even if a deletion throws.
        try (Cursor cursor = getContentResolver().query(uri, null, selection, null, null)) {
            if (cursor != null) {
                for (File zombie : findUnusedFiles(allFiles, cursor, deprecatedOfflineAvailable)) {
                    SmartDriveFileUtils.deleteIfExists(zombie);
                    // The count rises for every file passed to deleteIfExists, whatever that call
                    // does with it.
                    ++purged;
                }
            }
        }

        return purged;
    }

    // Files in the folder whose base name matches no resource row in the cursor.
    Collection<File> findUnusedFiles(File[] allFiles, Cursor cursor, boolean deprecatedOfflineAvailable) {
        Map<String, File> allFilesAsMap = new HashMap<>();
        for (File file : allFiles) {
            if (file.isDirectory()) {
                continue;
            }
            // Subdirectories are never candidates. Files that share a base name collide: for a.jpg
            // and a.tmp, both map to key a, so only the one listed later can be deleted.
            allFilesAsMap.put(FilenameUtils.getBaseName(file.toString()), file);
        }

        // An empty cursor removes nothing, so every listed file in the folder is returned for
        // deletion.
        if (cursor.moveToFirst()) {
            do {
                Resource resource = new Resource(cursor);

                // Matching uses base names only, so a row protects a file whatever its extension.
                allFilesAsMap.remove(FilenameUtils.getBaseName(SmartDriveFileUtils.getFileName(resource)));
                if (deprecatedOfflineAvailable) {
                    allFilesAsMap.remove(FilenameUtils.getBaseName(SmartDriveFileUtils.getDeprecatedOfflineFileName(resource)));
                }
            } while (cursor.moveToNext());
        }

        return allFilesAsMap.values();
    }
}
