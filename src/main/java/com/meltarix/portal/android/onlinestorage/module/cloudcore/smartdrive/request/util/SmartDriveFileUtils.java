/*
 * Builds per-account storage locations and file names for synced resources, and checks paths
 * before deleting them. getUserCacheDirectory and getUserPermanentDirectory create a subdirectory
 * named after the account value under a given base directory on first request. They remember it in
 * a static map keyed by account, so later calls return the same File without touching the disk.
 * getCacheFile and getOfflineFile join such a directory with getFileName. The delete methods first
 * run a path check that throws IllegalArgumentException for paths it cannot match. One accepted
 * case is a path below a directory held in those maps, so a directory only counts once a getter
 * has returned it in this process.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util;

import android.database.Cursor;
import android.os.Environment;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

/**
 * SmartDrive utility class to handle file management
 */
public class SmartDriveFileUtils {


    /**
     * splitter used between id and etag of cache files
     */
    public static String ETAG_SPLITTER = "___";

    /**
     * Both maps start empty and fill only through the two directory getters, one entry per
     * account.
     */
    private static final Map<AccountId, File> sUserPermanentDirectories;
    private static final Map<AccountId, File> sUserCacheDirectories;
    /**
     * The slashes on both sides mean the UUID must be a whole path segment with more path after
     * it: "/x/<uuid>/f" matches, a path ending in "<uuid>" does not.
     */
    private static final Pattern UUID_PATTERN = Pattern.compile("/[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}/");

    static {
        sUserPermanentDirectories = new HashMap<AccountId, File>();
        sUserCacheDirectories = new HashMap<AccountId, File>();
    }

    private SmartDriveFileUtils() {

    }

    @Deprecated
    public static File getOfflineFile(File permanentDirectory, AccountId accountId, Resource resource) {
        File userPermanentDirectory = getUserPermanentDirectory(permanentDirectory, accountId);
        return new File(userPermanentDirectory, getFileName(resource));
    }

    @Deprecated
    public static File getOfflineFile(File permanentDirectory, AccountId accountId, Cursor cursor) {
        // The cursor row is turned into a Resource so the Resource overload builds the path.
        return getOfflineFile(permanentDirectory, accountId, new Resource(cursor));
    }

    @Deprecated
    public static String getDeprecatedOfflineFileName(Resource resource) {
        // With id "abc" and name "photo.JPG" this gives "abc.JPG". A name without an extension
        // gives an empty extension, so the result is "abc.".
        String extension = FilenameUtils.getExtension(resource.getName());
        return resource.getResourceId() + "." + extension;
    }

    public static String getFileName(Resource resource) {
        String extension = FilenameUtils.getExtension(resource.getName());
        // Id "abc", etag "7" and name "report.pdf" give "abc___7.pdf". The name changes with the
        // etag, so each version of a resource gets its own file name.
        return resource.getResourceId() + ETAG_SPLITTER + resource.getETag() + "." + extension;
    }

    public static File getCacheFile(File cacheDirectory, AccountId accountId, Resource resource) {
        File userCacheDirectory = getUserCacheDirectory(cacheDirectory, accountId);
        return new File(userCacheDirectory, getFileName(resource));
    }

    public static File getUserCacheDirectory(File cacheDirectory, AccountId accountId) {
        File userCacheDirectory = sUserCacheDirectories.get(accountId);
        if (userCacheDirectory == null) {
            // The account value is joined to the base path as a single path segment.
            userCacheDirectory = new File(cacheDirectory + "/" + accountId.getValue());
            // A failed mkdirs is only logged, and the directory is still cached and returned.
            createDirectoryIfNeeded(userCacheDirectory);
            sUserCacheDirectories.put(accountId, userCacheDirectory);
        }
        return userCacheDirectory;
    }

    public static File getUserPermanentDirectory(File permanentDirectory, AccountId accountId) {
        File userPermanentDirectory = sUserPermanentDirectories.get(accountId);
        if (userPermanentDirectory == null) {
            userPermanentDirectory = new File(permanentDirectory + "/" + accountId.getValue());
            createDirectoryIfNeeded(userPermanentDirectory);
            sUserPermanentDirectories.put(accountId, userPermanentDirectory);
        }
        return userPermanentDirectory;
    }

    public static boolean delete(File file) {
        assertFileInInternalDirectoryOrInDownloads(file);
        // The path check runs before the delete, so a rejected path throws instead of returning
        // false.
        return file.delete();
    }

    public static void deleteIfExists(File file) {
        assertFileInInternalDirectoryOrInDownloads(file);
        // Null or missing files are skipped after the check, which lets null through.
        if (file != null && file.exists()) {
            if (!file.delete()) {
                Timber.e("Failed to delete file: %s", file);
            }
        }
    }

    private static void assertFileInInternalDirectoryOrInDownloads(File file) {
        // Null files and empty paths pass without any check.
        if (file != null) {

            String path = file.getAbsolutePath();
            // Checks run in order: the two path markers, then a UUID segment, then the app
            // directories, then the public Downloads directory. The first match accepts the path.
            if (!path.isEmpty()) {
                // we check if there is something which should not be marked
                // for deletion ...
                if (path.contains(".mail") || path.contains(".onlinestorage")) {
                    return;
                }
                if (UUID_PATTERN.matcher(path).find()) {
                    return;
                }
                if (isFileInAppDirectories(file) || isFileInDownloadDirectory(file)) {
                    return;
                }
                // but if we cannot find any... throw an exception
                throw new IllegalArgumentException("Trying to delete a file not from internal app storage or in download directory: " + path);
            }
        }
    }

    /**
     * Only directories already handed out by the getters are searched.
     */
    private static boolean isFileInAppDirectories(File file) {
        for (File fileDir : sUserPermanentDirectories.values()) {
            if (isSubDirectory(fileDir, file)) {
                return true;
            }
        }
        for (File fileDir : sUserCacheDirectories.values()) {
            if (isSubDirectory(fileDir, file)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFileInDownloadDirectory(File file) {
        return isSubDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file);
    }

    private static boolean isSubDirectory(File dir, File file) {
        // The appended separator keeps a sibling such as "/data/acc2" from counting as inside
        // "/data/acc".
        return file.getAbsolutePath().contains(dir.getAbsolutePath() + File.separator);
    }

    public static void createDirectoryIfNeeded(File directory) {
        boolean success;
        // An existing path is left alone, even if it is a regular file.
        if (directory.exists() == false) {
            success = directory.mkdirs();
            if (!success) {
                Timber.e("Creation of directory failed: %s", directory);
            }
        }
    }

    public static void deleteDirectory(File dir) throws IOException {
        assertFileInInternalDirectoryOrInDownloads(dir);
        // The check runs first, then commons-io removes the directory and all its contents.
        FileUtils.deleteDirectory(dir);
    }
}
