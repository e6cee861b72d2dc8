/*
 * Asks the mail backend for PAC data of one account in the background and logs whether Track &
 * Trace is active. Enqueuer stores the account id in the job's input data, optionally delays the
 * job by five minutes, and schedules it to run once a network is available. doWork reads the id
 * back under the same key and, when it is valid, resolves the account's uuid through Preferences.
 * It then passes that uuid to MailCommunicatorProvider to get the communicator that makes the
 * request. The injected fields are filled in init before any of this runs.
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
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PacsRequestWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var preferences: Preferences

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = "Running the: $TAG",
                category = "Worker"
            )
        )
        // If the key is absent the default ACCOUNT_ID_INVALID is returned, and the check below
        // decides whether to continue.
        val accountId = inputData.getLong(KEY_ACCOUNT_ID, AccountTypes.ACCOUNT_ID_INVALID)
        // Ids of 0 or more proceed. For example, 0 is requested, while -1 fails at once without
        // any network call.
        if (accountId > -1) {
            Timber.v("Pacs for Smart Inbox permissions requested for account: $accountId")
            // Exceptions from requestPacs are not caught here. An unknown account id therefore
            // ends the run by throwing rather than through Result.failure().
            requestPacs(accountId)
            Result.success()
        } else {
            Timber.v("Pacs for Smart Inbox permissions requested without Account UUID")
            Result.failure()
        }
    }

    private fun requestPacs(accountId: Long) {
        // An id that passes the range check but matches no stored account throws
        // IllegalArgumentException here.
        val uuid = preferences.getAccount(accountId)?.uuid ?: throw IllegalArgumentException("accountId invalid $accountId")
        val communicator = mailCommunicatorProvider.getMailCommunicator(uuid)
        // requestPAC may return null, so the flag is nullable and is logged as "<null>" in that
        // case.
        val trackAndTraceActivated = communicator.requestPAC(true)?.trackAndTraceV3IsActive
        Timber.v("Pacs for Smart Inbox permissions received." +
            "Is Track & Trace active: ${trackAndTraceActivated ?: "<null>"}")
    }

    class Enqueuer(
        private val context: Context,
    ) {

        @JvmOverloads
        fun enqueue(accountId: Long, withDelay: Boolean = false) {
            ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    message = "Scheduling: $TAG",
                    category = "Worker"
                )
            )
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val data = Data.Builder()
                .putLong(KEY_ACCOUNT_ID, accountId)
                .build()
            val oneTimeRequestBuilder = OneTimeWorkRequest.Builder(PacsRequestWorker::class.java)
            if (withDelay) {
                // The delay counts from enqueue time. The network constraint can hold the job back
                // further.
                oneTimeRequestBuilder.setInitialDelay(5L, TimeUnit.MINUTES)
            }
            val workRequest = oneTimeRequestBuilder
                .setInputData(data)
                .setConstraints(constraints)
                .build()
            // One unique name covers every account, so enqueuing for account 7 after account 3
            // replaces the still-pending request for 3.
            RemoteWorkManager.getInstance(context)
                .enqueueUniqueWork(
                    TAG,
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
        }
    }

    companion object {
        private const val TAG = "PacsRequestWorker"
        private const val KEY_ACCOUNT_ID = "account.id"
    }
}
