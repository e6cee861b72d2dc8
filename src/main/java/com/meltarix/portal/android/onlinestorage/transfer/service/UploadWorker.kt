/*
 * Runs pending cloud uploads as a WorkManager job under the unique name CLOUD_UPLOAD. Two nested
 * enqueuers schedule it. InstantEnqueuer needs any connected network and skips a run that is
 * already active. RestrictedEnqueuer takes the network type, charging need and delay from its
 * caller. Each run gets its dependencies injected at construction, shows a foreground notification
 * built from Uploader's values, and hands control to Uploader.executePendingUploads.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.tryToShowNotificationAndDoWork
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UploadWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var notificationManagerProxy: NotificationManagerProxy

    @Inject
    lateinit var uploader: Uploader

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    /**
     * Injection must happen here, before WorkManager calls getForegroundInfo or doWork; otherwise
     * the lateinit fields would throw on first access.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * The id, title and text all come from Uploader, so the foreground notification uses id 1341,
     * the id Uploader marks paused for automatic transfers.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            uploader.getForegroundNotificationId(),
            fileNotificationManager.buildBackgroundInfoNotification(
                uploader.getNotificationTitle(),
                uploader.getNotificationText()))
    }

    override suspend fun doWork(): Result {
        Timber.d("ForegroundServiceStartNotAllowedException - doWork")
        // The lambda passes the worker's isStopped flag, which Uploader polls as its interruption
        // check.
        tryToShowNotificationAndDoWork(this, notificationManagerProxy) {
            uploader.executePendingUploads { isStopped }
        }
        // Success is returned whatever the upload run did; the Boolean from executePendingUploads
        // is not used.
        return Result.success()
    }

    class InstantEnqueuer(private val context: Context) {
        fun enqueue() {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequest.Builder(UploadWorker::class.java)
                .setConstraints(constraints)
                .build()

            val instance = WorkManager.getInstance(context)
            // If a run of this unique work is RUNNING, nothing is enqueued, so an active upload is
            // not cancelled; otherwise REPLACE swaps any enqueued, not yet started request for the
            // new one.
            if (!isWorkRunning(instance)) {
                instance.enqueueUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    request)
            }
        }

        /**
         * Blocks on the future until WorkManager returns the work infos; a failed lookup counts as
         * not running, so enqueue goes ahead.
         */
        private fun isWorkRunning(workManager: WorkManager): Boolean {
            val statuses = try {
                workManager.getWorkInfosForUniqueWork(WORK_NAME).get()
            } catch (e: Exception) {
                return false
            }
            return statuses.any { it.state == WorkInfo.State.RUNNING }
        }
    }

    class RestrictedEnqueuer(private val context: Context) {
        fun enqueue(requiredNetworkType: NetworkType, isChargingRequired: Boolean, afterMillis: Long) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs")
            )

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(requiredNetworkType)
                .setRequiresCharging(isChargingRequired)
                .build()

            val request = OneTimeWorkRequest.Builder(UploadWorker::class.java)
                .setInitialDelay(afterMillis, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .build()

            // There is no running check here: REPLACE cancels any existing work of this name, a
            // running one included, and schedules this request after afterMillis.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    companion object {
        const val WORK_NAME = "CLOUD_UPLOAD"
    }
}
