/*
 * Bundles one refresh for the mail list adapter: account, list, new items, folder header state, an
 * ads flag and optional virtual folders.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.model.MailList
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem

data class MailListAdapterUpdate @JvmOverloads constructor(
    val accountId: Long,
    val mailList: MailList,
    val newListItems: List<MailListItem>,
    val folderUpdate: MailListAdapterFolderUpdate,
    val containsAds: Boolean,
    val oneInboxFolders: List<MailListVirtualFolderItem> = emptyList(),
    val trashSubFoldersCount: Int = 0
) {
    /**
     * Adds up newMessages over oneInboxFolders and yields 0 for the default empty list.
     */
    fun newOneInboxMails(): Int = oneInboxFolders.sumOf { it.newMessages }
}
