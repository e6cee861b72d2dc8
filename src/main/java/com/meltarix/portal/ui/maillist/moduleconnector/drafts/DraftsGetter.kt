/*
 * Supplies the mail list for the drafts folder by loading the account's drafts from the draft
 * repository. It converts them into mail list items tagged with the folder id of the current
 * update.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.ui.maillist.MailListGetter
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

/**
 * The [MailListGetter] implementation for drafts.
 * This is used to retrieve the data and pass it to the [MailListViewModel].
 */
class DraftsGetter(
    private val draftItemConverter: DraftItemConverter,
    private val draftRepo: DraftRepo
) : MailListGetter {

    /**
     * Projection, filters and limit are ignored, so every draft the repository returns for the
     * account is converted, with no filtering or paging here.
     */
    override fun getMailListMailItems(
        accountId: Long,
        folderUpdate: MailListAdapterFolderUpdate,
        projection: Array<out String>,
        filters: Set<MailFilter>,
        limit: Int
    ): List<MailListMailItem> =
        draftRepo.getDrafts(accountId)
            .let { draftItemConverter.convertDraftWithRevisionsToMailItem(it, folderId = folderUpdate.folderId) }
}
