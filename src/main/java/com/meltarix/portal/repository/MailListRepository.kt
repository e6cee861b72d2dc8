/*
 * Reads mail-list data from the Room database as Flows and one-shot lookups: mail rows for a
 * folder, search or smart folder, folder representations, and per-mail extras such as attachments,
 * trusted dialog images, discount offers and schema.org ids. Every DAO is fetched through the
 * lazily provided MailDatabase at the moment of use, so the database is only obtained once some
 * query actually runs. Screen filters reach SQL as lists of allowed boolean values built by the
 * companion helpers, which several queries share. Batch lookups split id lists into chunks of
 * QueryUtils.SQLITE_QUERY_LENGTH_LIMIT and merge the per-chunk results.
 */
package com.meltarix.portal.repository

import android.content.Context
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.dao.AttachmentDao
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.dao.SchemaOrgMailIdDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogDiscountOfferDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao
import com.meltarix.portal.android.database.room.dao.handleUnknownFolder
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.database.utils.QueryUtils
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.flow.mapIterable
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.ImapFolderRepresentation
import com.meltarix.portal.mail.maillist.data.VirtualFolderRepresentation
import com.meltarix.portal.mail.maillist.helper.convertToMailListAttachmentViewDataItem
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

/**
 * The context is used only to convert attachment rows. The backgroundDispatcher, which defaults to
 * IO, is used only by getAccountIdOfFolder.
 */
