/*
 * Periodically vacuums the mail database in the background. Enqueuer schedules the worker through
 * the multi-process WorkManager. When WorkManager creates the worker, the init block injects the
 * compressor. doWork then records a breadcrumb and runs the vacuum on the IO dispatcher.
 */
package com.meltarix.portal.worker

import android.annotation.SuppressLint
import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager

import com.meltarix.portal.commands.housekeeping.MailDbCompressor
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanMailDatabaseWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var mailDbCompressor: MailDbCompressor

    /**
     * Reports success as soon as executeVacuum returns.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        ComponentProvider.getApplicationComponent()
            .crashManager
            .addBreadcrumb(GenericBreadcrumb(message = "Running the: $TAG", category = "Worker"))

        mailDbCompressor.executeVacuum()

        Result.success()
    }

    companion object {
        private const val TAG = "CleanMailDatabaseWorker"
    }

    /**
     * Injection runs at construction, so mailDbCompressor is set before WorkManager calls doWork.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    class Enqueuer(private val context: Context) {

        @SuppressLint("IdleBatteryChargingConstraints")
        fun enqueue() {
            ComponentProvider.getApplicationComponent()
                .crashManager
                .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: $TAG", category = "Worker"))

            // A 7-day period with a 1-hour flex lets each run happen only in the last hour of its
            // 7-day window. The run also waits until the device is idle and charging.
            val workRequest = PeriodicWorkRequestBuilder<CleanMailDatabaseWorker>(
                7, TimeUnit.DAYS, 1, TimeUnit.HOURS
            )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiresDeviceIdle(true)
                        .setRequiresCharging(true)
                        .build()
                ).build()

            // KEEP, with TAG as the unique name, leaves any existing schedule untouched, so
            // calling enqueue again does not reset the period.
            RemoteWorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, workRequest)
        }
    }
}
