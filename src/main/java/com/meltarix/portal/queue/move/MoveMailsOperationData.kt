/*
 * Carries the account, the mail UIDs and the source and destination folder IDs of a move.
 */
package com.meltarix.portal.queue.move

import com.meltarix.portal.queue.MailOperationData

data class MoveMailsOperationData(
    override val sourceFolderId: Long,
    override val destinationFolderId: Long,
    val accountId: Long,
    val mailUids: List<String>
) : MailOperationData
