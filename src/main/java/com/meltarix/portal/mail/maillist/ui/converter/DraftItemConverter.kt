package com.meltarix.portal.mail.maillist.ui.converter

import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.model.MessageType
import javax.inject.Inject

/**
 * Turns the local drafts into mail list rows. A draft that was saved again keeps its older
 * versions (previousDraftVersionId) until they are synced away; only the newest version of each
 * draft is listed.
 */
class DraftItemConverter @Inject constructor() {

    fun convertDraftWithRevisionsToMailItem(representations: List<*>, folderId: Long): List<MailListMailItem> {
        val drafts = representations.filterIsInstance<DraftRepresentation>()
        val replacedVersions = drafts.mapNotNull { it.previousDraftVersionId }.toSet()
        return drafts
            .filterNot { it.draftId in replacedVersions }
            .map { draft -> draft.toMailItem(folderId) }
    }

    private fun DraftRepresentation.toMailItem(folderId: Long): MailListMailItem =
        MailListMailItem(
            id = draftId,
            uuid = uid,
            folderId = folderId,
            accountId = accountId,
            subject = subject,
            sender = sender,
            from = from,
            replyTo = null,
            to = to,
            cc = cc,
            bcc = bcc,
            internalDate = date?.time ?: creationTime,
            priority = priority.priorityInt,
            preview = previewText,
            hasAttachments = hasAttachments,
            isUnread = !isRead,
            isForwarded = false,
            isAnswered = false,
            isStarred = isFlagged,
            trustedLogoId = null,
            syncStatus = draftSyncState.ordinal,
            sealUri = null,
            trustedLogo = null,
            pgpType = null,
            mailType = MessageType.EMAIL.text,
            previewDownloaded = 1,
            mailFolderType = FolderTypes.FOLDER_TYPE_DRAFTS.toString(),
            trustedCheckId = null
        )
}
