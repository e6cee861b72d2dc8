/*
 * Fetches the next page of smart folder message headers after a cleanup. It is a suspend function
 * object that takes a CoroutineScope and does not use it. invoke picks between two download
 * requests by the count of mails already stored. Both requests pass the cleanup ETag and a new
 * empty list.
 */
package com.meltarix.portal.android.mail.mailsync.sync

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Page size for follow-up requests once the local count reaches PAGE_SIZE_INITIAL.
 */
private const val MESSAGE_SIZE = 100

internal class SmartFolderSyncSubsequentHeadersDownloader(
    private val numberOfLocalMails: Int,
    private val sync: SmartFolderSync,
    private val account: MailSyncAccount,
    private val virtualFolder: VirtualFolderEntity,
    private val eTagAfterCleanUp: String?,
    private val syncPointAfterCleanup: Long?
) : suspend (CoroutineScope) -> RestMessagesHeadersListResponse {

    // With few local mails a fresh first batch is loaded, otherwise the sync continues from the sync point
    override suspend fun invoke(scope: CoroutineScope): RestMessagesHeadersListResponse =
        if (numberOfLocalMails < SmartFolderSync.PAGE_SIZE_INITIAL) {
            // No sync point is passed here, so this page is not tied to the cleanup's position.
            // Its size is PAGE_SIZE_INITIAL, not MESSAGE_SIZE.
            sync.downloadSmartFolderMessagesHeadersCommand.execute(
                account.accountUuid,
                virtualFolder,
                SmartFolderSync.PAGE_SIZE_INITIAL,
                ArrayList(),
                eTagAfterCleanUp
            )
        } else {
            // The ETag and sync point may each be null. Both are passed on unchanged.
            sync.downloadSmartFolderMessagesHeadersCommand.execute(
                account.accountUuid,
                virtualFolder,
                MESSAGE_SIZE,
                ArrayList(),
                eTagAfterCleanUp,
                syncPointAfterCleanup
            )
        }
}
