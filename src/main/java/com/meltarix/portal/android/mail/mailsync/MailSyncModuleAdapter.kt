/*
 * Lists the calls that mail sync makes back into the host app, mostly keyed by account UUID:
 * network access, account id lookup, body downloads, inbox ads, folder persistence, etag storage,
 * message search and error handling.
 */
package com.meltarix.portal.android.mail.mailsync

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicator
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.model.Folder

interface MailSyncModuleAdapter {

    fun getMailSyncServiceCommunicator(accountUuid: String): MailSyncNetworkCommunicator

    fun getAccountId(accountUUid: String): Long

    @Throws(QueueException::class)
    fun downloadTextBodies(accountUuid: String, accountId: Long, folder: Folder)

    fun retrieveInboxAdsForAllFolders(accountUUid: String)

    fun updateInboxAds(accountUuid: String, folder: Folder.ImapFolder)

    fun retrieveInboxAdsForFolderType(accountUUid: String, folderType: Int)

    fun handleFolderSyncException(accountUuid: String, exception: Exception, remoteQuery: String, commandExceptionErrorMessage: String)

    fun persistNonVirtualFolders(accountUUid: String, nonVirtualFolders: List<Folders>)

    fun saveSpecialFolders(accountUuid: String, specialFolderMap: Map<String, String?>)

    /**
     * Pairs with getFoldersEtag below. Its result is nullable, so callers must handle an absent
     * etag.
     */
    fun saveFoldersEtag(accountUuid: String, eTag: String)

    fun getFoldersEtag(accountUuid: String): String?

    fun getTrustedMailIcons(accountUuid: String, message: RestMessageHeaderResponse): Pair<String, String?>?

    @Throws(CommandException::class)
    fun searchForMessages(accountUuid: String, mailUuids: List<String>): Map<String, List<RestMessageHeaderResponse>>?

    fun isSyncErrorTrackingActive(): Boolean

    @Throws(CommandException::class)
    fun refreshSpamSetting(accountUUid: String)
}
