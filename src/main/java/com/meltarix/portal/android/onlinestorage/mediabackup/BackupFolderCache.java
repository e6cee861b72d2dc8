/*
 * Keeps a size-bounded LRU map from device folder name to BackupSubfolder, stamping each entry
 * with its insertion time. Lookups discard entries older than the lifetime. A separate root backup
 * folder id is stored alongside and never expires on its own. reset() is the only method that
 * clears both.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import androidx.collection.LruCache;
import androidx.core.util.Pair;

import java.util.Objects;

/**
 * Caches backup subfolders by folder name, each entry expiring after a fixed lifetime.
 */
public class BackupFolderCache {

    /**
     * Each value pairs the insertion time in milliseconds with the subfolder; the LRU bound evicts
     * the least recently used names once folderCacheSize entries are exceeded, independent of age.
     */
    private final LruCache<String, Pair<Long, BackupSubfolder>> deviceFolderIdCache;
    private final long lifetimeMillis;
    /**
     * Plain field with no timestamp: it stays until overwritten or reset() is called.
     */
    private String cachedRootBackupFolderId;

    public BackupFolderCache(int folderCacheSize, long lifetimeMillis) {
        deviceFolderIdCache = new LruCache<>(folderCacheSize);
        this.lifetimeMillis = lifetimeMillis;
    }

    public String getCachedRootBackupFolderId() {
        return cachedRootBackupFolderId;
    }

    public void setCachedRootBackupFolderId(String backupRemoteId) {
        this.cachedRootBackupFolderId = backupRemoteId;
    }

    public void reset() {
        deviceFolderIdCache.evictAll();
        cachedRootBackupFolderId = null;
    }

    public void insert(String folderName, BackupSubfolder backupSubfolder) {
        // Reinserting a name replaces the old pair and restarts its lifetime from now.
        deviceFolderIdCache.put(folderName, Pair.create(System.currentTimeMillis(), backupSubfolder));
    }

    /**
     * Returns the subfolder cached for the given folder name if it is present and hasn't expired.
     */
    public BackupSubfolder get(String folderName) {
        Pair<Long, BackupSubfolder> pair = deviceFolderIdCache.get(folderName);
        if (pair != null) {
            Long creationTimestamp = Objects.requireNonNull(pair.first);
            BackupSubfolder backupSubfolder = pair.second;
            // The comparison is strict. With a lifetime of 60000 and an insert at 1000, a lookup
            // at 61000 gives 60000 and still returns the entry, while a lookup at 61001 expires
            // it. An expired entry is removed immediately, so it does not occupy an LRU slot until
            // the next eviction.
            boolean hasExpired = System.currentTimeMillis() - creationTimestamp > lifetimeMillis;
            if (hasExpired) {
                deviceFolderIdCache.remove(folderName);
            } else {
                return backupSubfolder;
            }
        }
        return null;
    }
}
