/*
 * Holds the account, the source folder and the folders to sync for a list-and-refresh operation.
 */
package com.meltarix.portal.queue.listfoldersandrefresh

import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.MailOperationData

data class ListFoldersAndRefreshOperationData(override val sourceFolderId: Long, val accountId: Long, val imapFolders: List<Folder.ImapFolder> = emptyList()) : MailOperationData {
    /**
     * The queue is given FIRST priority for this data.
     */
    override val priority: OperationPriority = OperationPriority.FIRST
}
