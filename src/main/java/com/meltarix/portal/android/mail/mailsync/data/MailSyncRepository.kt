/*
 * Sits between mail sync and the Room MailDatabase: it stores synced mails with their
 * trusted-dialog images, discount offers and schema.org markers, and reads back ids, remote uids,
 * virtual-folder links and sync points. insertOrReplaceMailsList must insert the mails first,
 * because the rows that depend on them are keyed by the ids it returns. Large id or uid lists are
 * split into chunks of QueryUtils.SQLITE_QUERY_LENGTH_LIMIT. Most methods are blocking, and
 * runInTransaction lets callers group several of them into one transaction.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.database.room.entities.SchemaOrgMailIdEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity
import com.meltarix.portal.android.database.utils.QueryUtils
import com.meltarix.portal.android.mail.mailsync.response.DiscountOffer
import com.meltarix.portal.android.mail.types.MailTypes
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import dagger.Lazy
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Takes a dagger Lazy, so MailDatabase is created only when a DAO is first used, not when the
 * repository is built.
 */
class MailSyncRepository(private val database: Lazy<MailDatabase>) {

    /**
     * These getters call database.get() on every access; Lazy returns the same database after the
     * first call, so no DAO is kept as a field.
     */
    private val mailDao get() = database.get().mailDao()
    private val attachmentDao get() = database.get().attachmentDao()
    private val mailVirtualFolderXRefDao get() = database.get().mailVirtualFolderXRefDao()
    private val virtualFolderDao get() = database.get().virtualFolderDao()
    private val folderDao get() = database.get().folderDao()
    private val trustedDialogImageDao get() = database.get().trustedDialogImageDao()
    private val trustedDialogDiscountOfferDao get() = database.get().trustedDialogDiscountOfferDao()
    private val schemaOrgMailIdDao get() = database.get().schemaOrgMailIdDao()

