/*
 * Supplies the mail list for the outbox folder by loading the account's outbox mails from the
 * outbox repository. It converts them into mail list items for the folder of the current update.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.ui.maillist.MailListGetter
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

/**
 * The [MailListGetter] implementation for outbox.
 * This is used to retrieve the data and pass it to the [MailListViewModel].
 */
class OutboxGetter(
    private val outboxRepo: OutboxRepo,
    private val outboxItemConverter: OutboxItemConverter
) : MailListGetter {

    /**
     * Projection, filters and limit play no part, so the result is whatever the converter makes of
     * the repository's list for the account.
     */
    override fun getMailListMailItems(
        accountId: Long,
        folderUpdate: MailListAdapterFolderUpdate,
        projection: Array<out String>,
        filters: Set<MailFilter>,
        limit: Int
    ): List<MailListMailItem> =
        outboxRepo.getMails(accountId).let {
            outboxItemConverter.convertOutboxMailRepresentationToMailItem(it,folderId = folderUpdate.folderId)
        }
}
