/*
 * Dependency-injection component for outbox sync. It exposes the repository, account cleaner,
 * sent-event dispatcher and operation provider, and it declares inject methods that fill the
 * dependencies of a worker, the repository and the operation provider.
 */
package com.meltarix.portal.android.mail.outboxsync

import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.helper.OutboxAccountCleaner
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider

interface OutboxSyncComponent {

    val outboxRepo: OutboxRepo

    val outboxAccountCleaner: OutboxAccountCleaner

    val mailSentEventDispatcher: MailSentEventDispatcher

    val outboxSyncOperationProvider: OutboxSyncOperationProvider

    fun inject(outboxRepo: OutboxSyncWorker)

    fun inject(outboxRepo: OutboxRepo)

    fun inject(outboxSyncOperationProvider: OutboxSyncOperationProvider)
}
