/*
 * Refreshes the outbox by enqueueing an outbox sync job for the account id given at construction.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import com.meltarix.portal.helper.refresh.MailRefresher

/**
 * Manages the refresh of outbox mails.
 */
class OutboxRefresher(
    private val outboxSyncWorkerEnqueuer: OutboxSyncWorker.Enqueuer,
    private val accountId: Long
) : MailRefresher {

    override fun refresh(): Boolean {
        outboxSyncWorkerEnqueuer.enqueue(accountId)
        // Returns false right after enqueueing, without waiting for the sync to run.
        return false
    }
}
