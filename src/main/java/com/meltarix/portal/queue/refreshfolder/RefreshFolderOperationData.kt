/*
 * Payload for a folder refresh, queued at LAST priority; folder id plus virtual flag locate the
 * folder, and accountId the account.
 */
package com.meltarix.portal.queue.refreshfolder

import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.queue.MailOperationData

data class RefreshFolderOperationData(

    override val sourceFolderId: Long,
    val isVirtual: Boolean,
    val accountId: Long

) : MailOperationData {

    override val priority: OperationPriority = OperationPriority.LAST
}