open class MailListRepository(internal val mailDatabase: Lazy<MailDatabase>,
                         private val context: Context,
                         private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseRepository(mailDatabase) {

    /**
     * These accessors are functions, not stored fields, so each call goes through Lazy.get()
     * rather than caching a DAO in the repository.
     */
    internal fun mailDao(): MailDao = mailDatabase.get().mailDao()
    internal fun folderDao(): FolderDao = mailDatabase.get().folderDao()
    internal fun virtualFolderDao(): VirtualFolderDao = mailDatabase.get().virtualFolderDao()
    private fun virtualFolderXRefDao(): MailVirtualFolderXRefDao = mailDatabase.get().mailVirtualFolderXRefDao()
    private fun attachmentDao(): AttachmentDao = mailDatabase.get().attachmentDao()
    private fun trustedDialogImageDao(): TrustedDialogImageDao = mailDatabase.get().trustedDialogImageDao()
    private fun trustedDialogDiscountOfferDao(): TrustedDialogDiscountOfferDao = mailDatabase.get().trustedDialogDiscountOfferDao()
    private fun schemaOrgMailIdDao(): SchemaOrgMailIdDao = mailDatabase.get().schemaOrgMailIdDao()

    /**
     * Picks the query by folder. The unified inbox id skips the folder lookup entirely. A
     * favorites-type folder is resolved by its account. Any other folder is queried by its own id.
     */
    fun getVisibleMailsFlowByFolder(folder: Folder.ImapFolder, filterFlags: Set<MailFilter>): Flow<List<MailListEntity>> {
        // Do we have a unified inbox
        return if (folder.folderId == FolderTypes.UNIFIED_INBOX_FOLDER_ID) {
            getVisibleUnifiedInboxMailsFlow(filterFlags)
        } else {
            // The folder row is watched so that a change of type switches queries.
            // distinctUntilChanged stops identical re-emissions from restarting the inner query.
            // flatMapLatest cancels the previous mail query whenever a new folder row arrives.
            folderDao().getFolderFlow(folder.folderId)
                    .distinctUntilChanged()
                    .flatMapLatest { folderEntityEntity ->
                        if (folderEntityEntity != null && folderEntityEntity.type == FolderTypes.FOLDER_TYPE_FAVORITES) {
                            // A favorites folder has no mails of its own id here; its list is
                            // gathered across the whole account using the folder's accountId.
                            mailDao().getFavoritesFolderMailFlow(
                                accountId = folderEntityEntity.accountId,
                                isReadFlags = getIsUnreadFlags(filterFlags),
                                hasAttachmentsFlags = getHasAttachmentsFlags(filterFlags),
                                isFavoriteFlags = getIsFavoriteFlags(filterFlags))
                                    .distinctUntilChanged()
                        } else {
                            // A null folder row, meaning the folder is missing, also ends up in
                            // this branch and queries by the requested id.
                            mailDao().getVisibleMailsByFolderIdFlow(
                                folderId = folder.folderId,
                                isReadFlags = getIsUnreadFlags(filterFlags),
                                hasAttachmentsFlags = getHasAttachmentsFlags(filterFlags),
                                isFavoriteFlags = getIsFavoriteFlags(filterFlags)
                            )
                                .distinctUntilChanged()
                                .handleUnknownFolder()
                        }
                    }
        }
    }

    fun getVisibleMailsFlowByRemoteMailUids(remoteMailUids: List<String>): Flow<List<MailListEntity>> {
        return mailDao().getVisibleMailsFlowByRemoteMailUids(remoteMailUids).distinctUntilChanged()
    }

    suspend fun getMailsByUuid(remoteMailUids: List<String>): List<MailListEntity> = mailDao().getMailsByUuid(remoteMailUids)

    /**
     * Takes no account id, so the query spans every account's inbox and applies only the three
     * filter lists.
     */
    fun getVisibleUnifiedInboxMailsFlow(filterFlags: Set<MailFilter>): Flow<List<MailListEntity>> =
        mailDao().getUnifiedInboxMailFlow(
            isReadFlags = getIsUnreadFlags(filterFlags),
            hasAttachmentsFlags = getHasAttachmentsFlags(filterFlags),
            isFavoriteFlags = getIsFavoriteFlags(filterFlags)
        ).distinctUntilChanged()

    fun getVisibleMailsFlowForFavoritesFolder(accountId: Long, filterFlags: Set<MailFilter>): Flow<List<MailListEntity>> =
        mailDao().getFavoritesFolderMailFlow(
            accountId = accountId,
            isReadFlags = getIsUnreadFlags(filterFlags),
            hasAttachmentsFlags = getHasAttachmentsFlags(filterFlags),
            isFavoriteFlags = getIsFavoriteFlags(filterFlags)
        ).distinctUntilChanged()

    /**
     * Emits null while the row for the id is absent. Otherwise each row is wrapped in the
     * representation matching the folder kind. distinctUntilChanged applies to whichever branch
     * the when expression chose.
     */
    fun getFolderFlow(folder: Folder): Flow<FolderRepresentation?> {
        return when (folder) {
            is Folder.VirtualFolder ->
                virtualFolderDao()
                    .getVirtualFolderFlow(folder.folderId)
                    .map { virtualFolderEntity -> virtualFolderEntity?.let { VirtualFolderRepresentation(it) } }
            is Folder.ImapFolder ->
                folderDao()
                    .getFolderFlow(folder.folderId)
                    .map { folderEntity -> folderEntity?.let { ImapFolderRepresentation(it) } }
        }.distinctUntilChanged()
    }

    /**
     * filterNotNull drops null list emissions. mapIterable wraps each folder entity, so the output
     * list keeps the DAO's order and size.
     */
    fun getUnifiedFolderFlow(): Flow<List<FolderRepresentation>> {
        return folderDao()
            .getByTypesFlow(FolderTypes.UNIFIED_INBOX_FOLDERS)
            .filterNotNull()
            // Map entity objects to FolderRepresentation
            .mapIterable { ImapFolderRepresentation(it) }
            .distinctUntilChanged()
    }

    fun getVisibleMailsFlowForSearchQuery(accountId: Long, searchQuery: String): Flow<List<MailListEntity>> {
        // For example, "bob" becomes "%bob%", a LIKE pattern matching "bob" anywhere in the
        // searched text.
        val wildCardedSearchQuery = "%$searchQuery%" // "%" to match any character at all.
        return when {
            // The unified account id selects the overload without an account, searching all
            // accounts.
            searchQuery.isNotEmpty() && accountId == AccountTypes.UNIFIED_ACCOUNT_ID ->
                mailDao().getVisibleMailsFlowForSearchQuery(wildCardedSearchQuery).distinctUntilChanged()

            // An empty query never reaches the database and yields a single empty list.
            searchQuery.isNotEmpty() ->
                mailDao().getVisibleMailsFlowForSearchQuery(accountId, wildCardedSearchQuery).distinctUntilChanged()

            else ->
                flowOf(listOf())
        }
    }

    /**
     * Each emission of the mail id list restarts the emitter, cancelling any search still running
     * for the previous list. The emitter receives this repository, the account and the raw query.
     */
    fun getVisibleMailsFlowForFullTextSearch(accountId: Long, searchQuery: String): Flow<List<MailListEntity>> =
        mailDao().getMailIdsFlow().transformLatest(
            MailListRepositoryFullTextSearchFlowEmitter(this, accountId, searchQuery)
        )

    fun updateFolderIsRefreshing(folder: Folder, isRefreshing: Boolean) {
        when(folder) {
            is Folder.VirtualFolder -> {
                virtualFolderDao().updateFolderIsRefreshing(folder.folderId, isRefreshing)
            }
            is Folder.ImapFolder -> {
                // The unified inbox id is routed to updateUnifiedInboxRefreshing instead of the
                // per-id update used for other IMAP folders.
                if (folder.folderId == FolderTypes.UNIFIED_INBOX_FOLDER_ID) {
                    folderDao().updateUnifiedInboxRefreshing(isRefreshing)
                } else {
                    folderDao().updateFolderIsRefreshing(folder.folderId, isRefreshing)
                }
            }
        }
    }

    /**
     * A mail with no matching attachments gets an empty list rather than a missing key.
     */
    suspend fun getNonInlineAttachmentsForMail(mailId: Long): List<MailListAttachmentView.DataItem> =
        getNonInlineAttachmentsForMails(listOf(mailId)).getOrDefault(mailId, listOf())

    /**
     * Each chunk is queried, converted with the context and grouped by mailId. The maps are then
     * merged with +. For example, ids numbering two and a half times the limit give three queries.
     * If an id repeats across chunks, the later chunk's entry replaces the earlier one.
     */
    suspend fun getNonInlineAttachmentsForMails(mailIds: List<Long>): Map<Long, List<MailListAttachmentView.DataItem>> = mailIds.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT)
        .map { chunk ->
            attachmentDao().getAttachments(chunk, setOf(0)).map { attachmentEntity ->
                convertToMailListAttachmentViewDataItem(attachmentEntity, context)
            }.groupBy { it.mailId }
        }.fold(emptyMap()) { acc, map -> acc + map }

    fun getFolder(accountId: Long, folderType: Int): FolderEntity? {
        return folderDao().getFolder(accountId, folderType)
    }

    /**
     * True when the DAO returns any row for the folder. Virtual and IMAP folders use different
     * DAOs because their ids belong to different tables.
     */
    suspend fun hasInboxAdsInFolder(folder: Folder): Boolean {
        return when (folder) {
            is Folder.VirtualFolder -> {
                virtualFolderDao().getInboxAdsInVirtualFolder(folder.folderId, 1).isNotEmpty()
            }
            is Folder.ImapFolder -> {
                mailDao().getInboxAdsInImapFolder(folder.folderId, 1).isNotEmpty()
            }
        }
    }

    fun getVisibleMailsFlowForSmartFolder(accountId: Long,
                                          virtualFolder: Folder.VirtualFolder,
                                          filterFlags: Set<MailFilter>): Flow<List<MailListEntity>> {
        // Both folder ids are resolved once, synchronously, when the flow is built. A folder
        // created or changed later is not reflected in the filter.
        val draftsFolderId = getFolder(accountId, 3)?.id
        val outboxFolderId = getFolder(accountId, 5)?.id

        // The three filter lists go to the virtual folder query. Rows whose folderId equals either
        // resolved id are removed from each emitted list, and unchanged lists are suppressed
        // afterwards.
        return virtualFolderXRefDao()
            .getVisibleMailsForVirtualFolder(
                virtualFolder.folderId,
                getIsUnreadFlags(filterFlags),
                getHasAttachmentsFlags(filterFlags),
                getIsFavoriteFlags(filterFlags)
            )
            .filterIterable { mail -> // Skip Drafts and Outgoing mails
                mail.folderId != draftsFolderId && mail.folderId != outboxFolderId
            }
            .distinctUntilChanged()
    }

    /**
     * Builds on the smart-folder flow, so drafts and outbox mails are already excluded. It then
     * also drops mails in the account's inbox, whose id is likewise resolved once at call time.
     */
    fun getVisibleMailsFlowForGeneral(accountId: Long,
                                virtualFolder: Folder.VirtualFolder,
                                filterFlags: Set<MailFilter>): Flow<List<MailListEntity>> {
        val inboxFolderId = getFolder(accountId, FolderTypes.FOLDER_TYPE_INBOX)?.id

        return getVisibleMailsFlowForSmartFolder(accountId,
                                                 virtualFolder,
                                                 filterFlags)
            .filterIterable { mail -> // Skip Inbox mails
                mail.folderId != inboxFolderId
            }
    }

    /**
     * A folder type with no entry in FOLDER_TYPE_TO_NAME returns null without querying.
     */
    suspend fun getVirtualFolder(accountId: Long, folderType: Int): VirtualFolderEntity? {
        val virtualFolderName = FolderTypes.FOLDER_TYPE_TO_NAME[folderType] ?: return null
        return virtualFolderDao().getVirtualFolderFor(accountId, virtualFolderName)
    }

    fun getVirtualFolder(virtualFolder: Folder.VirtualFolder) = virtualFolderDao().getVirtualFolder(virtualFolder.folderId)

    suspend fun getTrustedDialogImageUrls(mailId: Long): List<String> = getTrustedDialogImageUrls(listOf(mailId)).getOrElse(mailId) { listOf() }

    /**
     * groupBy with key and value selectors maps each mailId to the list of its image URLs. Mails
     * without images get no key, which the single-id overload above turns into an empty list.
     */
    suspend fun getTrustedDialogImageUrls(mailIds: List<Long>): Map<Long, List<String>> = mailIds.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT)
        .map { chunk ->
            trustedDialogImageDao().getTrustedDialogImages(chunk).groupBy({ it.mailId }, { it.trustedDialogImageUrl })
        }.fold(emptyMap()) { acc, map -> acc + map }

    /**
     * Same chunk-and-merge pattern, but keeps whole entities per mailId.
     */
    suspend fun getTrustedDialogDiscountOffers(mailIds: List<Long>): Map<Long, List<TrustedDialogDiscountOfferEntity>> = mailIds
        .chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT)
        .map { chunk ->
            trustedDialogDiscountOfferDao().getTrustedDialogDiscountOffers(chunk).groupBy { it.mailId }
        }.fold(emptyMap()) { acc, map -> acc + map }

    suspend fun getAllMailIdsWithTrustedImages(): List<Long> =
        trustedDialogImageDao().getMailIdsWithTrustedImages()

    /**
     * Expects the query to return at least one entry; for a mail with no result, indexing the
     * empty list throws. The first entry is converted to Int.
     */
    fun getFolderTypeForMailId(mailId: Long) =
        mailDao().getFolderTypesForMailIds(listOf(mailId))[0].toInt()

    /**
     * A null chunk result counts as empty. The chunks are flattened in order into one list.
     */
    suspend fun getSchemaOrgMails(mailIds: List<Long>) = mailIds
        .chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT)
        .map { chunk ->
            schemaOrgMailIdDao().getSchemaOrgMailId(chunk) ?: listOf()
        }.flatten()

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getAccountIdOfFolder(folder: Folder) = withContext(backgroundDispatcher) {
        if (folder is Folder.VirtualFolder) {
            virtualFolderDao().getVirtualFolder(folder.folderId)?.accountId ?: error("Account ID not found")
        } else {
            folderDao().getFolder(folder.folderId)?.accountId ?: error("Account ID not found")
        }
    }

    companion object {
        /**
         * Builds the isReadFlags values from the code's mapping: READ adds false and UNREAD adds
         * true. For example, {READ} gives [false], {READ, UNREAD} gives [false, true], and a set
         * with neither gives [false, true], so no restriction is applied.
         */
        fun getIsUnreadFlags(filters: Set<MailFilter>): List<Boolean> {
            val isReadFlags = mutableListOf<Boolean>()

            if (filters.contains(MailFilter.READ)) {
                isReadFlags.add(false)
            }

            if (filters.contains(MailFilter.UNREAD)) {
                isReadFlags.add(true)
            }

            if (isReadFlags.isEmpty()) {
                isReadFlags.addAll(listOf(false, true))
            }
            return isReadFlags
        }

        /**
         * ATTACHMENTS gives [true]. Without it, both values are allowed, so attachment state does
         * not narrow the result.
         */
        fun getHasAttachmentsFlags(filters: Set<MailFilter>): List<Boolean> {
            val hasAttachmentsFlags = mutableListOf<Boolean>()

            if (filters.contains(MailFilter.ATTACHMENTS)) {
                hasAttachmentsFlags.add(true)
            }

            if (hasAttachmentsFlags.isEmpty()) {
                hasAttachmentsFlags.addAll(listOf(true, false))
            }

            return hasAttachmentsFlags
        }

        /**
         * FAVORITE gives [true]. Any set without it, including an empty one, gives [true, false]
         * and matches every mail.
         */
        fun getIsFavoriteFlags(filters: Set<MailFilter>): List<Boolean> {
            val isFavoriteFlags = mutableListOf<Boolean>()

            if (filters.contains(MailFilter.FAVORITE)) {
                isFavoriteFlags.add(true)
            }

            if (isFavoriteFlags.isEmpty()) {
                isFavoriteFlags.addAll(listOf(true, false))
            }

            return isFavoriteFlags
        }
    }
}
