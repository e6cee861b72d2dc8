/*
 * Deletes mails by hiding them locally and queuing a persistent delete command, and undoes a
 * deletion by queuing a move back to the given folder, then re-starring.
 */
package com.meltarix.portal.ui.maillist

import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer

class MailsDeleteActionHandler(
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val mailRepository: MailRepository,
) : DeleteAction {

    override fun deleteMails(mailIds: Set<Long>, accountId: Long) {
        // Marks the mails hidden locally before the delete command is queued.
        mailRepository.setMessagesHidden(mailIds, 1)
        persistentCommandEnqueuer.deleteMessageById(mailIds)
    }

    override fun undoDeletion(
        mailIds: List<Long>,
        folderId: Long,
        previouslyStarredMailIds: List<Long>,
    ) {
        persistentCommandEnqueuer.moveMessages(mailIds.toSet(), folderId)

        // Star toggling is only queued when some mails were starred before; an empty list skips
        // it.
        if (previouslyStarredMailIds.isNotEmpty()) {
            persistentCommandEnqueuer.toggleStar(
                previouslyStarredMailIds.toSet(),
                true,
            )
        }
    }
}