    /**
     * An empty collection produces no chunks, so no query runs at all.
     */
    @JvmName("deleteMailsByIds")
    fun deleteMailsByIds(mailIds: Collection<Long>) {
        // delete in batches of 950 ids per query
        mailIds.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT) { mailDao.deleteByIds(it) }
    }

    suspend fun getMail(remoteMailUid: String): MailEntity? = mailDao.getMail(remoteMailUid)

    fun getMailByRemoteUuid(accountUuid: String, messageMailURI: String): MailEntity? =
        mailDao.getMailByRemoteId(accountUuid, messageMailURI)

    fun getMailsByRemoteUids(accountUuid: String, remoteMailUids: List<String>): List<MailEntity> =
        mailDao.getMailsByRemoteUids(accountUuid, remoteMailUids)

    /**
     * The three optional maps are keyed by each mail's position in mailEntities, not by its row
     * id. The code pairs index i with the id at position i of the returned list. For example, with
     * mails [A, B] and images {1: [u]}, one image row is written, and its mailId is the id
     * returned for B.
     */
    fun insertOrReplaceMailsList(
        mailEntities: List<MailEntity>,
        trustedDialogImages: Map<Int, List<String>?>? = null,
        trustedDialogDiscountOffers: Map<Int, List<DiscountOffer>?>? = null,
        schemaOrgMails: Map<Int, Boolean?>? = null,
    ) {
        // This has to run first, because every dependent row needs the ids the insert returns.
        val insertedIds = mailDao.insertOrReplaceList(mailEntities)
        insertTrustedDialogImages(insertedIds, trustedDialogImages)
        insertTrustedDialogDiscountOffers(insertedIds, trustedDialogDiscountOffers)
        insertSchemaOrgMails(insertedIds, schemaOrgMails)
    }

    /**
     * A row is written only when the flag is exactly true; a null map, a missing index, a null
     * flag or a false flag are all skipped. The DAO is still called once, even with an empty list.
     */
    private fun insertSchemaOrgMails(insertedIds: List<Long>, schemaOrgMails: Map<Int, Boolean?>?) {
        val schemaOrgMailIdEntities = mutableListOf<SchemaOrgMailIdEntity>()
        insertedIds.forEachIndexed { index, id ->
            val schemaOrgFlag = schemaOrgMails?.get(index)
            if (schemaOrgFlag == true) {
                schemaOrgMailIdEntities.add(SchemaOrgMailIdEntity(mailId = id))
            }
        }
        schemaOrgMailIdDao.insertSchemaOrgMailIdBlocking(schemaOrgMailIdEntities)
    }

    /**
     * Offers from all mails are gathered into one list and written with a single DAO call. A
     * missing description is stored as "", a missing or empty start becomes the current time, and
     * a missing end stays null. Dates are parsed with ISO_DATE_TIME, so a malformed string throws
     * DateTimeParseException, and nothing from this batch is stored.
     */
    private fun insertTrustedDialogDiscountOffers(
        insertedIds: List<Long>,
        trustedDialogDiscountOffers: Map<Int, List<DiscountOffer>?>?,
    ) {
        val discountOfferEntities = mutableListOf<TrustedDialogDiscountOfferEntity>()
        insertedIds.forEachIndexed { index, id ->
            if (trustedDialogDiscountOffers?.containsKey(index) == true) {
                trustedDialogDiscountOffers[index]!!.let { offers ->
                    val entities = offers.map { offer ->
                        TrustedDialogDiscountOfferEntity(
                            id = 0,
                            mailId = id,
                            description = offer.description ?: "",
                            discountCode = offer.discountCode,
                            availabilityStarts = if (offer.availabilityStarts.isNullOrEmpty()) LocalDateTime.now() else LocalDateTime.parse(offer.availabilityStarts, DateTimeFormatter.ISO_DATE_TIME),
                            availabilityEnds = if (offer.availabilityEnds.isNullOrEmpty()) null else LocalDateTime.parse(offer.availabilityEnds, DateTimeFormatter.ISO_DATE_TIME),
                        )
                    }
                    discountOfferEntities.addAll(entities)
                }
            }
        }
        trustedDialogDiscountOfferDao.insertTrustedDialogDiscountOfferBlocking(discountOfferEntities)
    }

    /**
     * Unlike the offers, images are written with one DAO call per mail whose index appears in the
     * map, and with no call at all when the map is null.
     */
    private fun insertTrustedDialogImages(insertedIds: List<Long>, trustedDialogImages: Map<Int, List<String>?>?) {
        insertedIds.forEachIndexed { index, id ->
            if (trustedDialogImages?.containsKey(index) == true) {
                trustedDialogImages[index]!!.let { images ->
                    val entities = images.map { link -> TrustedDialogImageEntity(id = 0, mailId = id, trustedDialogImageUrl = link) }
                    trustedDialogImageDao.insertTrustedDialogImageBlocking(entities)
                }
            }
        }
    }

    fun updateNonSuspend(mailEntity: MailEntity) = mailDao.updateNonSuspend(mailEntity)

    fun updateList(updatedEntities: List<MailEntity>) = mailDao.updateList(updatedEntities)

    /**
     * Only remote uids of the type MessageType.EMAIL are returned.
     */
    fun getMailUidsForAccount(accountUuid: String) = mailDao.getAllRemoteMailUuids(accountUuid, MessageType.EMAIL.text)

    fun getVirtualFolders(accountUuid: String) = virtualFolderDao.getVirtualFolders(accountUuid)

    fun insertOrUpdateXRefs(xrefs: List<MailVirtualFolderXRefEntity>) {
        mailVirtualFolderXRefDao.insertOrUpdateList(xrefs)
    }

    fun deleteXRefsByMailIds(mailIds: Set<Long>) {
        mailVirtualFolderXRefDao.deleteByMailIds(mailIds)
    }

    fun getSyncPointDateMillis(virtualFolder: Folder.VirtualFolder): Long? =
        mailVirtualFolderXRefDao.getSyncPointDateMillis(virtualFolder.folderId)

    /**
     * Differs from getSyncPointDateMillis only in passing the explicit set {0, 1} as the DAO's
     * second argument.
     */
    fun getSyncPointDateMillisIncludingHiddenMails(virtualFolder: Folder.VirtualFolder): Long? =
        mailVirtualFolderXRefDao.getSyncPointDateMillis(
            virtualFolder.folderId,
            setOf(0, 1)
        )

    fun insertAttachmentListBlocking(attachmentEntities: List<AttachmentEntity>) =
        attachmentDao.insertAttachmentListBlocking(attachmentEntities)

    fun getAttachments(mailId: Long) = attachmentDao.getAttachments(mailId)

    /**
     * When no mail matches, this returns MailTypes.MAIL_INVALID_ID instead of null.
     */
    fun getMailId(folder: Folder.ImapFolder, mailUid: String): Long = mailDao.getMail(folder.folderId, mailUid)?.id ?: MailTypes.MAIL_INVALID_ID

    fun getExistingRemoteMailUids(
        folder: Folder.ImapFolder,
        messageUids: List<String>,
    ): List<String> = ArrayList<String>().apply {
        // The uids are queried chunk by chunk, and the results are appended in chunk order into
        // one list. An empty input runs no query and returns an empty list.
        messageUids.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT) { addAll(mailDao.getSpecificDistinctRemoteMailUids(folder.folderId, it)) }
    }

    fun getSyncedMailIds(uuid: String, folder: Folder.ImapFolder): List<MailIdEntity> = mailDao.getSyncedMailIds(uuid, folder.folderId)

    fun getExistingRemoteMailUidsInVirtualFolder(
        virtualFolder: Folder.VirtualFolder,
        messageUids: List<String>,
    ): List<String> = mailVirtualFolderXRefDao.getExistingMailIdsFor(virtualFolder.folderId, messageUids)

    fun getSyncedMailIdsInVirtualFolder(virtualFolder: Folder.VirtualFolder) = mailVirtualFolderXRefDao.getSyncedMailIds(virtualFolder.folderId)

    fun getMailIdsForVirtualFolder(virtualFolder: Folder.VirtualFolder?): List<Long> = mailVirtualFolderXRefDao.getMailIdsForVirtualFolderId(virtualFolder?.folderId)

    suspend fun updateMailsSyncedState(folder: Folder.VirtualFolder, internalDateBefore: Long, isSynced: Boolean) {
        mailVirtualFolderXRefDao.updateMailsSyncedStateAfter(folder.folderId, internalDateBefore, isSynced)
    }

    suspend fun getFolder(folderIdentifier: String) = folderDao.getFolder(folderIdentifier)

    suspend fun getNumberOfSyncedMails(virtualFolder: Folder.VirtualFolder) = virtualFolderDao.getNumberOfSyncedMails(virtualFolder.folderId)

    /**
     * Room commits the block's writes together, or rolls them all back if the block throws.
     */
    fun runInTransaction(function: () -> Unit) {
        database.get().runInTransaction { function() }
    }
}
