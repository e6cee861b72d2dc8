/*
 * Pages through a remote search for a virtual folder, stores the returned message headers in their
 * real folders, and reconciles the locally stored virtual items against the returned mail URIs.
 * sync starts from offset zero with initialPageSize, while loadMore continues from
 * numberOfLoadedItems with pageSize. Both call syncNextPage, which runs the subclass query;
 * processReceivedMessages then inserts headers per folder, corrects synced flags and fetches body
 * previews. When the page succeeds, updateLocalMailItems re-checks missing synced items and
 * deletes stale ones. numberOfLoadedItems and lastPageFailed carry state between calls, so
 * loadMore relies on an earlier sync.
 */
package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.sync.FolderSync
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import timber.log.Timber

/**
 * Subclasses decide what the virtual folder contains by building the search query in
 * generateJsonBody; conversionHelper defaults to the shared instance.
 */
abstract class BaseVirtualFolderSync(
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val syncPreferences: SyncPreferences,
    private val textBodyDownloader: TextBodyDownloader,
    private val restMessageHeaderPersister: RestMessageHeaderPersister,
    private val conversionHelper: ConversionHelper = ConversionHelper.getInstance(),
    private val searchRequestExecutor: SearchRequestExecutor,
) : FolderSync {
    /**
     * Count of remote URIs received so far; it is the offset for the next remote page and the
     * basis of the local offset in loadMore.
     */
    private var numberOfLoadedItems = 0
    /**
     * Set by syncNextPage. On failure the page is an empty list, so reconciling would treat every
     * local item as missing, which is why callers skip it.
     */
    private var lastPageFailed = false

    override fun preSync(
        account: MailSyncAccount,
        folder: Folder,
    ): Boolean {
        numberOfLoadedItems = 0
        return true
    }

    override fun sync(
        account: MailSyncAccount,
        folder: Folder,
    ) {
        // Throws ClassCastException for any folder that is not an ImapFolder.
        val virtualFolder = folder as Folder.ImapFolder
        // Reset so the first page is requested from offset 0.
        numberOfLoadedItems = 0

        val syncedMails = syncNextPage(account, virtualFolder, initialPageSize).toMutableList()

        val localMailItems =
            mailRepository.getVirtualMailItems(account.accountId, folder.folderId)

        if (!lastPageFailed) {
            updateLocalMailItems(localMailItems, syncedMails, account)
        }

        // After a fresh sync this equals the first page size, or 0 if the page failed.
        numberOfLoadedItems = syncedMails.size

        // The refreshing flag is cleared whether or not the page succeeded.
        folderRepository.updateFolderIsRefreshing(virtualFolder, false)
    }

    /**
     * Calculate offset of local items to search on local DB
     * localOffset = total load - page load
     * first page: localOffset = 50 - 50 = 0
     * second page
     *      totalLoad = 75
     *      pageLoad = 25
     *      offset = 75-25 = 50
     */
    override fun loadMore(
        account: MailSyncAccount,
        folder: Folder,
    ) {
        val syncedMails = syncNextPage(account, folder as Folder.ImapFolder, pageSize)

        // If the page failed, syncedMails is empty and the local offset equals the full loaded
        // count. The local window always uses PAGE_SIZE, even when a debug page size is active.
        val localNumberOfMails = numberOfLoadedItems - syncedMails.size
        Timber.d("localNumberOfMails: local offset = $localNumberOfMails")
        val localMailItems =
            mailRepository.getVirtualMailItems(
                account.accountId,
                folder.folderId,
                localNumberOfMails,
                PAGE_SIZE,
            )

        if (!lastPageFailed) {
            updateLocalMailItems(localMailItems, syncedMails, account)
        }

        folderRepository.updateFolderIsRefreshing(folder as Folder.ImapFolder, false)
    }

    @Synchronized
    private fun updateLocalMailItems(
        localMailItems: List<VirtualMailItem>,
        remoteMailUris: List<String>,
        account: MailSyncAccount,
    ) {
        val toDelete = mutableListOf<String>()
        val toSearch = mutableListOf<String>()
        // Only local items absent from the remote page are handled. Synced ones may still exist on
        // the server outside this page, so they are looked up by id; unsynced ones are deleted
        // directly.
        localMailItems.forEach { localItem ->
            if (!remoteMailUris.contains(localItem.uid)) {
                if (localItem.isSynced) {
                    toSearch.add(localItem.uid)
                } else {
                    toDelete.add(localItem.uid)
                }
            }
        }
        if (toSearch.isNotEmpty()) {
            Timber.d("localNumberOfMails : mail to search  ${toSearch.size} item")
            try {
                // Ids are searched in groups of SEARCH_LIMIT, so 230 ids give chunks of 100, 100
                // and 30.
                toSearch.chunked(SEARCH_LIMIT).forEach { chunk ->
                    val queryRepresentation =
                        SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(chunk, SEARCH_LIMIT)
                    val contentMap =
                        searchRequestExecutor
                            .searchForMessages(account.accountUuid, queryRepresentation)

                    val allMails = contentMap.entries.flatMap { it.value }
                    val foundMailUris = allMails.map { it.mailURI }
                    // Ids in the chunk that the search did not return are queued for deletion; the
                    // found ones are stored again through processReceivedMessages.
                    toDelete.addAll(chunk.minus(foundMailUris.toSet()))
                    processReceivedMessages(account, contentMap)
                }
            } catch (e: Exception) {
                Timber.e(e, "Could not search synced mails in account: %s", account.accountUuid)
            }
        }

        if (toDelete.isNotEmpty()) {
            mailRepository.deleteMailsByRemoteUids(toDelete)
        }
    }

    /**
     * Shares the instance monitor with updateLocalMailItems, so a page fetch and a reconciliation
     * do not overlap on this object.
     */
    @Synchronized
    private fun syncNextPage(
        account: MailSyncAccount,
        imapFolder: Folder.ImapFolder,
        pageSize: Int,
    ): List<String> {
        Timber.v("syncNextPage(%s, %s, %s)", account, imapFolder.folderId, pageSize)
        Timber.v("numberOfLoadedItems before next page: %s", numberOfLoadedItems)

        // a sync adds to the number of loaded items.
        var mailsReceived: MutableList<String> = ArrayList()
        // Cleared first so an earlier failure does not block reconciliation after this page.
        lastPageFailed = false

        try {
            val contentMap =
                searchRequestExecutor
                    .searchForMessages(
                        account.accountUuid,
                        generateJsonBody(numberOfLoadedItems, pageSize, account.accountId),
                    )
            processReceivedMessages(account, contentMap)
            // URIs from all folders are flattened in map order into one list.
            mailsReceived = contentMap.values.flatten().map { it.mailURI }.toMutableList()
            // The offset and last sync time advance only when the search and processing succeed.
            numberOfLoadedItems += mailsReceived.size
            folderRepository.updateFolderLastSync(imapFolder, System.currentTimeMillis())
        } catch (e: Exception) {
            Timber.e(e, "Could not search in account: %s", account.accountUuid)
            lastPageFailed = true
        }

        Timber.v("numberOfLoadedItems after page: %s", numberOfLoadedItems)
        return mailsReceived
    }

    /**
     * Mails might already be present in the target folder. Their synced flag is updated here
     * to match the folder's sync point after handling the sync result.
     */
    private fun flagExistingMailsAsSynced(
        imapFolder: Folder.ImapFolder,
        headerList: List<RestMessageHeaderResponse>,
        syncPointMillis: Long,
    ) {
        // A mail counts as synced when its internalDate is at or after the folder's sync point;
        // with sync point 1000, a mail dated 1200 becomes synced and one dated 900 does not. The
        // database is written only when the stored flag differs.
        headerList.forEach { header ->
            val existingMail = mailRepository.getMail(imapFolder, header.mailURI)
            existingMail?.let { mail ->
                val sync = mail.internalDate >= syncPointMillis
                val dbId = mail.id
                val databaseValue = mail.isSynced
                if (databaseValue != sync) {
                    mailRepository.updateMailsSyncedState(listOf(dbId), sync, sync)
                }
            }
        }
    }

    private fun processReceivedMessages(
        account: MailSyncAccount,
        folderMailsMap: Map<String, List<RestMessageHeaderResponse>>,
    ) {
        // Each map key names a real folder; its headers are inserted, flagged and previewed before
        // the next folder is handled.
        folderMailsMap.entries.forEach { folderListPair ->

            val imapFolder =
                conversionHelper.getImapFolder(account.accountUuid, folderListPair.key)
            val dbSyncPointMillis =
                mailRepository.getSyncPointDateMillis(account.accountUuid, imapFolder)

            // With no stored sync point, Long.MAX_VALUE makes every mail fall before it, so none
            // is flagged as synced.
            val syncPointMillis = dbSyncPointMillis ?: Long.MAX_VALUE

            restMessageHeaderPersister
                .insertMailsFromSearchIntoFolder(
                    account.accountId,
                    account.accountUuid,
                    imapFolder,
                    folderListPair.value,
                    syncPointMillis,
                )

            flagExistingMailsAsSynced(imapFolder, folderListPair.value, syncPointMillis)
            downloadMessagesTextBody(account.accountUuid, account.accountId, imapFolder)
        }
        // Sent once after all folders, even when the map is empty.
        mailRepository.notifyUpdatesExtended()
    }

    private fun downloadMessagesTextBody(
        accountUuid: String,
        accountId: Long,
        imapFolder: Folder.ImapFolder,
    ) {
        // Preview failures are logged and swallowed, so they do not abort header processing or the
        // page.
        try {
            textBodyDownloader.download(accountUuid, accountId, imapFolder)
        } catch (e: Exception) {
            Timber.e(e, "Error while downloading body previews")
        }
    }

    /**
     * The debug override replaces both page sizes with the same value.
     */
    private val initialPageSize: Int
        get() = if (syncPreferences.isDebugOverrideEnabled) syncPreferences.debugPageSize else INITIAL_PAGE_SIZE

    private val pageSize: Int
        get() = if (syncPreferences.isDebugOverrideEnabled) syncPreferences.debugPageSize else PAGE_SIZE

    /**
     * Receives the running offset and page size and returns the remote query for the next page.
     */
    abstract fun generateJsonBody(
        numberOfItemsLoaded: Int,
        pageSize: Int,
        accountId: Long,
    ): CompositeMailQueryRepresentation

    companion object {
        const val INITIAL_PAGE_SIZE = 50
        const val PAGE_SIZE = 25
        /**
         * Also passed to the term builder as its limit, so each query matches the chunk size.
         */
        private const val SEARCH_LIMIT = 100
    }
}
