/*
 * Refreshes product communication layers in the background and then updates local display filters,
 * and schedules that job. The nested Enqueuer queues either a delayed one-time request or a
 * three-hourly periodic request through the multiprocess RemoteWorkManager, and both need a
 * connected network. When the job runs, doWork logs a breadcrumb, builds a configuration from the
 * mail manager and the stored accounts, and creates a downloader that refreshes the layers. It
 * then updates four display filters in a fixed order and returns success. An exception from any
 * step is not caught here and ends the run before success is returned.
 */
package com.meltarix.portal.pcl

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.android.pcl.controller.PCLDownloaderFactory
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class RequestPCLWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * These lateinit fields are filled by the application component's inject call in init, so they
     * are set before doWork can read them.
     */
    @Inject
    internal lateinit var pclConfigurationProvider: PclConfigurationProvider

    @Inject
    internal lateinit var pclLocalDisplayFilterManager: PclLocalDisplayFilterManager

    @Inject
    internal lateinit var payMailManager: PayMailManager

    @Inject
    internal lateinit var okHttpClient: OkHttpClient

    @Inject
    internal lateinit var preferences: Preferences

    init {
        // inject dependencies from dagger
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result {
        // The whole job runs on the IO dispatcher, and the block's last expression,
        // Result.success(), becomes the value doWork returns.
        return withContext(Dispatchers.IO) {
            ComponentProvider.getApplicationComponent().getCrashManager().addBreadcrumb(
                GenericBreadcrumb(message = "Running the: $TAG", category = "Worker")
            )
            // Accounts are read again on every run, so account changes made between runs go into
            // the next configuration.
            val cocosPCLConfiguration = pclConfigurationProvider.getPclConfiguration(
                payMailManager,
                preferences.accounts
            )
            // A new factory and downloader are built on each run rather than kept in a field.
            val cocosPCLDownloader = PCLDownloaderFactory().createCocosInstance(
                cocosPCLConfiguration, applicationContext, okHttpClient
            )
            cocosPCLDownloader.refreshProductCommunicationLayers()

            // These updates run one after another only after the refresh call returns, and none of
            // them runs if an earlier step throws.
            pclLocalDisplayFilterManager.updateMailUpsellPclDisplayFilter()
            pclLocalDisplayFilterManager.updatePostAviseSunrisePclDisplayFilter()
            pclLocalDisplayFilterManager.updatePostAviseTanReminderPclDisplayFilter()
            pclLocalDisplayFilterManager.updateOneInboxPclDisplayFilter()
            Result.success()
        }
    }

    companion object {
        /**
         * TAG is both breadcrumb text and the unique periodic work name, while TAG_ONETIME is a
         * separate name, so one-time and periodic requests never replace each other.
         */
        private const val TAG = "RequestPCLWorker"
        private const val TAG_ONETIME = "RequestPCLWorkerOneTime"
    }

    class Enqueuer(private val context: Context) {

        @JvmOverloads
        fun enqueueDelayed(delayMinutes: Long = 1) {
            ComponentProvider.getApplicationComponent().getCrashManager().addBreadcrumb(
                GenericBreadcrumb(message = "Scheduling: $TAG", category = "Worker")
            )
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val request = OneTimeWorkRequest.Builder(RequestPCLWorker::class.java)
                .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(TAG_ONETIME, ExistingWorkPolicy.REPLACE, request)
        }

        fun enqueue() {
            ComponentProvider.getApplicationComponent().getCrashManager().addBreadcrumb(
                GenericBreadcrumb(message = "Scheduling: $TAG", category = "Worker")
            )
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            // The repeat interval is three hours with a one-hour flex, so each run falls in the
            // last hour of its three-hour period.
            val request = PeriodicWorkRequest.Builder(
                RequestPCLWorker::class.java,
                TimeUnit.HOURS.toMillis(3),
                TimeUnit.MILLISECONDS,
                TimeUnit.HOURS.toMillis(1),
                TimeUnit.MILLISECONDS
            ).setConstraints(constraints).build()
            // KEEP leaves an existing periodic schedule under TAG untouched, so calling enqueue
            // again neither resets its timer nor changes its settings.
            RemoteWorkManager.getInstance(context).enqueueUniquePeriodicWork(
                TAG, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        fun enqueueNow() {
            // Intentionally does nothing
        }
    }
}
