/*
 * Fetches the TRACO consent settings for one account as background work. Enqueuer builds a
 * one-time request that carries the account id, needs a connected network and can start after a
 * delay in minutes. It enqueues that request under a unique name for each account. The worker runs
 * on the IO dispatcher and records a breadcrumb. It calls TracoConsentUpdater.getTracoConsents for
 * a valid id and returns success. A missing or negative id ends the work as a failure. Any
 * exception asks WorkManager for a retry under its backoff.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.consents.TracoConsentUpdater
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Update TRACO settings worker.
 * This worker reloads the traco consent settings for an account.
 */
class TracoUpdateWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    @Inject
    internal lateinit var preferences: Preferences

    @Inject
    internal lateinit var featureManager: FeatureManager

    /**
     * Set in init; doWork calls this to fetch the consents.
     */
    @Inject
    internal lateinit var tracoConsentUpdater: TracoConsentUpdater

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // Recorded on every run before the id is checked, so crash reports show the worker
            // started even when it then fails.
            ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(GenericBreadcrumb(message = "Running the: TracoUpdateWorker", category = "Worker"))
            return@withContext try {
                // A missing key defaults to -1, which takes the failure branch. Id 0 and above go
                // through.
                val accountId = inputData.getLong(KEY_ACCOUNT_ID, -1)
                when {
                    accountId > -1 -> {
                        tracoConsentUpdater.getTracoConsents(accountId)
                        Result.success()
                    }
                    else -> Result.failure()
                }
            } catch (exception: Exception) {
                // Every Exception from the fetch is logged and turned into a retry rather than a
                // failure, so transient network errors are retried.
                Timber.w(exception, "failed to request traco, lets retry")
                Result.retry()
            }
        }
    }

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    class Enqueuer(private val context: Context) {

        /**
         * Same as enqueue, but the request waits five minutes before it becomes eligible to run.
         */
        fun enqueueDelayed(accountId: Long) {
            enqueue(accountId, 5)
        }

        /**
         * JvmOverloads also produces enqueue(long) for Java callers, which uses a delay of 0.
         */
        @JvmOverloads
        fun enqueue(accountId: Long, initialDelayMinutes: Long = 0) {
            ComponentProvider.getApplicationComponent()
                    .crashManager
                    .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: TracoUpdateWorker", category = "Worker"))

            val constraint = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            val data = Data.Builder().putLong(KEY_ACCOUNT_ID, accountId).build()

            // The delay counts from enqueueing. The network constraint is only checked after the
            // delay has passed.
            val workRequest = OneTimeWorkRequest.Builder(TracoUpdateWorker::class.java)
                    .setInitialDelay(initialDelayMinutes, TimeUnit.MINUTES)
                    .setConstraints(constraint)
                    .setInputData(data)
                    .build()
            val workManager = RemoteWorkManager.getInstance(context)
            // REPLACE works per account. For example, enqueueDelayed(7) followed by enqueue(7)
            // cancels the delayed request, and the new one runs without delay.
            workManager.enqueueUniqueWork("TracoUpdateWorker.$accountId", ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    companion object {
        private const val KEY_ACCOUNT_ID = "account.id"
        private const val TAG = "TracoUpdateWorker"
    }
}
