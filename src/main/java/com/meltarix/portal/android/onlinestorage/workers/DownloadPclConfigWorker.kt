/*
 * Keeps the product communication layer configuration refreshed in the background through
 * WorkManager. Enqueuer can schedule the worker in two ways, both requiring a connected network:
 * as unique periodic work under WORK_NAME, or as a delayed one-time run under ONE_TIME_WORK_NAME.
 * WorkManager then constructs DownloadPclConfigWorker, which injects an OkHttpClient and a
 * CocosPCLConfiguration during construction. doWork hands both to a freshly built downloader and
 * asks it to refresh.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.controller.PCLDownloaderFactory
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class DownloadPclConfigWorker(private val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Injection runs during construction, so both lateinit fields are set before WorkManager calls
     * doWork; reading them earlier would throw UninitializedPropertyAccessException.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Inject
    lateinit var okHttpClient: OkHttpClient
    @Inject
    lateinit var pclConfiguration: CocosPCLConfiguration

    override suspend fun doWork(): Result {
        return withContext(CDispatchers.IO) {

            CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", "jobs"))

            // A new downloader instance is built on every run from the injected configuration, the
            // context and the shared HTTP client, so nothing is kept between runs.
            val cocos = PCLDownloaderFactory().createCocosInstance(
                pclConfiguration,
                context,
                okHttpClient
            )
            cocos.refreshProductCommunicationLayers()
            // Success is returned whenever the refresh returns normally, so this worker never asks
            // WorkManager for a retry.
            Result.success()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {

            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Debug builds run every 15 minutes with a 5-minute flex window, so each run lands in
            // the last 5 minutes of its period; release builds run every 3 hours, within the final
            // 15 minutes of each period.
            val request: PeriodicWorkRequest =
                if (HostBuildConfig.isDebug()) {
                    PeriodicWorkRequestBuilder<DownloadPclConfigWorker>(
                        15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES
                    )
                        .setConstraints(constraints)
                        .build()
                } else {
                    PeriodicWorkRequestBuilder<DownloadPclConfigWorker>(
                        3, TimeUnit.HOURS, 15, TimeUnit.MINUTES
                    )
                        .setConstraints(constraints)
                        .build()
                }

            // KEEP leaves an already scheduled periodic job in place, so calling enqueue
            // repeatedly does not reset its timing.
            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                    WORK_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                )
        }

        /**
         * REPLACE cancels any pending one-time run and restarts the delay: calls at 0 s and 40 s
         * with the default of 1 minute give a single run at about 100 s, once a network is
         * connected.
         */
        fun enqueueOneTime(delayMinutes: Long = 1) {

            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<DownloadPclConfigWorker>()
                .setConstraints(constraints)
                .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
                .build()

            // The one-time work uses its own unique name, so replacing it leaves the periodic
            // work scheduled under WORK_NAME untouched.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    ONE_TIME_WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    request
                )
        }
    }

    companion object {
        const val WORK_NAME = "DownloadPclConfigWorker"
        private const val ONE_TIME_WORK_NAME = "${WORK_NAME}OneTime"
    }
}
