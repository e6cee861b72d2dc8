package com.meltarix.portal.ui.maillist

import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

/**
 * Loads the items of a mail list for a folder that is not a plain mail folder (drafts, outbox).
 */
interface MailListGetter {
    fun getMailListMailItems(
        accountId: Long,
        folderUpdate: MailListAdapterFolderUpdate,
        projection: Array<out String>,
        filters: Set<MailFilter>,
        limit: Int
    ): List<MailListMailItem>
}
