/*
 * Estimates a draft's encoded size and picks the sync state it should enter. The estimate is a
 * fixed base, plus the body file length, plus each attachment size scaled for base64. It is
 * compared first against the account's free space and then against its maximum mail size, both
 * from the module adapter.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.file.FileWrapper
import dagger.Reusable
import java.net.URI

/**
 * Base64 turns every 3 bytes into 4, hence the factor of 4/3.
 */
private const val BASE_64_ENCODING_RATE = 1.3333334F
private const val BASE_DRAFT_SIZE = 300L

@Reusable
class DraftSizeCalculator(private val fileWrapper: FileWrapper,
                          private val moduleAdapter: DraftSyncModuleAdapter) {
    private fun calculateMailSize(revision: Revision, attachments: List<DraftAttachment>): Long {
        var calculatedMailSize = BASE_DRAFT_SIZE
        revision.bodyUri?.let {
            if (it.isNotEmpty()) {
                // URI.create throws on a malformed body URI string.
                val file = fileWrapper.fileFromURI(URI.create(it))
                calculatedMailSize += file.length()
            }
        }

        attachments.forEach {
            // Null sizes count as zero; a 3000-byte attachment adds 4000 bytes after the product
            // is truncated.
            calculatedMailSize += ((it.size ?: 0L) * BASE_64_ENCODING_RATE).toLong()
        }
        return calculatedMailSize
    }

    fun getExpectedDraftSyncState(accountId: Long, revision: Revision, attachments: List<DraftAttachment>): DraftSyncState {
        val calculatedMailSize = calculateMailSize(revision, attachments)
        return when {
            // Quota is checked before maximum size, so a draft that exceeds both is reported as
            // MAILBOX_QUOTA_EXCEEDED.
            calculatedMailSize > moduleAdapter.getFreeSpaceForAccount(accountId) -> DraftSyncState.MAILBOX_QUOTA_EXCEEDED
            calculatedMailSize > moduleAdapter.getMaxMailSize(accountId) -> DraftSyncState.DRAFT_TOO_BIG
            else -> DraftSyncState.PENDING
        }
    }
}
