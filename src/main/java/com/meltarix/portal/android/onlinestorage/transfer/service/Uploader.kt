/*
 * Adapts the shared TransfererBase transfer loop to uploads by supplying the next upload item, the
 * notification ids to pause and resume, the connection type for rescheduling and the foreground
 * notification texts. executePendingUploads turns the callback-driven execute into a suspend call.
 * Before starting, it installs the notifications, registers the queue observer and records usage.
 * It resumes the coroutine only from onCompleted, after unregistering the observer.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferSmartDriveNotifications
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class Uploader(
    private val uploadExecutor: UploadServiceExecutor,
    private val transferQueueHelper: TransferQueueHelper,
    private val usageMonitoring: UsageMonitoring,
    private val notificationManager: TransferNotificationManager,
    private val appContext: Context,
    networkUtils: NetworkUtils,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    channelManager: FileNotificationManager,
    autoUploadManager: AutoUploadManager,
    autoUploadUiState: AutoUploadUiState
) : TransfererBase(networkUtils, onlineStorageAccountManager, channelManager, autoUploadManager, autoUploadUiState) {

    /**
     * Peeks rather than removes; a null result means no upload item is offered.
     */
    override fun collectNextItem(): TransferItem? {
        return transferQueueHelper.peekUploadItem()
    }

    /**
     * Automatic transfers map to id 1341 and others to 1337; resumeNotification keeps the same
     * mapping, so the notification that was marked paused is the one cleared.
     */
    override fun pauseNotification(transferItem: TransferItem) {
        if (transferItem.isAutomaticTransfer) {
            notificationManager.markNotificationAsPaused(1341, true)
        } else {
            notificationManager.markNotificationAsPaused(1337, true)
        }
    }

    override fun resumeNotification(transferItem: TransferItem) {
        if (transferItem.isAutomaticTransfer) {
            notificationManager.markNotificationAsPaused(1341, false)
        } else {
            notificationManager.markNotificationAsPaused(1337, false)
        }
    }

    /**
     * Returns -1 while any pending upload item is flagged for a cellular connection, otherwise 1.
     */
    override fun requiredConnectionTypeForRescheduling(): Int {
        return when {
            transferQueueHelper.hasPendingUploadItemsForCellularConnection() -> -1
            else -> 1
        }
    }

    override fun getApplicationContext(): Context = appContext

    suspend fun executePendingUploads(callback: WorkerStoppedCallback): Boolean {
        // The coroutine stays suspended until onCompleted calls resume, so the caller waits for
        // the whole upload run.
        return suspendCoroutine { continuation ->
            setNotifications(TransferSmartDriveNotifications(notificationManager))
            notificationManager.registerUploadQueueObserver()
            usageMonitoring.trackUsage(UsageMonitoring.Location.BACKUP)
            execute(uploadExecutor, object : TransfererCallback {
                // Polled through TransfererCallback, this lets a stopped worker interrupt the run.
                override fun isInterrupted(): Boolean {
                    return callback.isStopped
                }

                // The observer registered before execute is released here, then the suspended
                // caller resumes with true.
                override fun onCompleted() {
                    notificationManager.unregisterUploadQueueObserver()
                    continuation.resume(true)
                }
            })
        }
    }

    /**
     * This is the same id used for automatic transfers in pauseNotification and
     * resumeNotification.
     */
    override fun getForegroundNotificationId() = 1341

    override fun getNotificationTitle() = appContext.getString(R.string.cloud_background_upload_service_notification_title)

    override fun getNotificationText() = appContext.getString(R.string.cloud_background_upload_service_notification_text)
}
