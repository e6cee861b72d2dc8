/*
 * Runs a quota increase for one account as retryable background work. Enqueuer stores the account
 * uid in the request's input data under ACCOUNT_UID_KEY and enqueues it as unique work that needs
 * a network. doWork reads the uid back and runs IncreaseQuotaCommand with the application's quota
 * network executor. decideOnJobResult then maps the command's outcome onto a WorkManager result.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import android.text.TextUtils
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.quota.IncreaseQuotaCommand
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import timber.log.Timber

class IncreaseQuotaWorker(context: Context, private val params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return withContext(CDispatchers.IO) {

            CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", "jobs"))

            val accountUid = params.inputData.getString(ACCOUNT_UID_KEY)
            val quotaNetworkExecutor = ComponentProvider.getApplicationComponent().quotaNetworkExecutor

            // TextUtils.isEmpty is true for both null and an empty string, so a request without a
            // uid fails permanently without calling the command.
            return@withContext if (TextUtils.isEmpty(accountUid)) {
                Result.failure()
            } else {
                decideOnJobResult(
                    IncreaseQuotaCommand(accountUid, quotaNetworkExecutor).doCommand()
                )
            }
        }
    }

    /**
     * The when has no else branch, so every ExecutionResult case is mapped. SUCCESS and
     * NON_RECOVEREABLE_FAILURE end the work, and only RECOVERABLE_FAILURE asks WorkManager to run
     * it again after the backoff set in enqueue.
     */
    private fun decideOnJobResult(executionResult: IncreaseQuotaCommand.ExecutionResult): Result {
        return when (executionResult) {
            IncreaseQuotaCommand.ExecutionResult.SUCCESS -> {
                Timber.d("IncreaseQuotaJob finished successfully")
                Result.success()
            }
            IncreaseQuotaCommand.ExecutionResult.NON_RECOVEREABLE_FAILURE -> {
                Timber.d("IncreaseQuotaJob failed permanently")
                Result.failure()
            }
            IncreaseQuotaCommand.ExecutionResult.RECOVERABLE_FAILURE -> {
                Timber.d("IncreaseQuotaJob failed, we will reschedule")
                Result.retry()
            }
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue(accountUid: String) {

            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Linear backoff makes the wait before each retry grow by the same base step per
            // attempt rather than doubling.
            val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<IncreaseQuotaWorker>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        ACCOUNT_UID_KEY to accountUid
                    )
                )
                .build()

            // KEEP drops this request while earlier quota work is still pending or running, even
            // if that work carries a different accountUid.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.KEEP,
                    request
                )
        }
    }

    companion object {
        const val WORK_NAME = "IncreaseQuotaWorker"
        /**
         * enqueue writes the uid under this key and doWork reads it back, so both sides must use
         * the same string.
         */
        const val ACCOUNT_UID_KEY = "accountUid"
    }
}
