package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.model.MessageType

/**
 * Keeps the mails of the inbox and all mails that are not of the e-mail type
 */
internal class MailListRepositoryGeneralVisibleMailFilter(private val inboxFolderId: Long?) : (MailListEntity) -> Boolean {

    override fun invoke(it: MailListEntity): Boolean {
        val mailFolderId = it.folderId
        // A null inbox id never matches, so only non-email types pass then.
        return ((inboxFolderId != null) && mailFolderId == inboxFolderId)
                || (it.mailType != MessageType.EMAIL.text)
    }
}
