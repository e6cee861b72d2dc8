/*
 * Periodically fetches the post-avise status for each stored account on which the POST_AVISE
 * feature is active, and stores it on that account. Enqueuer registers the worker as unique
 * periodic work that needs a connected network, with its period read from TimeoutConfigBlock.
 * WorkManager then calls doWork, which uses the injected preferences, feature manager and request
 * manager. Any exception during a run turns the whole run into a retry.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.TimeoutConfigBlock
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.ui.post.PostAviseRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PostAviseUserStateUpdateWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {
    init {
        // The injected fields are lateinit, so they must be filled here, during construction and
        // before WorkManager calls doWork.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    companion object {
        /**
         * This value is both the breadcrumb label and the unique work name, so the cancel and the
         * enqueue in Enqueuer act on the same job.
         */
        private const val TAG = "PostAviseUserStateUpdateWorker"
    }

    @Inject
    internal lateinit var featureManager: FeatureManager

    @Inject
    internal lateinit var postAviseRequestManager: PostAviseRequestManager

    @Inject
    internal lateinit var preferences: Preferences

    /**
     * The account reads and status requests run on the IO dispatcher, off the main thread.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        ComponentProvider.getApplicationComponent().getCrashManager()
            .addBreadcrumb(GenericBreadcrumb(message = "Running the: $TAG", category = "Worker"))
        val accounts = preferences.accounts
        // An exception from any account ends the loop early. Accounts already handled keep their
        // stored state, and the retried run fetches every active account again.
        return@withContext try {
            accounts.filter { account ->
                featureManager.isFeatureActivatedForAccount(account, FeatureEnum.POST_AVISE)
            }.forEach { account ->
                account.storePostAviseState(postAviseRequestManager.getPostAviseStatus(account.uuid))
            }
            Result.success()
        } catch (e: Exception) {
            Timber.w(e, "failed to request DPAG State, lets retry")
            // WorkManager runs the work again after its backoff delay instead of waiting for the
            // next period.
            Result.retry()
        }
    }

    class Enqueuer(private val context: Context) {

        private val remoteWorkManager: RemoteWorkManager = RemoteWorkManager.getInstance(context)

        /**
         * Passing true cancels the existing job first, so a changed period takes effect. Without
         * that, KEEP would leave the running job on its old interval.
         */
        fun enqueue(recreateJob: Boolean = false) {
            if (recreateJob) {
                remoteWorkManager.cancelUniqueWork(TAG)
            }

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The period is in milliseconds. The 5-minute flex lets a run start in the last 5
            // minutes of each period; for example, with a 60-minute period it may start anywhere
            // from minute 55 to minute 60.
            val request = PeriodicWorkRequestBuilder<PostAviseUserStateUpdateWorker>(
                TimeoutConfigBlock.getPostAviseTimeout(context),
                TimeUnit.MILLISECONDS,
                // Flex interval: 5 mins
                5 * 60 * 1000L, TimeUnit.MILLISECONDS
            ).setConstraints(constraints).build()


            // With KEEP, if a job under this name still exists, this request is dropped.
            remoteWorkManager.enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }
    }
}
