package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.ui.maillist.DeleteAction

/**
 * Manages the deletion of outbox mails.
 */
class OutboxDeletionActionHandler(private val outboxRepo: OutboxRepo) : DeleteAction {

    override fun deleteMails(mailIds: Set<Long>, accountId: Long) {
        // Mails that are currently being sent are skipped, so some requested ids may survive.
        outboxRepo.deleteMailsNotCurrentlyGettingSend(mailIds,accountId)
    }

    /**
     * Deletion is final, and undo is a no-op.
     */
    override fun undoDeletion(mailIds: List<Long>, folderId: Long, previouslyStarredMailIds: List<Long>) {
        // Do nothing, undo deletion will not happen for outbox
    }
}
