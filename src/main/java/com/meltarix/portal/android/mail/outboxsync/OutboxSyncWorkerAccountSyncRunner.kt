/*
 * Runs one outbox sync pass for a single account on the IO dispatcher, through helpers held by the
 * worker. It stops early when the account's outbox is empty and migration is recorded; otherwise
 * it migrates the old outbox and then syncs.
 */
package com.meltarix.portal.android.mail.outboxsync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OutboxSyncWorkerAccountSyncRunner(
    private val worker: OutboxSyncWorker,
    private val accountId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // Notifications are cleared before the early-exit check, so stale send errors are
            // removed even on a run that sends nothing.
            worker.mailsErrorsNotificationHelper.removeAllMailSendErrorNotifications()

            val accountsLeftAfterLastSendWorkerRun = worker.outboxRepo.areMailsInOutbox(accountId)
            // Nothing to do when the outbox is empty and the old outbox was already migrated
            if (!accountsLeftAfterLastSendWorkerRun &&
                worker.migrationPreferences.getBoolean("is_migrated", false)) {
                return@withContext
            }

            worker.migrateOldOutbox(accountId)

            worker.outboxSyncOperation.syncOutbox(accountId)
        }
    }
}
