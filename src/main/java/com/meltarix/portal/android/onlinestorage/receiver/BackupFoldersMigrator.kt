package com.meltarix.portal.android.onlinestorage.receiver

import android.content.ContentResolver
import android.os.Build
import android.provider.MediaStore
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreColumns
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import timber.log.Timber

/**
 * From Android Q on, the media store gives folder paths relative to the volume ("DCIM/Camera/")
 * instead of absolute file paths. Backup folders stored before the OS update still carry absolute
 * paths; this rewrites them, so comparisons with newly read folders keep working.
 */
class BackupFoldersMigrator(
    private val migrator: Migrator,
    private val syncDatabaseHelper: SyncDatabaseHelper
) {

    fun migrateStoredPathsIfNeeded() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        val foldersToMigrate = syncDatabaseHelper.queryAllFolders().filter { it.path?.startsWith("/") == true }
        if (foldersToMigrate.isNotEmpty()) {
            migrator.migrate(foldersToMigrate)
        }
    }

    /**
     * Looks up the relative path of each folder's bucket and stores it; folders whose bucket no
     * longer has media keep their old path.
     */
    class Migrator(
        private val contentResolver: ContentResolver,
        private val syncDatabaseHelper: SyncDatabaseHelper
    ) {

        fun migrate(folders: List<BackupFolder>) {
            val migrated = folders.mapNotNull { folder ->
                queryRelativePath(folder.bucketId)?.let { relativePath ->
                    folder.path = relativePath
                    folder
                }
            }
            if (migrated.isNotEmpty()) {
                syncDatabaseHelper.updateFolders(migrated)
            }
            Timber.d("Migrated %d of %d backup folder paths", migrated.size, folders.size)
        }

        private fun queryRelativePath(bucketId: Long): String? {
            for (uri in listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                try {
                    contentResolver.query(
                        uri,
                        arrayOf(MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH),
                        "${MediaStoreColumns.BUCKET_ID} = ?",
                        arrayOf(bucketId.toString()),
                        null
                    )?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            cursor.getString(0)?.let { return it }
                        }
                    }
                } catch (e: SecurityException) {
                    Timber.w(e, "No permission to read media store")
                    return null
                }
            }
            return null
        }
    }
}
