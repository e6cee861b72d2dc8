/*
 * Holds a virtual folder entry for the mail list: folder identity, sender names split into new and
 * read, a mutable visibility flag and a new-message count.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * Int.MAX_VALUE plus the Long folderId is computed as a Long, so folderId 5 passes 2147483652
 * without overflow; newMessages defaults to the number of new senders.
 */
data class MailListVirtualFolderItem @JvmOverloads constructor(
    val folderId: Long,
    val folderType: Int,
    val folderName: String,
    val newMailsSenders: List<String> = emptyList(),
    val readMailsSenders: List<String> = emptyList(),
    var isVisible: Boolean = true,
    val newMessages: Int = newMailsSenders.size
) : MailListItem(Int.MAX_VALUE + folderId, false)
