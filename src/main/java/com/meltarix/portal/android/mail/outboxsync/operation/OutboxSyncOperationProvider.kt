/*
 * Gives callers an outbox sync entry point without constructor injection: it injects its own
 * OutboxSyncOperation during construction and forwards executeSync to it.
 */
package com.meltarix.portal.android.mail.outboxsync.operation

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentException
import dagger.Reusable
import javax.inject.Inject

@Reusable
class OutboxSyncOperationProvider {
    @Inject
    internal lateinit var outboxSyncOperation: OutboxSyncOperation

    init {
        // Injection must run here so the lateinit field is set before executeSync is called.
        OutboxSyncModule.getOutboxSyncComponent().inject(this)
    }

    @Throws(NonPermanentException::class)
    fun executeSync(accountId: Long) {
        outboxSyncOperation.syncOutbox(accountId)
    }
}
