/*
 * Sends an account's outbox in the background through WorkManager, and schedules that work.
 * Enqueuer puts an unconstrained request under a per-account unique name, first cancelling both of
 * the account's work chains when neither is running. doWork reads the account id and runs the
 * account sync under tryToShowNotificationAndDoWork. On a NonPermanentException, the first attempt
 * enqueues a copy that waits for network under a second name and then fails itself; that copy
 * retries with backoff. Other failures are reported and tracked, and the outbox refreshing flag is
 * cleared on every exit from doWork.
 */
package com.meltarix.portal.android.mail.outboxsync

import android.app.Notification
import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.tryToShowNotificationAndDoWork
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperation
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentException
import com.meltarix.portal.android.mail.outboxsync.R
import com.meltarix.portal.android.mail.outboxsync.tracking.MAIL_SEND_ENQUEUE
import com.meltarix.portal.android.mail.outboxsync.tracking.MAIL_SEND_EXCEPTION
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.coroutine.CustomScope
import dagger.Reusable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class OutboxSyncWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @Inject
    internal lateinit var outboxSyncModuleAdapter: OutboxSyncModuleAdapter

    @Inject
    internal lateinit var mailsErrorsNotificationHelper: MailErrorsNotificationHelper

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var networkStateTrackingHelper: NetworkStateTrackingHelper

    @Inject
    internal lateinit var outboxRepo: OutboxRepo

    @Inject
    internal lateinit var outboxSyncOperation: OutboxSyncOperation

    internal val migrationPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_OUTBOX_MIGRATION, MODE_PRIVATE)
    }

    /**
     * Fills the lateinit fields from the module component at construction, so they are set before
     * doWork or migrateOldOutbox reads them.
     */
    init {
        OutboxSyncModule.getOutboxSyncComponent().inject(this)
    }

    /**
     * Enqueues a copy that runs only once a network is connected. The copy carries
     * KEY_NETWORK_CONSTRAINT = true, so a second NonPermanentException makes it retry instead of
     * rescheduling again. Exponential backoff starting at 30 seconds gives delays of roughly 30,
     * 60 and 120 seconds.
     */
    private fun reScheduleWorkerWithNetworkConstraint(accountId: Long) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<OutboxSyncWorker>()
            .setInputData(
                workDataOf(
                    KEY_ACCOUNT_ID to accountId,
                    KEY_NETWORK_CONSTRAINT to true
                )
            )
            .setConstraints(constraints)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30,
                TimeUnit.SECONDS
            )
            .build()

        // For account 7 this is "OutboxSyncWorker.7", which is distinct from the Enqueuer's
        // "OutboxSyncWorkerNoNetworkConstraint.7". The running unconstrained worker therefore does
        // not chain this copy behind itself.
        val workName = "$TAG.$accountId"
        RemoteWorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(workName, ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
    }

    /**
     * Copies each stored pair from the old mail-db outbox into outboxRepo, then clears the old
     * outbox. A preference flag keyed by account id makes this run at most once per account.
     */
    internal suspend fun migrateOldOutbox(accountId: Long) {
        // The flag is kept per account, so each account migrates its own old outbox once.
        if (migrationPreferences.getBoolean("$OLD_OUTBOX_MIGRATED.$accountId", false)) {
            // do nothing, migration is done.
            return
        }

        Timber.v("Start migrateOldOutbox for account %s", accountId)

        try {
            val mailDbOutboxMails = outboxRepo.getMailDbOutboxMails(accountId)
            Timber.v("Found %s mails for migration", mailDbOutboxMails.size)

            mailDbOutboxMails.forEach {
                outboxRepo.saveMail(it.first, it.second)
            }

            // This line is reached only after every saveMail call returns; if any save throws, the
            // old outbox is left as it is.
            outboxRepo.cleanMailDbOutbox(accountId)
        } catch (e: Exception) {
            Timber.e(e, "migrateOldOutbox for account %s", accountId)
        } finally {
            // The flag is written in finally, so it is set whether the copy succeeded or threw.
            // commit() writes it synchronously before the method returns.
            migrationPreferences.edit().putBoolean("$OLD_OUTBOX_MIGRATED.$accountId", true).commit()
        }
    }

    /**
     * Supplies the notification WorkManager shows when the work runs in the foreground, always
     * under the same fixed notification id.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            FOREGROUND_NOTIFICATION_ID,
            buildNotification()
        )
    }

    override suspend fun doWork(): Result {
        // If the input lacks an account id, this falls back to ACCOUNT_ID_INVALID.
        val accountId = inputData.getLong(KEY_ACCOUNT_ID, AccountTypes.ACCOUNT_ID_INVALID)
        val isWorkerScheduledAgainToWaitForNetwork = inputData.getBoolean(KEY_NETWORK_CONSTRAINT, false)

        try {
            tryToShowNotificationAndDoWork(TAG) {
                // runBlocking holds this call until the runner completes and rethrows its
                // exception, so the failures below are caught here.
                runBlocking(block = OutboxSyncWorkerAccountSyncRunner(this@OutboxSyncWorker, accountId))
            }

            return Result.success()
        } catch (e: NonPermanentException) {
            Timber.e(e)

            // A run enqueued by Enqueuer has the flag false: it enqueues the network-constrained
            // copy and fails. The copy has the flag true and returns retry, so WorkManager applies
            // its exponential backoff.
            return if (isWorkerScheduledAgainToWaitForNetwork) {
                Result.retry()
            } else {
                reScheduleWorkerWithNetworkConstraint(accountId)
                Result.failure()
            }
        } catch (exception: Exception) {
            Timber.e(exception)

            // Kotlin's coroutine CancellationException is this same class, so a stopped worker is
            // logged but not reported or tracked.
            if (exception !is CancellationException) {
                outboxSyncModuleAdapter.reportHandledCrash(OutboxSyncException(exception))

                val type = networkStateTrackingHelper.getNetworkConnectionLabel()
                val errorType = exception.javaClass.simpleName
                // Produces a value such as "connectiontype=<label>&errtype=IOException".
                tracker.callTracker(accountId, MAIL_SEND_EXCEPTION, "$CONNECTION_TYPE_LABEL$type&errtype=$errorType")
            }
        } finally {
            outboxSyncModuleAdapter.setOutboxIsRefreshing(accountId, isRefreshing = false)
        }

        // This is reached only after the general Exception catch, when an exception other than
        // NonPermanentException is thrown.
        return Result.failure()
    }

    /**
     * Builds a low-priority, ongoing, local-only notification on the misc channel that the user
     * cannot swipe away.
     */
    private fun buildNotification(): Notification {
        return NotificationCompat.Builder(applicationContext, MISC_NOTIFICATION_CHANNEL_ID)
            .setContentTitle(applicationContext.getString(R.string.outbox_sync_notification_content_title))
            .setContentText(applicationContext.getString(R.string.outbox_sync_notification_content_text))
            .setSmallIcon(R.drawable.notification_icon_outbox_sync)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setAutoCancel(false)
            .setLocalOnly(true)
            .build()
    }

    /**
     * Makes sure that only a single [OutboxSyncWorker] is enqueued per account at is time.
     */
    @Reusable
    class Enqueuer(
        context: Context,
        private val tracker: Tracker,
        private val networkStateTrackingHelper: NetworkStateTrackingHelper
    ) {
        /**
         * enqueue returns at once; the WorkManager calls run on an IO coroutine in this scope.
         */
        private val scope = CustomScope()
        /**
         * Serialises concurrent enqueue calls, so one call's query, cancel and enqueue steps are
         * not interleaved with another's.
         */
        private val mutex = Mutex()
        private val workManager = RemoteWorkManager.getInstance(context)

        fun enqueue(accountId: Long) {
            scope.launch(Dispatchers.IO) {
                mutex.withLock {
                    val workRequest = OneTimeWorkRequestBuilder<OutboxSyncWorker>()
                        .setInputData(
                            workDataOf(
                                KEY_ACCOUNT_ID to accountId,
                                KEY_NETWORK_CONSTRAINT to false
                            )
                        )
                        .setConstraints(Constraints.NONE)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            30,
                            TimeUnit.SECONDS
                        )
                        .build()

                    val workName = "$TAG.$accountId"

                    val workNameNoConstraint = "$TAG_NO_NETWORK_CONSTRAINT.$accountId"
                    // Prevent a worker with a constraint blocking everyone else.
                    val shouldCancelExisting = try {
                        workManager.getWorkInfos(
                            WorkQuery.Builder.fromUniqueWorkNames(
                                listOf(
                                    workName,
                                    workNameNoConstraint
                                )
                            )
                            .build()
                        )
                            .get()
                            .none { it.state == WorkInfo.State.RUNNING }
                    } catch (e: ExecutionException) {
                        // don't do anything.
                        false
                    }

                    if (shouldCancelExisting) {
                        workManager.cancelUniqueWork(workName)
                        workManager.cancelUniqueWork(workNameNoConstraint)
                    }

                    // If a worker is still running under this name, the new request is appended
                    // after it; otherwise it starts a fresh chain.
                    workManager.enqueueUniqueWork(
                        workNameNoConstraint,
                        ExistingWorkPolicy.APPEND_OR_REPLACE,
                        workRequest
                    )

                    // The enqueue is tracked together with the current connection type label.
                    tracker.callTracker(
                        accountId,
                        MAIL_SEND_ENQUEUE,
                        "connectiontype=${networkStateTrackingHelper.getNetworkConnectionLabel()}"
                    )
                }
            }
        }
    }

    companion object {

        const val NOTIFICATION_TAG = "outbox_sync"

        private const val TAG = "OutboxSyncWorker"

        private const val TAG_NO_NETWORK_CONSTRAINT = "OutboxSyncWorkerNoNetworkConstraint"

        /**
         * Input keys that both enqueue paths write and doWork reads; the writers and the reader
         * must use the same key strings.
         */
        private const val KEY_ACCOUNT_ID = "account.id"

        private const val KEY_NETWORK_CONSTRAINT = "network.constraint"

        private const val CONNECTION_TYPE_LABEL = "connectiontype="

        const val MISC_NOTIFICATION_CHANNEL_ID = "misc_channel"

        private const val FOREGROUND_NOTIFICATION_ID = 957654389

        private const val PREFERENCE_OUTBOX_MIGRATION = "outbox_migration"

        /**
         * This is a prefix; the stored key is, for example, "is_migrated.7" for account 7.
         */
        private const val OLD_OUTBOX_MIGRATED = "is_migrated"
    }
}
