package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.MailListEntity

/**
 * Filters out mails that are in the trash or the spam folder
 */
internal class MailListRepositorySmartFolderVisibleMailFilter(
    private val trashFolderId: Long?,
    private val spamFolderId: Long?
) : (MailListEntity) -> Boolean {

    /**
     * A null trash or spam id disables that check rather than excluding mails.
     */
    override fun invoke(it: MailListEntity): Boolean {
        @Suppress("ComplexCondition")
        return ((trashFolderId == null) || (it.folderId != trashFolderId))
                && ((spamFolderId == null) || (it.folderId != spamFolderId))
    }
}
