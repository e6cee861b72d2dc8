/*
 * Keeps the default account's news push subscription in step with a feature toggle, running as a
 * background job. Enqueuer schedules one uniquely named one-time job that waits for a network
 * connection. When it runs, doWork registers a badge subscription if the toggle is on, or removes
 * one if it is off. The init block fills the injected fields before doWork reads them. A failed
 * run is retried until WorkManager's attempt counter reaches RETRY_ATTEMPT_COUNT.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.RegisterNewsPushCommand
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.news.push.UnregisterNewsPushCommand
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsPushSubscriptionUpdateWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    @Inject
    internal lateinit var featureManager: FeatureManager

    @Inject
    internal lateinit var preferences: Preferences

    /**
     * Created directly rather than injected; doWork reads its subscriptionType to decide which
     * command to run.
     */
    private val newsPreferenceManager = NewsPreferenceManager()

    init {
        // Fills the @Inject fields at construction, so featureManager and preferences are set
        // before doWork touches them.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = "Running the: $TAG",
                category = "Worker"
            )
        )
        // With no default account the block is skipped and the run still reports success, so
        // nothing is retried.
        preferences.defaultAccount?.run {
            try {
                // Toggle on and no subscription yet: register as NEWS_BADGE. Any existing
                // subscription type is left as it is.
                if (featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED)) {
                    if (newsPreferenceManager.subscriptionType == SubscriptionType.NOT_SUBSCRIBED) {
                        RegisterNewsPushCommand(this, SubscriptionType.NEWS_BADGE).doCommand()
                    }
                } else {
                    // Toggle off: only a NEWS_BADGE subscription is removed. Other subscription
                    // types are left in place.
                    if (newsPreferenceManager.subscriptionType == SubscriptionType.NEWS_BADGE) {
                        UnregisterNewsPushCommand(this, newsPreferenceManager.subscriptionType).doCommand()
                    }
                }
            } catch (e: Exception) {
                // Any exception from either command ends the run here through the retry policy
                // instead of reporting success.
                return@withContext retryOrFailJobWorker()
            }
        }
        Result.success()
    }

    private fun retryOrFailJobWorker(): Result {
        // runAttemptCount is 0 on the first run, so runs 0 through 4 ask for a retry and the run
        // with count 5 fails. That allows five retries after the first attempt.
        return if (runAttemptCount < RETRY_ATTEMPT_COUNT) {
            Result.retry()
        } else {
            Result.failure()
        }
    }

    @Reusable
    class Enqueuer(
        private val context: Context,
    ) {

        fun enqueue() {
            ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    message = "Scheduling: $TAG",
                    category = "Worker"
                )
            )
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workRequest = OneTimeWorkRequest.Builder(NewsPushSubscriptionUpdateWorker::class.java)
                .setConstraints(constraints)
                .build()
            // REPLACE under the fixed TAG name means a new call cancels any pending or running job
            // of this worker and keeps only the latest request.
            RemoteWorkManager.getInstance(context)
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    companion object {
        private const val TAG = "NewsPushSubscriptionUpdateWorker"
        private const val RETRY_ATTEMPT_COUNT = 5
    }
}
