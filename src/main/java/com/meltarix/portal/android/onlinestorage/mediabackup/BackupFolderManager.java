/*
 * Finds or creates the server folder that auto-backup uploads go into: a root backup folder
 * holding subfolders named by month, where later ones for the same month carry a "#NN" index
 * suffix. getCurrentBackupSubfolder answers from BackupFolderCache when it can. Otherwise, under a
 * lock on that cache, it takes the highest-indexed subfolder found by search, creates index 0, or
 * creates the next index when the caller reports the current one full. The root folder key is
 * searched for, created and cached the same way, and a folder-count quota error moves work to a
 * newly created root. Every server call goes through the autobackup account's RestFSClient.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseResourceInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackupFolderManager {

    /**
     * Parent alias under which every root backup folder is created.
     */
    private static final String RESOURCE_ALIAS_ROOT = "resourceAlias/ROOT";
    /**
     * Joins the month name and the two-digit index, giving names of the form yyyy-MM#02; the
     * pattern in parseIndexFromName expects the same character.
     */
    private static final String SEPARATOR = "#";

    /**
     * Read once from string resources; every root backup folder, including ones made after a quota
     * error, gets this same name.
     */
    private final String androidBackupFolderName;

    private final OnlineStorageAccountManager onlineStorageAccountManager;
    /**
     * Holds the per-month subfolders and the root folder key, and also serves as the lock for both
     * resolution paths, so they never overlap for managers sharing this cache instance.
     */
    private final BackupFolderCache backupFolderCache;

    /**
     * SimpleDateFormat is not thread-safe, so calls to createFolderName on one instance lock on
     * this formatter.
     */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM", Locale.US);

    public BackupFolderManager(Context context, BackupFolderCache backupFolderCache,
            OnlineStorageAccountManager onlineStorageAccountManager) {
        this.androidBackupFolderName = context.getString(R.string.cloud_autobackup_folder_name);

        this.backupFolderCache = backupFolderCache;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
    }

    /**
     * Returns the resource key of the subfolder for folderName, and isFolderFull asks for a new
     * one with the next index. The unlocked cache read is a fast path. The locked re-read stops
     * two threads that both saw a miss, or both saw the same full folder, from each creating a
     * folder.
     */
    public String getCurrentBackupSubfolder(@NonNull final String folderName, final boolean isFolderFull)
            throws SmartDriveException {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("BackupFolderManager.getCurrentBackupSubfolder()", "autobackup"));

        BackupSubfolder currentBackupSubfolder = getCachedBackupSubfolder(folderName);

        if (currentBackupSubfolder == null || isFolderFull) {
            synchronized (backupFolderCache) {
                BackupSubfolder inCache = getCachedBackupSubfolder(folderName);
                // When full, a new folder is made only if the cache still holds the exact
                // subfolder this caller saw; if another thread already replaced it, that
                // replacement is used. With a miss on the first read and a hit here, equals
                // against null is false, so the cached one is reused.
                if (inCache == null || (isFolderFull && inCache.equals(currentBackupSubfolder))) {
                    // Passing inCache lets a full request increment from the cached name instead
                    // of searching the server again.
                    currentBackupSubfolder = getBackupSubfolder(getRootBackupFolderResKey(), folderName, isFolderFull,
                            inCache);

                    backupFolderCache.insert(folderName, currentBackupSubfolder);
                } else {
                    currentBackupSubfolder = inCache;
                }
            }
        }

        return currentBackupSubfolder.getResKey();
    }

    /**
     * With no current subfolder, it searches for the latest one or creates index 0, and then
     * creates the next index if full. A folder-count quota error anywhere in that sequence creates
     * a new root folder and caches its key. It then restarts with no current folder and not full,
     * so the subfolder is searched for or created under the new root. Any other error propagates.
     */
    BackupSubfolder getBackupSubfolder(@NonNull final String rootBackupFolderResKey, @NonNull final String folderName,
            final boolean isFolderFull, @Nullable BackupSubfolder currentBackupSubfolder) throws SmartDriveException {
        try {
            if (currentBackupSubfolder == null) {
                currentBackupSubfolder = getLatestBackupSubfolder(rootBackupFolderResKey, folderName);

                if (currentBackupSubfolder == null) {
                    currentBackupSubfolder = createBackupSubfolder(rootBackupFolderResKey, folderName, 0);
                }
            }

            if (isFolderFull) {
                // create a new sub folder with incremented index suffix
                currentBackupSubfolder = createNextBackupSubfolder(rootBackupFolderResKey, folderName,
                        currentBackupSubfolder);
            }
        } catch (SmartDriveException e) {
            if (e.getType() == ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT) {
                String nextRootBackupResKey = createNextRootBackupFolder();
                backupFolderCache.setCachedRootBackupFolderId(nextRootBackupResKey);
                currentBackupSubfolder = getBackupSubfolder(backupFolderCache.getCachedRootBackupFolderId(),
                        folderName, false, null);
            } else {
                throw e;
            }
        }
        return currentBackupSubfolder;
    }

    /**
     * @param rootFolderBesKey
     *         the BES key of auto backup root folder
     * @param currentSubfolder
     *         the current subfolder
     *
     * @return the newly created backup subfolder
     *
     * @throws SmartDriveException
     *         if a new backup subfolder cannot be created
     */
    protected BackupSubfolder createNextBackupSubfolder(@NonNull final String rootFolderBesKey,
            @NonNull final String dateName, @NonNull final BackupSubfolder currentSubfolder)
            throws SmartDriveException {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("BackupFolderManager.createNextBackupFolder", "autobackup"));

        String currentSubfolderName = currentSubfolder.getName();
        // A name that does not match the month pattern parses as -1, so the next index is 0 and
        // createBackupSubfolder uses the bare month name; a name ending in #03 gives index 4.
        int nextBackupSubfolderIndex = parseIndexFromName(currentSubfolderName) + 1;

        return createBackupSubfolder(rootFolderBesKey, dateName, nextBackupSubfolderIndex);
    }

    /**
     * The whole name must be four digits, a dash, a month written 1-9 or 01-12, and optionally #
     * with 2 to 9 digits. It returns -1 on no match, otherwise the suffix digits parsed, or 0 when
     * StringUtils reports the suffix group empty.
     */
    int parseIndexFromName(@NonNull final String name) {
        String REGEX = "\\d{4}-([1-9]|0[1-9]|1[012])(#((\\d{2,9})))?";
        Pattern pattern = Pattern.compile(REGEX);
        Matcher matcher = pattern.compile(REGEX).matcher(name);
        boolean matches = matcher.matches();
        if (!matches) {
            return -1;
        }
        // The pattern has four groups, and groupCount()-1 is group 3, the digits without the #, so
        // a suffix #07 yields 7; nine digits at most always fit in an int.
        String lastRelevantMatchedSubstring = matcher.group(matcher.groupCount() - 1);
        return !StringUtils.isEmpty(lastRelevantMatchedSubstring) ? Integer.parseInt(lastRelevantMatchedSubstring) : 0;
    }

    /**
     * Creates the subfolder named for dateName and index under the root. A null result map from
     * createContainer is treated as a name clash with a file, and the call repeats with index + 1,
     * so a clash at index 0 moves on to #01.
     */
    protected BackupSubfolder createBackupSubfolder(@NonNull final String rootFolderBesKey,
            @NonNull final String dateName, final int index) throws SmartDriveException {
        final String folderName = getBackupSubfolderName(dateName, index);

        Map<String, ResponsePartialInfoCompact> result = getRestFsClient().createContainer(rootFolderBesKey,
                folderName, true);

        if (result != null) {
            // Takes the first value of the response map; its Location header, with every "../"
            // removed, becomes the new subfolder's resource key.
            ResponsePartialInfoCompact response = result.values()
                    .toArray(new ResponsePartialInfoCompact[0])[0];
            String subfolderResKey = response.getHeaders().getLocation().replace("../", "");

            return BackupSubfolder.create(subfolderResKey, folderName);
        }
        CrashInfo.addBreadcrumb(new GenericBreadcrumb(
                "BackupFolderManager create next folder because of name conflict with file", "autobackup"));
        return createBackupSubfolder(rootFolderBesKey, dateName, index + 1);
    }

    /**
     * Returns the highest-indexed existing subfolder for folderName, built from the search hit's
     * resource URI and name, or null when the search finds nothing.
     */
    protected BackupSubfolder getLatestBackupSubfolder(@NonNull final String rootFolderBesKey,
            @NonNull final String folderName) throws SmartDriveException {
        ResponseSearch dir = requestLatestBackupSubfolder(rootFolderBesKey, folderName);
        BackupSubfolder backupSubfolder = null;

        if (dir != null) {
            ResponseResourceInfo uiFS = dir.uiFS;
            backupSubfolder = BackupSubfolder.create(uiFS.resourceUri, uiFS.name);
        }

        return backupSubfolder;
    }

    protected ResponseSearch requestLatestBackupSubfolder(@NonNull final String rootFolderBesKey,
            @NonNull final String folderName) throws SmartDriveException {
        // A null list and an empty list both mean no subfolder exists yet.
        List<ResponseSearch> searchResultList = getRestFsClient().searchForBackupFolders(rootFolderBesKey, folderName);
        ResponseSearch result = null;
        if (searchResultList != null && searchResultList.size() > 0) {
            result = findLatestBackupSubfolder(searchResultList);
        }

        return result;
    }

    /**
     * Starts from the first entry and replaces it only with a strictly higher index, so among
     * yyyy-MM, yyyy-MM#01 and yyyy-MM#03 the #03 entry wins. When no entry has a positive index,
     * or on ties, the earliest in list order is kept. The list must not be empty.
     */
    protected ResponseSearch findLatestBackupSubfolder(@NonNull final List<ResponseSearch> backupFolders) {
        ResponseSearch latestSearchResultsEntry = backupFolders.get(0);
        int latestIndex = 0;

        for (ResponseSearch entry : backupFolders) {
            int currIndex = parseIndexFromName(entry.uiFS.name);
            if (currIndex > latestIndex) {
                latestSearchResultsEntry = entry;
                latestIndex = currIndex;
            }
        }

        return latestSearchResultsEntry;
    }

    /**
     * Returns the cached root folder key and fills the cache on first use, with the last root
     * found by search or a new root with index 0. The key is checked again under the cache lock so
     * that concurrent first callers do not each create a root.
     */
    public String getRootBackupFolderResKey() throws SmartDriveException {
        String resKey;
        if (StringUtils.isEmpty(backupFolderCache.getCachedRootBackupFolderId())) {
            synchronized (backupFolderCache) {
                if (StringUtils.isEmpty(backupFolderCache.getCachedRootBackupFolderId())) {
                    resKey = requestRootBackupFolder();
                    if (StringUtils.isEmpty(resKey)) {
                        resKey = createRootBackupFolder(0);
                    }
                    backupFolderCache.setCachedRootBackupFolderId(resKey);
                }
            }
        }
        return backupFolderCache.getCachedRootBackupFolderId();
    }

    /**
     * Used after a folder-count quota error: the new root's index is one above that of the last
     * root in sort order, or 0 when the search finds none.
     */
    private String createNextRootBackupFolder() throws SmartDriveException {
        ResponseSearch latestRootFolder = findLastBackupRootFolder();
        if (latestRootFolder == null) {
            return createRootBackupFolder(0);
        }
        return createRootBackupFolder(latestRootFolder.uiClient.index + 1);
    }

    /**
     * Creates a folder named androidBackupFolderName under the root alias and takes its key from
     * the Location header with "../" removed. It then stores index on that key as a custom
     * property.
     */
    protected String createRootBackupFolder(final int index) throws SmartDriveException {
        Map<String, ResponsePartialInfoCompact> result = getRestFsClient()
                .createContainer(RESOURCE_ALIAS_ROOT, androidBackupFolderName, true);
        ResponsePartialInfoCompact response = result.values()
                .toArray(new ResponsePartialInfoCompact[0])[0];
        String resKey = response.getHeaders().getLocation().replace("../", "");
        getRestFsClient().setCustomProperties(resKey, index);
        return resKey;
    }

    protected String requestRootBackupFolder() throws SmartDriveException {
        ResponseSearch response = findLastBackupRootFolder();
        if (response != null) {
            return response.uiFS.resourceUri;
        }
        return null;
    }

    /**
     * Copies the search results before sorting them by ResponseSearch's natural order, leaving the
     * client's list untouched, and returns the last element; null when the search gives null or
     * nothing.
     */
    private ResponseSearch findLastBackupRootFolder() throws SmartDriveException {
        List<ResponseSearch> searchResultList = getRestFsClient().searchForRootBackupFolder();
        if (searchResultList != null && !searchResultList.isEmpty()) {
            LinkedList<ResponseSearch> objects = new LinkedList<>(searchResultList);
            Collections.sort(objects);
            return objects.getLast();
        }
        return null;
    }

    protected BackupSubfolder getCachedBackupSubfolder(@NonNull final String folderName) {
        return backupFolderCache.get(folderName);
    }

    /**
     * Formats a millisecond timestamp as yyyy-MM in the formatter's default time zone, the form
     * parseIndexFromName expects before the suffix.
     */
    public String createFolderName(long mediaTakenTimeStamp) {
        synchronized (dateFormatter) {
            return dateFormatter.format(new Date(mediaTakenTimeStamp));
        }
    }

    public void cleanBackupFolderCache() {
        backupFolderCache.reset();
    }

    /**
     * Index 0 or below gives the bare name. Positive indexes are zero-padded to at least two
     * digits, so 3 becomes #03 and 12 stays #12.
     */
    String getBackupSubfolderName(String dateName, int index) {
        return index > 0 ? dateName + SEPARATOR + String.format(Locale.US, "%02d", index) : dateName;
    }

    /**
     * Looks up the autobackup account on every call, so a changed account is picked up. It throws
     * IllegalStateException when there is none, and every server-facing method here passes that
     * on.
     */
    RestFSClient getRestFsClient() {
        OnlineStorageAccount account = onlineStorageAccountManager.getAutobackupAccount();
        if (account != null) {
            return account.getRestFsClient();
        } else {
            throw new IllegalStateException("No autobackuo account available");
        }
    }
}
