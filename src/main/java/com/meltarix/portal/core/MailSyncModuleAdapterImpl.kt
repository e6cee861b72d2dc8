/*
 * Implements the mail sync module's adapter by turning an account UUID into a stored Account and
 * handing the work to the database, preferences, controllers, ad loaders and download or search
 * helpers. Most methods start with getAccount, so an unknown UUID throws
 * AccountUnavailableException before any other work is done. The folders etag is saved together
 * with the device language. getFoldersEtag therefore offers the etag only when folders exist
 * locally and the language has not changed since it was saved. Special folder names fall back to
 * localized resource strings when the server map lacks them.
 */
package com.meltarix.portal.core

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicator
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler
import com.meltarix.portal.core.restmail.sync.SearchByMailIdTermBuilder
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.TrustedIconUtils
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider

import de.web.mobile.android.mail.R

import java.util.Locale

import timber.log.Timber

class MailSyncModuleAdapterImpl(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val mailDatabase: MailDatabase,
    private val restUiController: RestUiController,
    private val commandsProvider: CommandsProvider,
    private val context: Context,
    private val inboxAdDbInserter: InboxAdDbInserter,
    private val featureManager: FeatureManager,
    private val mailSyncExceptionHandler: MailSyncExceptionHandler,
    private val textBodyDownloader: TextBodyDownloader,
    private val searchRequestExecutor: SearchRequestExecutor,
    private val uimInboxAdLoader:UimInboxAdLoader
) : MailSyncModuleAdapter {

    /**
     * Converts the resolved account to its account-id form, because the communicator provider is
     * keyed by that rather than by the UUID string.
     */
    override fun getMailSyncServiceCommunicator(accountUuid: String): MailSyncNetworkCommunicator {
        return mailCommunicatorProvider.getMailSyncNetworkCommunicator(getAccount(accountUuid).toAccountId())
    }

    override fun getFoldersEtag(accountUuid: String): String? {
        val account = getAccount(accountUuid)
        // Counts the folders stored locally for this account; zero means there are no folders for
        // an etag to describe.
        val folderCount = mailDatabase.folderDao().getFolderCount(accountUuid)
        val languageChanged = Locale.getDefault().language != account.foldersLanguage

        // Withholds the etag when nothing is stored or the language differs. For example, with 12
        // folders, a saved language of "en" and a device language of "de", this returns null even
        // though an etag is stored.
        return if (folderCount == 0 || languageChanged) {
            null
        } else {
            account.foldersEtag
        }
    }

    override fun saveFoldersEtag(accountUuid: String, eTag: String) {
        val account = getAccount(accountUuid)
        account.foldersEtag = eTag
        // Records the language next to the etag, which lets getFoldersEtag detect a later change
        // of the device language.
        account.foldersLanguage = Locale.getDefault().language
        account.save(preferences, false)
    }

    override fun getAccountId(accountUUid: String): Long {
        return getAccount(accountUUid).id
    }

    override fun persistNonVirtualFolders(accountUUid: String, nonVirtualFolders: List<Folders>) {
        // Passes the resolved Account instead of the UUID, so an unknown UUID fails here before
        // the folder structure is touched.
        restUiController.updateFoldersStructure(
                account = getAccount(accountUUid),
                remoteFolderList = nonVirtualFolders
        )
    }

    /**
     * Looks up each special folder by a fixed key, using the keys exactly as spelled, including
     * "ARCHIV". A missing key or a null value falls back to the localized default name; spam
     * instead falls back to the literal "-NONE-". For example, a map holding only "INBOX" to
     * "Posteingang" sets that inbox name and gives every other folder its default.
     */
    override fun saveSpecialFolders(accountUuid: String, specialFolderMap: Map<String, String?>) {
        val account = getAccount(accountUuid)
        account.inboxFolderName =
                specialFolderMap["INBOX"] ?: context.getString(R.string.special_mailbox_name_inbox)
        account.draftsFolderName =
                specialFolderMap["DRAFTS"] ?: context.getString(R.string.special_mailbox_name_drafts)
        account.archiveFolderName =
                specialFolderMap["ARCHIV"] ?: context.getString(R.string.special_mailbox_name_archive_fmt)
        account.outboxFolderName =
                specialFolderMap["OUTBOX"] ?: context.getString(R.string.special_mailbox_name_outbox)
        account.sentFolderName =
                specialFolderMap["SENT"] ?: context.getString(R.string.special_mailbox_name_sent)
        account.spamFolderName =
                specialFolderMap["SPAM"] ?: "-NONE-"
        account.trashFolderName =
                specialFolderMap["TRASH"] ?: context.getString(R.string.special_mailbox_name_trash)
        // Saves all seven names in one call once every field is assigned, so the account is never
        // saved with only some of them updated.
        account.save(preferences, true)
    }

    @Throws(CommandException::class)
    override fun refreshSpamSetting(accountUUid: String) {
        // Runs the spam-setting command directly on the calling thread; a CommandException from it
        // propagates to the caller as declared.
        commandsProvider.getSpamSettingCommand(getAccount(accountUUid), false).doCommand()
    }

    override fun getTrustedMailIcons(
        accountUuid: String,
        message: RestMessageHeaderResponse
    ): Pair<String, String?>? {
        // Returns a pair of the seal logo URL and the brand logo URL, where the brand URL may be
        // null; the whole result is null when the utility finds no trusted icon for the message.
        val trustedIconUrl =
            TrustedIconUtils.getInstance(getAccount(accountUuid)).initTrustedMailIcons(message)
        return if (trustedIconUrl != null) Pair(
                trustedIconUrl.siegelLogoUrl,
                trustedIconUrl.brandLogoUrl
        ) else null
    }

    override fun updateInboxAds(accountUuid: String, folder: Folder.ImapFolder) {
        // In ad-free mode the method returns before any database lookup or logging.
        if (AdController.isAdfree()) {
            return
        }
        Timber.d("updateInboxAds started")
        // A null folder type, such as for a folder id with no row, skips the refresh just like a
        // type that does not allow inbox ads.
        val folderType = mailDatabase.folderDao().getFolderType(accountUuid, folder.folderId)
        if (folderType != null && FolderHelper.isInboxAdAllowed(folderType)) {
            inboxAdDbInserter.refreshInboxAds(getAccount(accountUuid))
        }
    }

    override fun isSyncErrorTrackingActive(): Boolean {
        return featureManager.isFeatureEnabled(FeatureEnum.MAIL_SYNC_ERROR_TRACKING)
    }

    override fun handleFolderSyncException(
        accountUuid: String,
        exception: Exception,
        remoteQuery: String,
        commandExceptionErrorMessage: String
    ) {
        mailSyncExceptionHandler.handleFolderSyncException(
                accountUuid,
                exception,
                remoteQuery,
                commandExceptionErrorMessage
        )
    }

    @Throws(QueueException::class)
    override fun downloadTextBodies(accountUuid: String, accountId: Long, folder: Folder) {
        textBodyDownloader.download(accountUuid, accountId, folder)
    }

    @Throws(CommandException::class)
    override fun searchForMessages(
        accountUuid: String,
        mailUuids: List<String>
    ): Map<String, List<RestMessageHeaderResponse>> {
        // Builds one composite query from all given mail UUIDs, passing the constant 100 to the
        // term builder. The executor's map result is returned as is.
        val query =
            SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(mailUuids,
                FETCH_IN_MULTIPLE_CHUNK)
        return searchRequestExecutor.searchForMessages(accountUuid, query)
    }

    override fun retrieveInboxAdsForAllFolders(accountUUid: String) {
        uimInboxAdLoader.retrieveInboxAdsForAllFolders(getAccount(accountUUid))
    }

    override fun retrieveInboxAdsForFolderType(accountUUid: String, folderType: Int) {
        uimInboxAdLoader.retrieveInboxAdsForFolderType(getAccount(accountUUid), folderType)
    }

    /**
     * Shared lookup for nearly every method here; it turns a missing account into
     * AccountUnavailableException instead of returning null.
     */
    @Throws(AccountUnavailableException::class)
    private fun getAccount(accountUuid: String): Account {
        return preferences.getAccount(accountUuid) ?: throw AccountUnavailableException()
    }

    private companion object {
        /**
         * Value handed to SearchByMailIdTermBuilder in searchForMessages.
         */
        const val FETCH_IN_MULTIPLE_CHUNK = 100
    }
}
