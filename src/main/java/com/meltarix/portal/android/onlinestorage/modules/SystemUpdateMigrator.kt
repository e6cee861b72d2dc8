/*
 * Compares the SDK level saved in SystemUpdateStore with the running one. When the device moved
 * from below API 29 to 29 or later, it migrates the stored backup folder paths.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.os.Build
import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator
import timber.log.Timber

/**
 * Class which does migration on system update.
 */
class SystemUpdateMigrator(
    private val backupFoldersMigrator: BackupFoldersMigrator,
    private val systemUpdateStore: SystemUpdateStore
) {

    fun doMigrationIfSystemUpdateHappened() {
        if (systemUpdateStore.sdkVersionInt != Build.VERSION.SDK_INT) {
            doMigrationOnSystemUpdate(systemUpdateStore.sdkVersionInt, Build.VERSION.SDK_INT)
        }
        // The level is saved after the check, so a crossing migrates once; on the first run the
        // stored value defaults to the current level, so nothing migrates.
        systemUpdateStore.sdkVersionInt = Build.VERSION.SDK_INT
    }

    /**
     * Runs the path migration. see [BackupFoldersMigrator].
     */
    private fun doMigrationOnSystemUpdate(oldVersion: Int, currentVersion: Int) {
        if (oldVersion < Build.VERSION_CODES.Q && currentVersion >= Build.VERSION_CODES.Q) {
            backupFoldersMigrator.migrateStoredPathsIfNeeded()
            Timber.d("Performed app migration, after OS update from: $oldVersion to: $currentVersion")
        }
    }
}
