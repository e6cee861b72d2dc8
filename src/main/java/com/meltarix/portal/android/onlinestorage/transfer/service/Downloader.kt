/*
 * Runs queued downloads as one suspending call by supplying the download-specific parts that
 * TransfererBase needs: the next item from the queue helper's download peek, and the notification
 * title, text and id. executePendingDownloads installs the notifications and registers the
 * download queue observer. It then hands the executor and a callback to execute. The caller stays
 * suspended until the callback's onCompleted unregisters the observer and resumes with true.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferSmartDriveNotifications
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class Downloader constructor(
    private val downloadExecutor: DownloadServiceExecutor,
    private val transferQueueHelper: TransferQueueHelper,
    private val notificationManager: TransferNotificationManager,
    private val appContext: Context,
    networkUtils: NetworkUtils,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    channelManager: FileNotificationManager,
    autoUploadManager: AutoUploadManager,
    autoUploadUiState: AutoUploadUiState
) : TransfererBase(
        networkUtils,
        onlineStorageAccountManager,
        channelManager,
        autoUploadManager,
        autoUploadUiState
    ) {
    override fun getNotificationTitle(): String =
        appContext.getString(R.string.cloud_background_download_service_notification_title)

    override fun getNotificationText(): String =
        appContext.getString(R.string.cloud_background_download_service_notification_text)

    override fun collectNextItem(): TransferItem? {
        return transferQueueHelper.peekDownloadItem()
    }

    override fun pauseNotification(transferItem: TransferItem) {
        // Pause and resume both target id 1339, the id getForegroundNotificationId returns, so the
        // flag is set on that one notification whatever item is paused; transferItem is not read.
        notificationManager.markNotificationAsPaused(1339, true)
    }

    override fun resumeNotification(transferItem: TransferItem) {
        notificationManager.markNotificationAsPaused(1339, false)
    }

    override fun getApplicationContext(): Context = appContext

    override fun getForegroundNotificationId(): Int = 1339

    override fun requiredConnectionTypeForRescheduling(): Int {
        return -1
    }

    suspend fun executePendingDownloads(workerCallback: WorkerStoppedCallback): Boolean {
        // The caller stays suspended until resume is called, so this returns only through
        // onCompleted and can only return true.
        return suspendCoroutine { continuation ->
            setNotifications(TransferSmartDriveNotifications(notificationManager))
            notificationManager.registerDownloadQueueObserver()
            // The notifications and the observer are set up before execute, so they are in place
            // for the whole run.
            execute(downloadExecutor, object : TransfererCallback {

                override fun isInterrupted(): Boolean {
                    // Reads the worker's stop flag at each call instead of caching it.
                    return workerCallback.isStopped
                }

                override fun onCompleted() {
                    // This unregisters the observer registered above before resuming, so a
                    // completed call leaves no observer behind.
                    notificationManager.unregisterDownloadQueueObserver()
                    continuation.resume(true)
                }
            })
        }
    }
}
