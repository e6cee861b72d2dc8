/*
 * Adds one chunk of an account's mails whose previews still need downloading to a shared list.
 */
package com.meltarix.portal.database.repositories

import com.meltarix.portal.android.database.room.entities.MailEntity

internal class MailRepositoryPreviewToDownloadChunkLoader(
        private val list: MutableList<MailEntity>,
        private val repository: MailRepository,
        private val accountUuid: String) : (List<String>) -> Boolean {

    override fun invoke(names: List<String>): Boolean {
        // Returns the addAll result, which is true only when the query returned at least one row.
        return list.addAll(repository.mailDao.getAllMessagesWithPreviewToDownload(accountUuid, names))
    }
}
