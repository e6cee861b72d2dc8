/*
 * Coordinates automatic media backup. Backup counts as enabled when an account is chosen for it
 * and a config hard-kill flag is off; startOrStopAutoUpload then starts or stops media observation
 * and uploads to match, and also decides whether to watch media for the backup advertisement.
 * Pause state is a single paused-until time in AutoUploadStore: NOT_PAUSED (-1) or a past time
 * means running, and Long.MAX_VALUE means paused until resumed. A one-day pause also hands its
 * duration to the resuming worker enqueuer. Each setting setter leaves a crash breadcrumb before
 * writing through to the store.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.appmon.AppMonEvents
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import java.util.Collections
import java.util.concurrent.TimeUnit
import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.millis

class AutoUploadManager(
    private val context: Context,
    private val trackerStore: TrackerStore,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences,
    private val rxCommandExecutor: RxCommandExecutor,
    private val transferQueueHelper: TransferQueueHelper,
    private val autoUploadStore: AutoUploadStore,
    private val currentTime: CurrentTime,
    private val mediaObservingServiceController: MediaObservingServiceController,
    private val autobackupConfig: AutobackupConfig,
    private val autoUploadResumingWorkerEnqueuer: AutoUploadResumingWorker.Enqueuer,
    private val androidPermissions: AndroidPermissions,
    private val singleEventStoragePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus,
    private val autoUploadTrackingHelper: AutoUploadTrackingHelper,
    private val cloudAppMonProxy: CloudAppMonProxy
) {

    /**
     * Needs both conditions: an account chosen for backup and the hard-kill switch off; either one
     * failing reads as disabled.
     */
    fun isAutoUploadEnabled() =
            onlineStorageAccountManager.autobackupAccountId != null && autobackupConfig.isAutoBackupHardKillOn.not()

    fun isUsePhotoCellular(): Boolean {
        return autoUploadStore.isUsePhotoCellular()
    }

    /**
     * Leaves a breadcrumb holding the new value as text before storing it; the video, charging and
     * roaming setters below follow the same pattern.
     */
    fun setUsePhotoCellular(value: Boolean) {
        CrashInfo.addBreadcrumb(
            GenericBreadcrumb(
                "setUseCellularForPhoto",
                "autobackup",
                Collections.singletonMap("value", value.toString())
            )
        )
        autoUploadStore.setUsePhotoCellular(value)
    }

    fun isUseVideoCellular(): Boolean {
        return autoUploadStore.isUseVideoCellular()
    }

    fun setUseVideoCellular(value: Boolean) {
        CrashInfo.addBreadcrumb(
            GenericBreadcrumb(
                "setUseCellularForVideo",
                "autobackup",
                Collections.singletonMap("value", value.toString())
            )
        )
        autoUploadStore.setUseVideoCellular(value)
    }

    fun isUploadWhileChargingOnly(): Boolean {
        return autoUploadStore.isUploadWhileChargingOnly()
    }

    fun setUploadWhileChargingOnly(value: Boolean) {
        CrashInfo.addBreadcrumb(
            GenericBreadcrumb(
                "setBackupWhileChargingOnly",
                "autobackup",
                Collections.singletonMap("value", value.toString())
            )
        )
        autoUploadStore.setUploadWhileChargingOnly(value)
    }

    fun isUploadWhileRoaming(): Boolean {
        return autoUploadStore.isUploadWhileRoaming()
    }

    fun setUploadWhileRoaming(value: Boolean) {
        CrashInfo.addBreadcrumb(
            GenericBreadcrumb(
                "setBackupWhileRoaming",
                "autobackup",
                Collections.singletonMap("value", value.toString())
            )
        )
        autoUploadStore.setUploadWhileRoaming(value)
    }

    /**
     * Running when the stored end lies before now. NOT_PAUSED (-1) lies before any clock reading,
     * a one-day pause ends 86,400,000 ms after it was set, and Long.MAX_VALUE never ends until a
     * resume or stop resets it.
     */
    fun isAutoUploadResumed(): Boolean {
        return autoUploadStore.getPausedUntil() < currentTime.millis
    }

    /**
     * True only while backup is enabled and read permission is missing, so nothing is reported
     * when backup is off.
     */
    fun isAutoBackupPermissionsMissing(): Boolean {
        return isAutoUploadEnabled() && !androidPermissions.isReadPermissionGranted
    }

    /**
     * Pauses indefinitely first, then posts the permission state read again after the pause, then
     * tries to send the tracking pixel.
     */
    fun pauseMediaBackupIfMissingPermissions() {
        if (isAutoBackupPermissionsMissing()) {
            pauseAutoUpload()
            singleEventStoragePermissionRevokedEventBus.post(androidPermissions.isReadPermissionGranted)
            autoUploadTrackingHelper.tryToSendMissingAutoUploadPermissionPixel()
        }
    }

    /**
     * With resumeIfPaused, any pause is cleared before starting, as happens after permissions are
     * granted; the disabled branch clears the pause itself through stopAutoUpload.
     */
    fun startOrStopAutoUpload(resumeIfPaused: Boolean = false) {
        if (isAutoUploadEnabled()) {
            if (resumeIfPaused) {
                resumeAutoUpload()
            }
            startAutoUpload()
        } else {
            stopAutoUpload()
        }

        // The advertisement check runs in both branches; since it needs backup to be off, this
        // call never starts the advertisement observer together with the backup observer.
        if (canShowAutoBackupAdvertisement()) {
            mediaObservingServiceController.startObservingMediaStoreForShowingMediaBackupAdvertisement()
        } else {
            mediaObservingServiceController.stopObservingMediaStoreForShowingMediaBackupAdvertisement()
        }
    }

    private fun canShowAutoBackupAdvertisement(): Boolean {
        return isAutoUploadEnabled().not() &&
                autoBackupAdvertisingPreferences.isAutoBackupAdvertisingEnabled() &&
                onlineStorageAccountManager.listOfAccounts.isNotEmpty()
    }

    /**
     * Records the first enable time only once. The timestamp is written only while none is stored
     * and the initial duration pixel is unsent, so re-enabling keeps the original time. The method
     * then starts media store observation and hands the backup run to the command executor.
     */
    private fun startAutoUpload() {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("toggleAutoBackup", "autobackup"))
        // -1 means no enabled timestamp has been stored yet
        if (trackerStore.getAutoUploadEnabledTimestamp() == -1L &&
                !trackerStore.isInitialAutoUploadDurationPixelSent()) {
            trackerStore.setAutoUploadEnabledTimestamp(System.currentTimeMillis())
        }
        Timber.d("Backup enabled, service starts.")
        cloudAppMonProxy.sendEvent(AppMonEvents.AUTO_UPLOAD_STARTED)
        mediaObservingServiceController.startObservingMediaStoreForMediaBackup()
        rxCommandExecutor.execute { MediaUploader().startMediaBackup(context) }
    }

    /**
     * Here backup is disabled, so a backup account that is still set means the hard-kill flag is
     * on; only then are stored media ids reset. Queued items are cancelled, and the pause and any
     * resume worker are cleared in every case.
     */
    private fun stopAutoUpload() {
        mediaObservingServiceController.stopObservingMediaStoreForMediaBackup()
        cancelAutomaticBackups()
        autoUploadStore.setPausedUntil(AutoUploadStore.NOT_PAUSED)
        autoUploadResumingWorkerEnqueuer.cancel()
        cloudAppMonProxy.sendEvent(AppMonEvents.AUTO_UPLOAD_STOPPED)
        if (onlineStorageAccountManager.autobackupAccountId != null) {
            syncDatabaseHelper.resetAllMediaIds()
            Timber.d("server disabled autobackup")
        }
    }

    /**
     * Clears the pause marker before restarting transfers, then cancels any scheduled resume
     * worker.
     */
    fun resumeAutoUpload() {
        autoUploadStore.setPausedUntil(AutoUploadStore.NOT_PAUSED)
        transferQueueHelper.startTransfers()
        autoUploadResumingWorkerEnqueuer.cancel()
        cloudAppMonProxy.sendEvent(AppMonEvents.AUTO_UPLOAD_RESUMED)
    }

    /**
     * Example: at now = 1,000,000 ms the pause ends at 1,000,000 + 86,400,000 = 87,400,000 ms. The
     * same 86,400,000 ms duration goes to the enqueuer, so the store and the worker use one
     * length.
     */
    fun pauseAutoUploadForOneDay() {
        val pauseDuration = TimeUnit.DAYS.toMillis(1)
        val pauseUntil = currentTime.millis + pauseDuration
        autoUploadStore.setPausedUntil(pauseUntil)
        transferQueueHelper.pauseCurrentlyProcessedAutoUploadItems()
        autoUploadResumingWorkerEnqueuer.enqueue(pauseDuration)
        cloudAppMonProxy.sendEvent(AppMonEvents.AUTO_UPLOAD_PAUSED)
    }

    /**
     * Indefinite pause: Long.MAX_VALUE is never below the current time, so isAutoUploadResumed
     * stays false. No resume worker is enqueued; only resumeAutoUpload or a stop clears it.
     */
    fun pauseAutoUpload() {
        autoUploadStore.setPausedUntil(Long.MAX_VALUE)
        transferQueueHelper.pauseCurrentlyProcessedAutoUploadItems()
        cloudAppMonProxy.sendEvent(AppMonEvents.AUTO_UPLOAD_PAUSED)
    }

    private fun cancelAutomaticBackups() {
        transferQueueHelper.markAutoUploadItemsCancelled()
    }

    private fun resetSettings() {
        autoUploadStore.clear()
    }

    /**
     * Cancels queued items, clears every stored auto-upload preference and deletes all sync
     * database folders. Unlike stopAutoUpload, it does not touch media observation or the resume
     * worker.
     */
    fun clean() {
        cancelAutomaticBackups()
        resetSettings()
        syncDatabaseHelper.deleteAllFolders()
    }
}
