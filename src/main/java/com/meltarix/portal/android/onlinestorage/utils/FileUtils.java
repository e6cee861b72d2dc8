/*
 * Static helpers for the module's on-disk storage and for handing resources to other apps. Path
 * helpers start from the module cache or files directory returned by getDirectories() and add
 * per-account folders from SmartDriveFileUtils. The photo-upload, upload-temp and
 * documents-provider folders are created as a side effect of asking for their paths. Size helpers
 * pick a 1024-based unit index and scale a byte count into it. Intent helpers build a content URI
 * that carries the resource's id, name, MIME type and ETag as query parameters, then view, share
 * or return it with read permission granted.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class FileUtils {

    /**
     * Unit values serve both as exponents of 1024 and as positions in SIZE_UNIT_LABELS, so they
     * must stay 0 to 4 in this order.
     */
    public static final int UNIT_B = 0;
    public static final int UNIT_KB = 1;
    public static final int UNIT_MB = 2;
    public static final int UNIT_GB = 3;
    public static final int UNIT_TB = 4;

    /**
     * Indexed by the UNIT_ constants, so a label added here also needs a matching constant and a
     * matching entry in Unit.
     */
    private static final String[] SIZE_UNIT_LABELS = {
            "B",
            "kB",
            "MB",
            "GB",
            "TB"
    };

    /**
     * Lets lint flag int arguments that are not one of the five units. SOURCE retention means it
     * has no effect at runtime.
     */
    @IntDef({UNIT_B, UNIT_KB, UNIT_MB, UNIT_GB, UNIT_TB})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }

    private FileUtils() {
    }

    /**
     * Formats both sizes with FileSizeFormatter, then passes them to the storage-left string
     * resource as its two format arguments, remaining first.
     */
    public static String formatSpaceLeft(Context context, long remainingSize, long totalSize) {
        String remaining = FileSizeFormatter.formatSize(remainingSize);
        String total = FileSizeFormatter.formatSize(totalSize);
        return context.getResources().getString(R.string.cloud_account_info_storage_left, remaining, total);
    }

    /**
     * Picks the regular file with the greatest lastModified in the photo-upload folder, which also
     * creates that folder. Returns null when the folder holds no files or cannot be listed.
     */
    public static Uri getLatestPhotoUploadFileUri() {
        File directory = getPhotoUploadDir();

        File newestFile = null;

        File[] files = directory.listFiles(File::isFile);
        if (files != null) {
            // Starting at Long.MIN_VALUE lets any file become the first candidate, even one whose
            // lastModified is 0. Because only a strictly newer file replaces the candidate, the
            // first file listed wins on equal times.
            long lastModified = Long.MIN_VALUE;
            for (File file : files) {
                if (file.lastModified() > lastModified) {
                    newestFile = file;
                    lastModified = file.lastModified();
                }
            }
        }

        if (newestFile != null) {
            return Uri.fromFile(newestFile);
        }

        return null;
    }

    /**
     * Creates a temporary file inside the photo upload cache dir.
     *
     * @return The newly created file.
     * @throws IOException If an error occurs.
     */
    public static File createPhotoUploadFile() throws IOException {
        // The hh field is the 12-hour clock and the pattern has no AM/PM field. So 01:05:09 and
        // 13:05:09 on the same day both give the time part 010509.
        String pattern = "dd_MM_yyyy_hhmmss";
        String timeStamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));

        String photoName = "img_" + timeStamp + ".jpg";

        File photo = new File(getPhotoUploadDir(), photoName);

        // createNewFile returns false when a file with this name already exists. In that case the
        // method only logs, then returns the existing path instead of throwing.
        boolean createSuccessful = photo.createNewFile();
        if (!createSuccessful) {
            Timber.w("Failed to create photo file: %s", photo);
        }

        return photo;
    }

    /**
     * Deletes each entry directly under the photo-upload folder and ignores whether each delete
     * succeeded. It does not recurse, so a non-empty subfolder stays.
     */
    public static void cleanPhotoUploadDir() {
        File photoUploadDir = getPhotoUploadDir();
        if (photoUploadDir.exists()) {
            File[] files = photoUploadDir.listFiles();
            for (File file : files) {
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Resolves <module cache dir>/photoupload and makes it, with any missing parents, on every
     * call. mkdirs also returns false when the folder already exists, so this warning appears on
     * repeat calls too and does not by itself mean the folder is missing.
     */
    private static File getPhotoUploadDir() {
        File dir = getDirectories().getModuleCacheDir();
        File photoUploadDir = new File(dir + "/photoupload");
        boolean createSuccessful = photoUploadDir.mkdirs();
        if (!createSuccessful) {
            Timber.w("Failed to create directory: %s", photoUploadDir);
        }

        return photoUploadDir;
    }

    /**
     * Builds the path temp_<filename>.<uploadSuffix> but does not create the file, only its
     * folder. For example, report.pdf with suffix part gives temp_report.pdf.part.
     */
    static File getCacheUploadFile(AccountId accountId, String filename, String uploadSuffix) {
        File tempCacheDir = getCacheUploadTemporaryCacheDirectory(accountId);
        return new File(tempCacheDir, "temp_" + filename + "." + uploadSuffix);
    }

    /**
     * @param accountId The accountId in which the temporary cache directory for uploads should be returned.
     * @return The temporary cache directory where files are cloned
     */
    public static File getCacheUploadTemporaryCacheDirectory(AccountId accountId) {
        // Resolves <user cache>/resourceUpload/resourceTemp. The parent is created first by
        // getUploadResourceCacheDirectory, which is why a plain mkdir is enough here.
        File uploadResourceCacheDirectory = getUploadResourceCacheDirectory(accountId);
        File tempCacheDirectory = new File(uploadResourceCacheDirectory, "resourceTemp/");
        // Creation is only tried when the folder is absent, so this warning means it really
        // failed. The path is returned either way, and callers must cope with it being missing.
        if (!tempCacheDirectory.exists() && !tempCacheDirectory.mkdir()) {
            Timber.w("Failed to create directory: %s", tempCacheDirectory);
        }
        return tempCacheDirectory;
    }

    /**
     * isTemporaryUpload compares against this same path, so upload temp files only count as
     * temporary while they live beneath it.
     */
    private static File getUploadResourceCacheDirectory(AccountId accountId) {
        File modulePermanentDirectory = getDirectories().getModuleCacheDir();
        File userPermanentDirectory = SmartDriveFileUtils.getUserCacheDirectory(modulePermanentDirectory, accountId);
        File uploadResourceCacheDirectory = new File(userPermanentDirectory, "resourceUpload/");

        // A plain file with the folder's name would make mkdir fail, so it is removed first.
        if (uploadResourceCacheDirectory.isFile()) {
            Timber.w("uploadResourceCacheDirectory is a file. That should never happen.");
            SmartDriveFileUtils.deleteIfExists(uploadResourceCacheDirectory);
        }

        if (!uploadResourceCacheDirectory.exists() && !uploadResourceCacheDirectory.mkdir()) {
            Timber.w("Failed to create directory: %s", uploadResourceCacheDirectory);
        }

        return uploadResourceCacheDirectory;
    }

    /**
     * @param accountId the accountId for the cache directory
     * @return the directory where resources are cached on the disk of the phone
     */
    public static File getResourceCacheDirectory(AccountId accountId) {
        // The folder is not created here. File(parent, child) appends a child even when it starts
        // with a slash, so this resolves to <user cache>/resource.
        File modulePermanentDirectory = getDirectories().getModuleCacheDir();
        File userPermanentDirectory = SmartDriveFileUtils.getUserCacheDirectory(modulePermanentDirectory, accountId);
        return new File(userPermanentDirectory, "/resource/");
    }

    /**
     * @param accountId the accountId for the cache directory
     * @return the directory where downloaded resources are stored on the disk of the phone
     */
    public static File getResourcePermanentDirectory(AccountId accountId) {
        // Same layout as getResourceCacheDirectory but rooted at the module files dir and the user
        // permanent directory. It is also not created here.
        File modulePermanentDirectory = getDirectories().getModuleFilesDir();
        File userPermanentDirectory = SmartDriveFileUtils.getUserPermanentDirectory(modulePermanentDirectory, accountId);
        return new File(userPermanentDirectory, "/resource/");
    }

    /**
     * deletes the cache file for the resource.
     *
     * @param accountId the account to which the resource belongs
     * @param resource  resource that should be deleted
     */
    public static void deleteCachedFiles(AccountId accountId, Resource resource) {
        // Uses the same getCacheFile lookup as getCacheFile and getFileForUri, so it deletes
        // exactly the file those return.
        File cacheFile = SmartDriveFileUtils.getCacheFile(getDirectories().getModuleCacheDir(), accountId, resource);
        SmartDriveFileUtils.deleteIfExists(cacheFile);
    }

    /**
     * Deletes only files whose parent path lies under the account's upload folder. Any other file
     * passed in is left untouched.
     */
    public static void deleteFileIfItsTemporaryUpload(AccountId accountId, File file) {
        if (isTemporaryUpload(accountId, file)) {
            SmartDriveFileUtils.deleteIfExists(file);
        }
    }

    /**
     * Only file: URIs map to a local path, so a content: URI is never treated as a temporary
     * upload.
     */
    private static boolean isSchemeFile(Uri localFileUri) {
        return ContentResolver.SCHEME_FILE.equals(localFileUri.getScheme());
    }

    /**
     * Checks whether the parent path starts with the upload folder's path, so files in
     * resourceTemp and other subfolders also count. A null file, or one with no parent, is not
     * temporary. Calling this also creates the upload folder if it is missing.
     */
    private static boolean isTemporaryUpload(AccountId accountId, File file) {
        final String parent = file != null ? file.getParent() : null;
        if (parent != null) {
            return parent.startsWith(getUploadResourceCacheDirectory(accountId).getAbsolutePath());
        } else {
            return false;
        }
    }

    /**
     * True only for a non-null file: URI with a path whose file passes the parent-prefix test. For
     * example, a file: URI into resourceUpload/resourceTemp gives true, while any content: URI
     * gives false.
     */
    public static boolean isTemporaryUpload(AccountId accountId, Uri localFileUri) {
        if (localFileUri != null && localFileUri.getPath() != null && isSchemeFile(localFileUri)) {
            File file = new File(localFileUri.getPath());
            return isTemporaryUpload(accountId, file);
        }
        return false;
    }

    /**
     * Deletes the cache folder first. If that throws, the permanent folder is not attempted, and
     * the error is only logged.
     */
    public static void deleteAllFiles(AccountId accountId) {
        File cacheDirectory = getResourceCacheDirectory(accountId);
        File permanentDirectory = getResourcePermanentDirectory(accountId);
        try {
            deleteDirectory(cacheDirectory);
            deleteDirectory(permanentDirectory);
        } catch (IOException e) {
            Timber.e(e, "Error during deleting all files");
        }
    }

    /**
     * Removes the account's whole user cache directory, which holds the resource, resourceUpload
     * and docProvider folders. A failure is reported as a handled crash instead of being thrown.
     */
    public static void deleteCacheDirectory(final AccountId accountId) {
        File userCacheDirectory = SmartDriveFileUtils.getUserCacheDirectory(getDirectories().getModuleCacheDir(),
                accountId);

        try {
            deleteDirectory(userCacheDirectory);
        } catch (IOException e) {
            CrashInfo.submitHandledCrash(e, "error while deleting user cache directory");
        }
    }

    /**
     * Removes the account's user permanent directory under the module files dir, including the
     * folder that getResourcePermanentDirectory resolves.
     */
    public static void deleteFilesDirectory(final AccountId accountId) {
        File userDirectory = SmartDriveFileUtils.getUserPermanentDirectory(getDirectories().getModuleFilesDir(),
                accountId);

        try {
            deleteDirectory(userDirectory);
        } catch (IOException e) {
            CrashInfo.submitHandledCrash(e, "error while deleting user files directory");
        }
    }

    private static void deleteDirectory(File directory) throws IOException {
        SmartDriveFileUtils.deleteDirectory(directory);
    }

    /**
     * Get file for file uri.
     *
     * @param accountId account id.
     * @param resource the resource
     * @return file.
     */
    public static File getFileForUri(AccountId accountId, Resource resource) {
        // Returns the file only if it exists and is non-empty. A zero-length file counts as not
        // cached, so the method returns null.
        File file = SmartDriveFileUtils.getCacheFile(getDirectories().getModuleCacheDir(), accountId, resource);
        if (file.exists() && file.length() > 0) {
            return file;
        }
        return null;
    }

    /**
     * Unlike getFileForUri, returns the path whether or not the file exists.
     */
    public static File getCacheFile(AccountId accountId, Resource resource) {
        return SmartDriveFileUtils.getCacheFile(getDirectories().getModuleCacheDir(), accountId, resource);
    }

    /**
     * Looks in the documents-provider folder rather than the resource cache, with the same exists
     * and non-empty test as getFileForUri.
     */
    public static File getCachedFileForRes(AccountId accountId, Resource resource) {
        File documentsProviderCacheFile = createCacheFileForDocumentsProvider(accountId, resource);
        if (documentsProviderCacheFile.exists()
                && documentsProviderCacheFile.length() > 0) {
            return documentsProviderCacheFile;
        }
        return null;
    }

    /**
     * Builds the path from SmartDriveFileUtils.getFileName without creating the file. Only the
     * folder gets created, by getDocumentsProviderCacheDir.
     */
    public static File createCacheFileForDocumentsProvider(AccountId accountId, Resource resource) {
        File documentsProviderCacheDir = getDocumentsProviderCacheDir(accountId);
        return new File(documentsProviderCacheDir, SmartDriveFileUtils.getFileName(resource));
    }

    /**
     * mkdir makes only the last level, so this folder appears only when the user cache directory
     * already exists. It also returns false for a folder that already exists, so the warning shows
     * on repeat calls too.
     */
    private static File getDocumentsProviderCacheDir(AccountId accountId) {
        File modulePermanentDirectory = getDirectories().getModuleCacheDir();
        File userPermanentDirectory = SmartDriveFileUtils.getUserCacheDirectory(modulePermanentDirectory, accountId);
        File documentsProviderCacheDir = new File(userPermanentDirectory + "/docProvider");
        boolean createSuccessful = documentsProviderCacheDir.mkdir();
        if (!createSuccessful) {
            Timber.w("Failed to create directory: %s", documentsProviderCacheDir);
        }
        return documentsProviderCacheDir;
    }

    /**
     * Fetching the folder recreates it if it is absent, and then the whole folder is deleted. A
     * failure is only logged.
     */
    public static void cleanupCacheForDocumentsProvider(AccountId accountId) {
        File cacheDir = getDocumentsProviderCacheDir(accountId);
        try {
            deleteDirectory(cacheDir);
        } catch (IOException e) {
            Timber.w(e, "Failed to delete DocumentsProvider's cache directory: %s", cacheDir);
        }
    }

    /**
     * Fetches Directories from the application component on every call. Every path helper here
     * therefore needs ComponentProvider to be set up before it runs.
     */
    @NonNull
    public static Directories getDirectories() {
        return ComponentProvider.getApplicationComponent().getDirectories();
    }

    /**
     * Takes the integer part of log base 1024 of the size and clamps it to [0, max]. For example,
     * 1,500,000 gives 6.176 / 3.010 = 2.05, so 2 (MB), and 500 gives 0 (B). A size of 0 gives
     * negative infinity, which the int cast turns into Integer.MIN_VALUE and the clamp raises to
     * 0. A negative size gives NaN, which the cast turns into 0.
     */
    public static int getSizeUnitOrdinal(double filesize, @Unit int max) {
        return Math.max(0, Math.min(
                (int) (Math.log10(filesize) / Math.log10(1024)),
                max));
    }

    /**
     * Capped at TB, the last label, so the index always fits SIZE_UNIT_LABELS.
     */
    private static int getSizeUnitOrdinal(double filesize) {
        return getSizeUnitOrdinal(filesize, UNIT_TB);
    }

    private static String getUnit(double filesize) {
        return SIZE_UNIT_LABELS[getSizeUnitOrdinal(filesize)];
    }

    /**
     * Has no runtime bounds check, so a value outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String unitOrdinalToString(@FileUtils.Unit int unit) {
        return SIZE_UNIT_LABELS[unit];
    }

    /**
     * Divides by 1024 to the power of index and truncates toward zero. For example, 1,500,000 at
     * index 2 is 1.43, which becomes 1.
     */
    public static int normalizeForUnit(double filesize, int index) {
        return (int) (filesize / Math.pow(1024, index));
    }

    /**
     * Joins number and label with no space or decimals. For example, 1,500,000 gives "1MB", 2,048
     * gives "2kB" and 0 gives "0B".
     */
    public static String getDisplaySize(double filesize) {
        int index = getSizeUnitOrdinal(filesize);
        int size = normalizeForUnit(filesize, index);
        String unit = getUnit(filesize);
        return size + unit;
    }

    /**
     * Checks for a viewer before launching and shows a short toast when there is none.
     * openResource, by contrast, skips that check.
     */
    @Deprecated
    public static void open(Activity activity, AccountId accountId, Resource resource) {
        Uri resourceContentUri = buildContentUriForResource(activity, accountId, resource);

        Intent openFileIntent = createIntentForOpeningFile(resourceContentUri);

        if (canHandleIntent(activity, openFileIntent)) {
            activity.startActivity(Intent.createChooser(openFileIntent, null));
        } else {
            StyledToast.make(activity, R.string.cloud_error_open_file_unsupported_by_system,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the same URI and view intent as openResource and reports whether any activity
     * resolves for them.
     */
    public static boolean canDeviceOpenResource(Context context, AccountId accountId, Resource resource) {
        Uri resourceUri = FileUtils.buildContentUriForResource(context, accountId, resource);
        Intent openFileIntent = FileUtils.createIntentForOpeningFile(resourceUri);

        return FileUtils.canHandleIntent(context, openFileIntent);
    }

    /**
     * Starts the chooser without checking for a handler. canDeviceOpenResource performs that
     * check.
     */
    public static void openResource(Activity activity, AccountId accountId, Resource resource) {
        Uri resourceContentUri = buildContentUriForResource(activity, accountId, resource);
        Intent openFileIntent = createIntentForOpeningFile(resourceContentUri);

        activity.startActivity(Intent.createChooser(openFileIntent, null));
    }

    public static Uri buildContentUriForResource(Context context, AccountId accountId, Resource resource) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(context.getPackageName())
                .appendPath(accountId.toString())
                .appendQueryParameter("resourceURI", resource.getResourceId())
                .appendQueryParameter("name", resource.getName())
                .appendQueryParameter("mimetype", resource.getMimeType())
                .appendQueryParameter("contentETag", resource.getETag())
                .build();
    }

    /**
     * No MIME type is set, so intent resolution asks the content provider for the URI's type. The
     * read flag gives the receiving app temporary access to the URI.
     */
    private static Intent createIntentForOpeningFile(Uri resourceContentUri) {
        Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
        openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openFileIntent.setDataAndNormalize(resourceContentUri);
        return openFileIntent;
    }

    /**
     * Keeps the given type if some installed activity can view it. Otherwise it falls back to a
     * guess from the filename's extension.
     */
    public static String tryGettingSystemSupportedMimeType(Context context, String mimeTypeToTest, String filename) {
        if (canHandleMimeType(context, mimeTypeToTest)) {
            return mimeTypeToTest;
        } else {
            return MimeUtils.guessContentTypeFromName(filename);
        }
    }

    public static boolean canHandleMimeType(Context context, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The placeholder file: URI supplies only a scheme for matching alongside the type. It is
        // never opened.
        intent.setDataAndType(Uri.parse("file://dummy/path/file"), mimeType);
        return canHandleIntent(context, intent);
    }

    /**
     * Flags of 0 mean no MATCH_DEFAULT_ONLY filtering, so activities without the DEFAULT category
     * also count.
     */
    private static boolean canHandleIntent(Context context, Intent intent) {
        List<ResolveInfo> resolveInfos = context.getPackageManager()
                .queryIntentActivities(intent, 0);
        return !resolveInfos.isEmpty();
    }

    /**
     * Sets RESULT_OK with the resource's content URI and its provider-reported MIME type, grants
     * read access, then finishes this activity.
     */
    public static void returnFile(Activity activity, AccountId accountId, Resource resource) {
        Intent result = new Intent();
        Uri resourceContentUri = buildContentUriForResource(activity, accountId, resource);
        result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        String mimeType = activity.getContentResolver().getType(resourceContentUri);
        result.setDataAndType(resourceContentUri, mimeType);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /**
     * Shares through ACTION_SEND with the URI as EXTRA_STREAM. If no activity resolves, nothing is
     * launched and the user sees no feedback.
     */
    public static void exportFile(Activity activity, AccountId accountId, Resource resource) {
        Intent mailShareIntent = new Intent(Intent.ACTION_SEND);

        Uri resourceContentUri = buildContentUriForResource(activity, accountId, resource);
        String mimeType = activity.getContentResolver().getType(resourceContentUri);
        mailShareIntent.setType(mimeType);

        mailShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mailShareIntent.putExtra(Intent.EXTRA_STREAM, resourceContentUri);

        if (mailShareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(
                    Intent.createChooser(mailShareIntent,
                            activity.getResources().getString(R.string.cloud_share_dialog_title)));
        }
    }

    /**
     * Asks whether this process itself, by its own pid and uid, may read the URI. Returns true
     * only on PERMISSION_GRANTED.
     */
    public static boolean hasPermissionToReadUri(final Context context, final Uri uri) {
        return context.checkUriPermission(uri, Process.myPid(), Process.myUid(),
                Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }
}
