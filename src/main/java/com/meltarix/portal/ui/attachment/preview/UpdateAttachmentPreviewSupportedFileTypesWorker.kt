/*
 * Keeps the locally stored list of file types that support attachment previews up to date by
 * downloading it for the default account on a periodic background schedule. Enqueuer registers one
 * unique periodic request that runs this worker. The worker gets its dependencies injected when it
 * is constructed. In doWork it then fetches the list through that account's mail communicator and
 * hands it to the attachment repository. The returned Result tells the scheduler whether to
 * finish, retry or fail the run.
 */
package com.meltarix.portal.ui.attachment.preview

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@SuppressLint("LogNotTimber")
class UpdateAttachmentPreviewSupportedFileTypesWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    @Inject
    internal lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    internal lateinit var preferences: Preferences

    @Inject
    internal lateinit var attachmentRepository: AttachmentRepository

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            val networkConstraint = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build()
            // Runs roughly once every 30 days, and the 5-minute flex lets the scheduler start each
            // run anywhere in the last 5 minutes of its period.
            val workRequest = PeriodicWorkRequest.Builder(
                UpdateAttachmentPreviewSupportedFileTypesWorker::class.java,
                TimeUnit.DAYS.toMillis(PERIOD_IN_DAYS),
                TimeUnit.MILLISECONDS,
                TimeUnit.MINUTES.toMillis(FLEX_TIME_IN_MINUTES),
                TimeUnit.MILLISECONDS,
            )
                .setConstraints(networkConstraint)
                .build()
            // KEEP means that calling enqueue again leaves an existing schedule under WORK_ID
            // untouched rather than restarting the 30-day period.
            RemoteWorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_ID,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest,
            )
        }
    }

    companion object {
        private const val WORK_ID = "UpdateAttachmentPreviewSupportedFileTypesWorker"

        private const val PERIOD_IN_DAYS = 30L
        private const val FLEX_TIME_IN_MINUTES = 5L
    }

    /**
     * Injection has to happen here, before doWork runs, because the lateinit fields above are read
     * there.
     */
    init {
        val component = ComponentProvider.getApplicationComponent()
        component.inject(this)
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    message = "Running the: $WORK_ID",
                    category = "Worker",
                ),
            )
            // Stays failure when there is no default account or when an exception is thrown, so
            // the scheduler does not retry those cases.
            var result = Result.failure()
            try {
                val account = preferences.defaultAccount
                account?.let {
                    val response = mailCommunicatorProvider.getMailCommunicator(account.uuid)
                        .downloadSupportedTypesForAttachmentPreview()

                    // A non-successful response or a null body gives retry instead, so the
                    // scheduler runs the work again later.
                    if (response.isSuccessful && response.body() != null) {
                        Timber.v("Got supported file types: %s", response.body())
                        //  map the data and store it in database
                        attachmentRepository.storeAttachmentPreviewSupportedFileTypes(response.body()!!.supportedFileTypes)
                        result = Result.success()
                    } else {
                        result = Result.retry()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error updating the supported file types.")
            }

            result
        }
    }
}
