/*
 * Holds the inputs of a queued mail operation that marks mails of one account as spam or not spam,
 * between a source and a destination folder.
 */
package com.meltarix.portal.queue.setspam

import com.meltarix.portal.queue.MailOperationData

data class SetSpamOperationData(
    override val sourceFolderId: Long,
    override val destinationFolderId: Long,
    val accountId: Long,
    val mailUids: Array<String>,
    val isSpam: Boolean
) : MailOperationData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SetSpamOperationData

        if (sourceFolderId != other.sourceFolderId) return false
        if (destinationFolderId != other.destinationFolderId) return false
        if (accountId != other.accountId) return false
        // contentEquals compares the uid arrays element by element, so two operations with the
        // same uids in the same order are equal even when they hold different array instances.
        if (!mailUids.contentEquals(other.mailUids)) return false
        return isSpam == other.isSpam
    }

    override fun hashCode(): Int {
        var result = sourceFolderId.hashCode()
        result = 31 * result + destinationFolderId.hashCode()
        result = 31 * result + accountId.hashCode()
        // contentHashCode keeps the hash consistent with the content-based equals above.
        result = 31 * result + mailUids.contentHashCode()
        result = 31 * result + isSpam.hashCode()
        return result
    }
}
