/*
 * Uploads the monitoring logs saved in MonitoringLogStore to the remote logger service as a
 * background WorkManager job. Enqueuer schedules one unique job under WORK_NAME. When the job
 * runs, doWork takes the selected account's login session and sends every stored JSON string
 * through an authenticated request flow. It then deletes only the entries that were sent
 * successfully. Failed entries stay in the store, and any failure asks WorkManager to run the job
 * again later with backoff.
 */
package com.meltarix.portal.android.onlinestorage.monitoring

import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.requestflow.ExternalRequestFlow
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.remotelogger.RemoteLoggerRequestPerformer
import com.meltarix.portal.android.remotelogger.RemoteLoggerResponse
import com.meltarix.portal.android.remotelogger.RemoteLoggerResult

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.withContext

import okhttp3.Interceptor

import retrofit2.Response

import timber.log.Timber

class MonitoringLogWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Inject
    lateinit var monitoringLogStore: MonitoringLogStore
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    @Inject
    lateinit var remoteLoggerConfig: RemoteLoggerConfig

    override suspend fun doWork(): Result = withContext(CDispatchers.IO) {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", "jobs"))
        val account = onlineStorageAccountManager.selectedAccount
        // Without a selected account or a login session nothing can be authenticated, so the job
        // is retried rather than treating the logs as handled.
        val loginSession = account?.restFsClient?.smartDriveCommunicator?.loginSession
                ?: return@withContext Result.retry()
        val sentLogs = ArrayList<String>()
        var retry = false
        // One failed entry does not stop the loop: every remaining log is still attempted, and
        // retry only records that at least one did not go through.
        monitoringLogStore.getLogs().forEach { json ->
            try {
                val loggerResponse = executeRemoteLogger(loginSession, json)
                when (loggerResponse) {
                    is RemoteLoggerResult.Success -> {
                        sentLogs.add(json)
                        Timber.d("successful monitoring logs execution")
                    }
                    is RemoteLoggerResult.Error -> {
                        // Network failures are only logged, while any other error is also reported
                        // as a handled crash.
                        if (!loggerResponse.exception.isNetworkException()) {
                            CrashInfo.submitHandledCrash(loggerResponse.exception)
                        }
                        Timber.e(loggerResponse.exception)
                        retry = true
                    }
                }
            } catch (e: RequestException) {
                Timber.e(e, "failed RequestFlow of monitoring upload")
                retry = true
            }
        }
        // Removal happens once after the loop, so only the JSON keys that were sent are dropped,
        // and the failed ones are picked up by the retried run.
        monitoringLogStore.remove(sentLogs)
        return@withContext if (retry) Result.retry() else Result.success()
    }

    private fun executeRemoteLogger(loginSession: SmartDriveLoginSession, json: String): RemoteLoggerResult {
        // This is assigned inside doRequest, so it can only be read after execute has called that
        // callback; formatResponse below depends on that order.
        lateinit var loggerRequestPerformer: RemoteLoggerRequestPerformer
        val accessTokenProvider = loginSession.accessTokenProvider
        val response = object : ExternalRequestFlow<Response<RemoteLoggerResponse>>(loginSession, accessTokenProvider) {

            override fun getOAuthScope(): String? {
                val pac = loginSession.pacExposer?.monitoringHint
                return loginSession.scopeResolver?.resolveScope(pac)
            }

            override fun getStatusCode(operationResponse: Response<RemoteLoggerResponse>) = operationResponse.code()

            override fun doRequest(accessToken: String?): Response<RemoteLoggerResponse> {
                // A new performer is built for each request with the access token the flow
                // supplies, and the endpoint comes from the session's monitoring base URI.
                loggerRequestPerformer = createExecutor(accessToken
                        ?: "", loginSession.pacExposer!!.monitoringBaseUri)
                return loggerRequestPerformer.preformRemoteLoggerRequest(json)
            }

            override fun isRequestReady(): Boolean {
                return true
            }
        }.execute()
        return loggerRequestPerformer.formatResponse(response)
    }

    @VisibleForTesting
    fun createExecutor(accessToken: String, endpoint: String): RemoteLoggerRequestPerformer {
        return RemoteLoggerRequestPerformer(
                endpoint,
                remoteLoggerConfig.useAgent,
                remoteLoggerConfig.xUiAppHeader,
                remoteLoggerConfig.appVersionCode,
                createAuthorizationInterceptor(accessToken))
    }

    private fun createAuthorizationInterceptor(accessToken: String): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                val original = chain.request()
                val request = original.newBuilder()
                        .header("Authorization", accessToken)
                        .build()
                return chain.proceed(request)
            }
        }
    }

    /**
     * True for a direct IOException or a RequestException that wraps one; for example, a
     * RequestException whose innerException is a SocketTimeoutException counts as a network
     * failure.
     */
    private fun Exception.isNetworkException(): Boolean {
        return this is IOException || (this is RequestException && this.innerException is IOException)
    }

    companion object {
        const val WORK_NAME = "MonitoringLogWorker"
    }

    class Enqueuer(private val context: Context) {

        /**
         * Uploads wait until the device is on an unmetered network.
         */
        private val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .build()

        /**
         * KEEP leaves a job that is already queued or running in place, so repeated calls do not
         * push it back. A new job starts after two hours, and its retries back off exponentially
         * from 30 seconds (30, 60, 120 seconds and so on).
         */
        fun enqueue() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))
            val workRequest = OneTimeWorkRequest.Builder(MonitoringLogWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                    .setInitialDelay(2, TimeUnit.HOURS)
                    .setConstraints(constraints)
                    .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, workRequest)
        }

        /**
         * Runs the upload at once, with no delay and no network constraint, replacing any pending
         * job under the same unique name.
         */
        fun enqueueDebug() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))
            val workRequest = OneTimeWorkRequest.Builder(MonitoringLogWorker::class.java).build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, workRequest)
        }

        /**
         * Cancels whichever job is registered under WORK_NAME, whether enqueue or enqueueDebug
         * scheduled it.
         */
        fun cancel() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Canceling: $WORK_NAME", "jobs"))
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }
}
