/*
 * Runs pending downloads as a WorkManager coroutine worker under the unique work name
 * CLOUD_DOWNLOAD, and builds its foreground notification from the Downloader's id, title and text.
 * Dependencies are injected in the constructor, so they are ready before doWork or
 * getForegroundInfo run. Two enqueuers schedule it. One needs only a connected network and leaves
 * running work alone; the other takes caller-chosen network, charging and delay constraints and
 * always replaces the unique work.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.tryToShowNotificationAndDoWork
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DownloadWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        const val WORK_NAME = "CLOUD_DOWNLOAD"
    }

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    lateinit var downloader: Downloader

    @Inject
    lateinit var notificationManagerProxy: NotificationManagerProxy

    init {
        val component = ComponentProvider.getApplicationComponent()
        component.inject(this)
    }

    override suspend fun doWork(): Result {
        tryToShowNotificationAndDoWork(this, notificationManagerProxy) {
            // The callback reads the worker's isStopped each time it is asked, letting the
            // download loop notice that WorkManager has stopped the work.
            downloader.executePendingDownloads(object : WorkerStoppedCallback {
                override fun isStopped(): Boolean {
                    return this@DownloadWorker.isStopped
                }
            })
        }
        // Success is returned whatever happened inside the block, so WorkManager does not retry
        // this run.
        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            downloader.getForegroundNotificationId(),
            fileNotificationManager.buildBackgroundInfoNotification(
                    downloader.getNotificationTitle(),
                    downloader.getNotificationText()
            )
        )
    }

    class InstantEnqueuer(private val context: Context) {
        fun enqueue() {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val instantWorker = OneTimeWorkRequestBuilder<DownloadWorker>()
                .setConstraints(constraints)
                .build()
            val workManager = WorkManager.getInstance(context)
            // REPLACE would cancel a running worker, so the instant request is only enqueued when
            // no work under this name is RUNNING; enqueued or blocked work is still replaced.
            if (!isWorkRunning(workManager)) {
                workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, instantWorker)
            }
        }

        private fun isWorkRunning(workManager: WorkManager): Boolean {
            return try {
                // get() blocks the calling thread until the work info list is available. Any
                // exception counts as not running, so enqueueing goes ahead.
                val list = workManager.getWorkInfosForUniqueWork(WORK_NAME).get()
                return list.any { workInfo -> workInfo.state == WorkInfo.State.RUNNING }
            } catch (e: Exception) {
                false
            }
        }
    }

    class RestrictedEnqueuer(private val context: Context) {
        fun enqueue(requiredNetworkType: NetworkType, isChargingRequired: Boolean, afterMillis: Long) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(requiredNetworkType)
                .setRequiresCharging(isChargingRequired)
                .build()
            val workRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
                .setInitialDelay(afterMillis, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .build()
            // REPLACE here cancels any existing work under this name, including a running
            // download. The new request starts no earlier than afterMillis and only once the
            // network and charging constraints hold.
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
