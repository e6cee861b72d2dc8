/*
 * Deletes this module's locally stored data, either all of it or for a single account. clean()
 * resets every registered SharedPreferences set, the auto-upload and transfer data, the video
 * cache and the PCL database. Its preference, auto-upload and video-cache steps run as
 * fire-and-forget Rx jobs on the io scheduler, and their failures are only reported through
 * CrashInfo. cleanForAccount() runs entirely on the calling thread. It removes auto-backup state,
 * timeline data, the account's preferences, its push registration timestamp, cloud-core data and
 * the account's files.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.annotation.SuppressLint
import android.content.Context
import com.meltarix.android.pcl.persistance.PCLSQLiteDatabase
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ModuleDataCleaner(
    val context: Context,
    private val timelineStoreProvider: TimelineStoreProvider,
    private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val autoUploadManager: AutoUploadManager,
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val transferDatabaseHelper: TransferDatabaseHelper,
    private val videoCacheProvider: VideoCacheProvider,
    private val cloudCoreDataCleaner: CloudCoreDataCleaner,
    private val cloudPushPreferences: CloudPushPreferences,
) {
    /**
     * Only clearPclDb completes inline. The three earlier steps are merely scheduled and may still
     * be running when this returns, so callers cannot assume the data is already gone.
     */
    fun clean() {
        clearSharedPrefs()
        clearAutoUpload()
        clearVideoCache()
        clearPclDb()
    }

    fun cleanForAccount(accountId: AccountId) {
        // Auto-backup is tied to a single account. It is switched off, and the sync database
        // emptied, only when the account being cleaned is that one.
        if (accountId == onlineStorageAccountManager.autobackupAccountId) {
            onlineStorageAccountManager.toggleAutobackupForAccount(null)
            syncDatabaseHelper.emptyDatabase()
        }
        timelineStoreProvider.provideTimelineStoreUpdater(accountId).timelineStore.cleanUpTimeline()
        timelineItemDatabaseProvider.deleteDatabaseFile(accountId)
        // apply() writes asynchronously, unlike the commit() calls used by clean()'s preference
        // jobs.
        ModuleSharedPrefsRegistry.getSuggestionsHistoryPrefs(accountId, context).edit().clear().apply()
        ModuleSharedPrefsRegistry.getAccountTimelinePrefs(accountId, context).edit().clear().apply()
        cloudPushPreferences.deletePushRegistrationTimestampForAccount(accountId)
        cloudCoreDataCleaner.cleanForAccount(accountId)
        FileUtils.deleteAllFiles(accountId)
        FileUtils.deleteCacheDirectory(accountId)
        FileUtils.deleteFilesDirectory(accountId)
    }

    private fun clearSharedPrefs() {
        // Every registry entry is cleared by its name except APP_SETTINGS_PREFERENCES, which goes
        // through cleanAppSettings so the installation id is kept.
        ModuleSharedPrefsRegistry.values().forEach { prefsSet ->
            when (prefsSet) {
                ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES -> cleanAppSettings()
                else -> clearSharedPrefs(prefsSet.preferenceName)
            }
        }
    }

    /**
     * Both steps share one Completable, so if autoUploadManager.clean() throws, the transfer
     * database file is not deleted. The disposable is discarded, so the job cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    private fun clearAutoUpload() {
        Completable.fromAction {
            autoUploadManager.clean()
            transferDatabaseHelper.deleteDatabaseFile()
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Timber.i("CleanAutouploadCommand executed") },
                { CrashInfo.submitHandledCrash(it) },
            )
    }

    @SuppressLint("CheckResult")
    private fun clearVideoCache() {
        // Single.just captures the provider immediately, and subscribeOn runs clearCache on an io
        // thread. An exception thrown there reaches the error callback.
        Single.just(videoCacheProvider)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { it.clearCache() }
            .subscribe(
                { Timber.i("Cleared video cache") },
                { CrashInfo.submitHandledCrash(it) })
    }

    @SuppressLint("ApplySharedPref", "CheckResult")
    private fun clearSharedPrefs(name: String) {
        Completable.fromAction {
            // commit() blocks until the write finishes, which is acceptable here because the job
            // already runs off the calling thread.
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Timber.d("cleared sharedpreferences: $name") },
                { CrashInfo.submitHandledCrash(it) },
            )
    }

    @SuppressLint("ApplySharedPref", "CheckResult")
    private fun cleanAppSettings() {
        val settingsPrefs = context.getSharedPreferences(
            ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName, Context.MODE_PRIVATE,
        )
        // the installation id survives the reset
        val settingsInstallationId = settingsPrefs.getString("generated.installation.id", null)
        // The id was read on the calling thread before this job is scheduled. If no id was stored,
        // putString with null removes the key, so it stays absent.
        Completable.fromAction {
            settingsPrefs.edit().clear().putString("generated.installation.id", settingsInstallationId).commit()
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Timber.d("appSettings cleared") },
                { CrashInfo.submitHandledCrash(it) },
            )
    }

    private fun clearPclDb() {
        // The provider's database handle is closed before its file is deleted, so no open
        // connection is left on the removed file.
        val pclDb = PclDatabaseProvider.getInstance().getPclDatabase(context, "OnlineStoragePcl.db")
        (pclDb as PCLSQLiteDatabase).close()
        context.deleteDatabase("OnlineStoragePcl.db")
    }
}
