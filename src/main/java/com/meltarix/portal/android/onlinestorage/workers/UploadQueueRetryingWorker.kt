/*
 * Periodically gives failed auto-upload items another try: when auto upload is on and no queued
 * item has failed for exceeding the quota, the worker marks failed auto-upload items pending and
 * restarts transfers. Its dependencies are injected in init, so they are set before WorkManager
 * calls doWork. The nested Enqueuer manages the work under one unique name. It can schedule a
 * periodic run on a connected network, start an immediate one-time run that replaces any existing
 * one, or cancel it.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UploadQueueRetryingWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Shared by enqueue, enqueueDebug and cancel, so all three act on the same unique work.
         */
        internal const val WORK_NAME = "UploadQueueRetryingWorker"
    }

    init {
        // Fills the lateinit fields below; doWork would throw UninitializedPropertyAccessException
        // if it ran without this.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Inject
    internal lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    internal lateinit var autoUploadManager: AutoUploadManager

    @Suppress("ReturnCount")
    override suspend fun doWork() = withContext(CDispatchers.IO) {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: UploadQueueRetryingWorker", "jobs"))

        // Return early if autoUpload is disabled or we are over the quota limit
        if (!autoUploadManager.isAutoUploadEnabled() || transferQueueHelper.hasQuotaExceededFailedItem()) {
            return@withContext Result.success()
        }

        // Failed items are reset to pending before transfers are started, so the started queue
        // already contains them.
        transferQueueHelper.markAllFailedAutoUploadItemsPending()
        transferQueueHelper.startTransfers()

        Result.success()
    }

    class Enqueuer(private val context: Context) {
        /**
         * With this constraint, a scheduled periodic run is held until a network connection is
         * available.
         */
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        fun enqueue() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: UploadQueueRetryingWorker", "jobs"))
            // An 8-day interval with a 2-day flex lets each run fall anywhere from day 6 to day 8
            // of its period.
            val request = PeriodicWorkRequest.Builder(
                UploadQueueRetryingWorker::class.java,
                8,
                TimeUnit.DAYS,
                2,
                TimeUnit.DAYS
            ).setConstraints(constraints)
                .build()

            // KEEP leaves an existing schedule untouched, so calling enqueue again does not
            // restart the 8-day timer.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }

        fun enqueueDebug() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: UploadQueueRetryingWorker", "jobs"))
            // This run has no network constraint, and REPLACE cancels any pending or running work
            // under the same name first.
            OneTimeWorkRequest.Builder(UploadQueueRetryingWorker::class.java)
                .build().also {
                    WorkManager.getInstance(context).enqueueUniqueWork(
                        WORK_NAME,
                        ExistingWorkPolicy.REPLACE,
                        it
                    )
                }
        }

        fun cancel() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Canceling: UploadQueueRetryingWorker", "jobs"))
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }
}
