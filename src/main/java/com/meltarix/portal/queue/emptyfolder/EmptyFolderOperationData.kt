/*
 * Holds the account, folder type and source folder needed to empty a folder.
 */
package com.meltarix.portal.queue.emptyfolder

import com.meltarix.portal.queue.MailOperationData

data class EmptyFolderOperationData(val accountId: Long, val folderType: Int,
                                    override val sourceFolderId: Long) : MailOperationData
