/*
 * Deletes drafts from the mail list in two steps: it first marks the given ids hidden in the draft
 * repository, then deletes the account's hidden drafts. Undo does nothing.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.ui.maillist.DeleteAction

class DraftsDeletionActionHandler(private val draftRepo: DraftRepo) : DeleteAction {
    override fun deleteMails(mailIds: Set<Long>, accountId: Long) {
        draftRepo.setDraftItemHidden(mailIds.toList(),accountId)
        draftRepo.deleteHiddenDrafts(accountId)
    }

    override fun undoDeletion(mailIds: List<Long>, folderId: Long, previouslyStarredMailIds: List<Long>) {
        // Do nothing, undo deletion will not happen for drafts
    }
}
