/*
 * Carries account, folder ids, mail ids and the trash-skip flag for one delete operation.
 */
package com.meltarix.portal.queue.delete

import com.meltarix.portal.queue.MailOperationData

data class DeleteMailsOperationData(
    override val sourceFolderId: Long,
    override val destinationFolderId: Long,
    val accountId: Long,
    val mailIds: List<Long>,
    val skipTrashFolder: Boolean,
) : MailOperationData
