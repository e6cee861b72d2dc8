/*
 * Runs StorageQuotaLocalPclScheduler.scheduleStorageQuotaPCLs about once a day as periodic
 * background work. The nested Scheduler registers one periodic request under a fixed unique name,
 * with a connected-network constraint. When the work runs, the worker switches to the injected
 * dispatcher, calls the scheduler and reports success after the call returns. Injection happens in
 * init, so the fields are set before doWork can run.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclScheduler
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Enqueues the storage quota local PCLs.
 */
class StorageQuotaLocalPclWorker(context: Context, params: WorkerParameters) :
        CoroutineWorker(context, params) {

    @Inject
    internal lateinit var storageQuotaLocalPclScheduler: StorageQuotaLocalPclScheduler

    /**
     * The dispatcher comes from injection rather than being fixed in code, so the component
     * decides which thread pool the scheduling call uses.
     */
    @Inject
    internal lateinit var ioDispatcher: CoroutineDispatcher

    override suspend fun doWork(): Result {
        // withContext suspends until scheduling finishes. Success is returned only after
        // scheduleStorageQuotaPCLs returns normally.
        return withContext(ioDispatcher) {
            this@StorageQuotaLocalPclWorker.storageQuotaLocalPclScheduler.scheduleStorageQuotaPCLs()
            return@withContext Result.success()
        }
    }

    /**
     * Fills the lateinit fields when the worker is constructed; doWork depends on them.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    class Scheduler(private val context: Context) {
        fun schedule() {
            ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
                    GenericBreadcrumb(
                        message = "Scheduling: StorageQuotaLocalPclWorker",
                        category = "Worker"
                    )
            )
            val constraint = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            // The period is one day (86,400,000 ms) and the flex is five minutes (300,000 ms).
            // Each run can start within the last five minutes of its day-long interval, and only
            // once the network is connected.
            val workRequest = PeriodicWorkRequest
                    .Builder(
                        StorageQuotaLocalPclWorker::class.java,
                        TimeUnit.DAYS.toMillis(1),
                        TimeUnit.MILLISECONDS,
                        TimeUnit.MINUTES.toMillis(5),
                        TimeUnit.MILLISECONDS
                    )
                    .setConstraints(constraint)
                    .build()
            val workManager = RemoteWorkManager.getInstance(context)
            // KEEP leaves an existing periodic work with this name in place and drops the new
            // request. Calling schedule repeatedly therefore does not restart the daily period.
            workManager.enqueueUniquePeriodicWork("StorageQuotaLocalPclWorker",
                    ExistingPeriodicWorkPolicy.KEEP,
                    workRequest)
        }

        fun scheduleNow() {}
    }

    companion object {

        private const val TAG = "StorageQuotaLocalPclWorker"
    }
}
