/*
 * Wipes Glide's disk image cache on a schedule through WorkManager. Enqueuer either registers
 * unique periodic work under WORK_NAME or, through enqueueDebug, queues an immediate one-time run
 * under the same name. In both cases WorkManager later creates the worker, which clears the cache
 * and reports success. Neither request sets constraints.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

class GlideDiskCacheCleanUpWorker(private val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // clearDiskCache runs within CDispatchers.IO because Glide rejects this call on the main
        // thread.
        return withContext(CDispatchers.IO) {

            CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", "jobs"))

            Glide.get(context).clearDiskCache()
            Result.success()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {

            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))

            // A 120-day interval with a 15-day flex means each cleanup runs somewhere in the last
            // 15 days of every 120-day period.
            val request: PeriodicWorkRequest = PeriodicWorkRequestBuilder<GlideDiskCacheCleanUpWorker>(
                120, TimeUnit.DAYS, 15, TimeUnit.DAYS
            )
                .build()

            // KEEP keeps an existing schedule, so repeated enqueue calls do not push the next
            // cleanup back.
            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                    WORK_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                )
        }

        fun enqueueDebug() {

            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))

            // With no constraints or delay, this request becomes eligible to run immediately, and
            // REPLACE cancels whatever work was queued under WORK_NAME first.
            val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<GlideDiskCacheCleanUpWorker>()
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    request
                )
        }
    }

    companion object {
        const val WORK_NAME = "GlideDiskCacheCleanUpWorker"
    }
}
