/*
 * Writes REST message header responses into the local mail database for one account and IMAP
 * folder, through three entry points: a delta sync (delete, update, add), an insert-or-replace
 * that keeps locally downloaded body fields, and a search-result import that goes through the
 * content provider. Each path first writes mail rows, then calls createVirtualFolderXRefs, which
 * finds those rows again by remote uid to get their local ids, so it must run after the rows
 * exist. Attachments are written last, keyed by the local mail id. Per-message extras travel
 * beside the entity list in maps keyed by the message's position in the batch.
 */
package com.meltarix.portal.android.mail.mailsync.operation

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.text.TextUtils
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter
import com.meltarix.portal.android.mail.mailsync.response.DiscountOffer
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.model.Folder.ImapFolder
import dagger.Lazy
import dagger.Reusable
import timber.log.Timber

/**
 * Persists [RestMessageHeaderResponse] into the local database.
 */
@Reusable
class RestMessageHeaderPersister(
    private val restMessageHeaderResponseConverter: RestMessageHeaderResponseConverter,
    private val context: Context,
    private val trinityAttachmentConverter: TrinityAttachmentConverter,
    private val mailSyncRepository: MailSyncRepository,
    private val mailSyncModuleAdapter: Lazy<MailSyncModuleAdapter>
) {

    /**
     * Runs a folder delta in a fixed order: delete by local id, update rows matched by remote uid,
     * insert new rows, rebuild virtual-folder links for added and updated messages, add
     * attachments for new messages, then refresh inbox ads. An update response with no local row
     * is skipped.
     */
    fun updateFolder(
        accountId: Long,
        accountUuid: String,
        folder: ImapFolder,
        messagesToDelete: Iterable<Long>,
        messagesToUpdate: Iterable<RestMessageHeaderResponse>,
        messagesToAdd: Iterable<RestMessageHeaderResponse>
    ) {
        mailSyncRepository.deleteMailsByIds(messagesToDelete.toList().filterNotNull())

        val messageIds = messagesToUpdate.map { it.mailURI }
        val mailsForMessagesThatAreUpdated = mailSyncRepository.getMailsByRemoteUids(accountUuid, messageIds)
        // If two rows share a remoteMailUid, associateBy keeps the last one.
        val mailEntitiesByRemoteId = mailsForMessagesThatAreUpdated.associateBy { it.remoteMailUid }
        val mailEntitiesToUpdate = mutableListOf<MailEntity>()
        // The helper mutates the looked-up entity in place, so the map now holds the updated
        // objects passed to updateList.
        messagesToUpdate.forEach { messageHeaderResponse ->
            val updatedMail = mailEntitiesByRemoteId[messageHeaderResponse.mailURI]?.let {
                updateMailEntityWithMessageHeaderResponse(folder, messageHeaderResponse, it)
            }

            if (updatedMail != null) mailEntitiesToUpdate.add(updatedMail)
        }

        mailSyncRepository.updateList(mailEntitiesToUpdate)

        // Attachments of updated messages reuse the local id from the lookup; no
        // SQLiteConstraintException is caught here, so such a failure leaves updateFolder.
        messagesToUpdate.forEach { responseHeader ->
            mailEntitiesByRemoteId[responseHeader.mailURI]?.let {
                insertAttachmentsToDatabase(responseHeader, it.id)
            }
        }

        // All three maps are filled in the same loop as mailEntitiesToInsert, so each key equals
        // the index of the matching entity in that list.
        val trustedDialogImages = mutableMapOf<Int, ArrayList<String>>()
        val schemaOrgEmail = mutableMapOf<Int, Boolean>()
        val trustedDialogDiscountOffers = mutableMapOf<Int, List<DiscountOffer>>()
        val mailEntitiesToInsert = arrayListOf<MailEntity>()
        messagesToAdd.forEachIndexed { index, messageHeaderResponse ->
            trustedDialogImages[index] = extractTrustedDialogImages(messageHeaderResponse)
            trustedDialogDiscountOffers[index] = extractTrustedDialogDiscountOffers(messageHeaderResponse)
            schemaOrgEmail[index] = messageHeaderResponse.attribute.schemaOrgEmail

            // New rows get no existing id and previewDownloaded 0, unlike insertMailsToFolder,
            // which carries these over from a stored row.
            mailEntitiesToInsert.add(
                restMessageHeaderResponseConverter
                    .convertToMailEntity(
                        context = context,
                        message = messageHeaderResponse,
                        accountId = accountId,
                        accountUuid = accountUuid,
                        folder = folder,
                        isSynced = true,
                        isVisible = true,
                        previewDownloaded = 0
                    )
            )
        }
        mailSyncRepository.insertOrReplaceMailsList(
                mailEntitiesToInsert,
                trustedDialogImages,
                trustedDialogDiscountOffers,
                schemaOrgEmail
        )
        // Runs after the insert so the added messages already have local ids to link.
        createVirtualFolderXRefs(accountUuid, messagesToAdd.toList() + messagesToUpdate.toList())
        messagesToAdd.filter { it.hasAttachments() }
            .forEach { insertAttachments(it, folder) }

        // The adapter is resolved through Lazy only at this point, at the end of the sync.
        mailSyncModuleAdapter.get().updateInboxAds(accountUuid = accountUuid, folder = folder)
    }

    /**
     * Two promotion images give a two-element list of their image strings; null properties or null
     * promotionImages give an empty list.
     */
    private fun extractTrustedDialogImages(message: RestMessageHeaderResponse): ArrayList<String> {
        return message.attribute.properties?.promotionImages?.map { it.image }?.let { arrayList: List<String> ->
            ArrayList(arrayList)
        } ?: arrayListOf()
    }

    private fun extractTrustedDialogDiscountOffers(message: RestMessageHeaderResponse): List<DiscountOffer> {
        return message.attribute.properties?.discountOffers ?: emptyList()
    }

    /**
     * Lookup, delete and insert share one transaction, so the links of a mail are replaced as one
     * unit.
     */
    private fun createVirtualFolderXRefs(accountUuid: String, messages: List<RestMessageHeaderResponse>) {
        mailSyncRepository.runInTransaction {
            val messageIds = messages.map { it.mailURI }
            val virtualFolders = mailSyncRepository.getVirtualFolders(accountUuid)
            val mails = mailSyncRepository.getMailsByRemoteUids(accountUuid, messageIds)
            val messagesByRemoteId = messages.associateBy { it.mailURI }

            // Each identifier of a found mail is matched against the remoteUid of the account's
            // virtual folders; for example identifiers [A, B] with only A known give one link
            // (mail.id, A.id), as the null for B is dropped by filterNotNull.
            val xRefs = mails
                .map { mail ->
                    messagesByRemoteId[mail.remoteMailUid]
                        ?.let { message ->
                            message.attribute.virtualFolderIdentifiers
                                ?.map { folderIdentifier ->
                                    virtualFolders.firstOrNull { it.remoteUid == folderIdentifier }
                                        ?.let { folder -> MailVirtualFolderXRefEntity(mail.id, folder.id) }
                                }
                        } ?: emptyList()
                }.flatten().filterNotNull()

            // Existing cross-references are deleted for every mail found. A mail whose identifiers
            // are now null or match no known virtual folder ends up with no cross-references.
            mailSyncRepository.deleteXRefsByMailIds(mails.map { it.id }.toSet())
            mailSyncRepository.insertOrUpdateXRefs(xRefs)
        }
    }

    /**
     * Copies server flags onto an existing entity and returns the same instance; unread is the
     * inverse of seen, and with markAsSynced false both syncStatus and isSynced keep their stored
     * values.
     */
    private fun updateMailEntityWithMessageHeaderResponse(
        folder: ImapFolder,
        message: RestMessageHeaderResponse,
        mailEntity: MailEntity,
        markAsSynced: Boolean = true
    ): MailEntity {
        mailEntity.folderId = folder.folderId
        mailEntity.isUnread = !message.isSeen()
        mailEntity.isForwarded = message.isForwarded()
        mailEntity.isAnswered = message.isReplied()
        mailEntity.isStarred = message.isFlagged()
        if (markAsSynced) {
            mailEntity.syncStatus = MailSyncState.SYNCED.ordinal
        }
        mailEntity.hasAttachments = message.hasAttachments()
        mailEntity.hasNonInlineAttachments = message.hasNonInlineAttachments()
        // Set only when both the submission URI and the deny URI are present; either one null
        // gives false.
        mailEntity.dispositionNotificationExpected = message
            .dispositionNotificationSubmissionUri != null &&
            message.denyDispositionNotificationSubmissionUri != null
        mailEntity.mailBodyUri = message.mailBodyURI
        if (markAsSynced) {
            mailEntity.isSynced = true
        }
        // Every update makes the mail visible, whatever its earlier state.
        mailEntity.isVisible = true
        mailEntity.isNew = message.attribute.new
        return mailEntity
    }

    /**
     * Insert-or-replace for a batch: a message already stored under its remote uid keeps its local
     * id, preview, text body, body URI and download flags, so replacing the row keeps downloaded
     * content; unknown messages get a null id and previewDownloaded 0.
     */
    fun insertMailsToFolder(
        accountId: Long,
        accountUuid: String,
        folder: ImapFolder,
        messagesToInsert: List<RestMessageHeaderResponse>
    ) {
        val messageIds = messagesToInsert.map { it.mailURI }
        val mailsById = mailSyncRepository.getMailsByRemoteUids(accountUuid, messageIds)
            .associateBy { it.remoteMailUid }

        val schemaOrgEmail = mutableMapOf<Int, Boolean>()
        val trustedDialogImages = mutableMapOf<Int, ArrayList<String>>()
        val trustedDialogDiscountOffers = mutableMapOf<Int, List<DiscountOffer>>()
        val mailEntitiesToInsertList = arrayListOf<MailEntity>()

        messagesToInsert.forEachIndexed { index, messageHeaderResponse ->
            trustedDialogImages[index] = extractTrustedDialogImages(messageHeaderResponse)
            trustedDialogDiscountOffers[index] = extractTrustedDialogDiscountOffers(messageHeaderResponse)
            schemaOrgEmail[index] = messageHeaderResponse.attribute.schemaOrgEmail

            // Null when the message is new, which makes every carried-over field null or its
            // default.
            val existingMailEntity = mailsById[messageHeaderResponse.mailURI]
            mailEntitiesToInsertList.add(
                restMessageHeaderResponseConverter.convertToMailEntity(
                    id = existingMailEntity?.id,
                    context = context,
                    message = messageHeaderResponse,
                    accountId = accountId,
                    accountUuid = accountUuid,
                    folder = folder,
                    isSynced = true,
                    isVisible = true,
                    previewDownloaded = existingMailEntity?.previewDownloaded ?: 0,
                    textBody = existingMailEntity?.textBody,
                    preview = existingMailEntity?.preview,
                    bodyUri = existingMailEntity?.bodyUri,
                    bodyDownloaded = existingMailEntity?.bodyDownloaded
                )
            )
        }

        mailSyncRepository.insertOrReplaceMailsList(
            mailEntitiesToInsertList,
            trustedDialogImages,
            trustedDialogDiscountOffers,
            schemaOrgEmail
        )

        createVirtualFolderXRefs(accountUuid, messagesToInsert)

        // The lazy sequence filters and inserts one message at a time, without building an
        // intermediate list.
        messagesToInsert.asSequence()
            .filter { it.hasAttachments() }
            .forEach { insertAttachments(it, folder) }
    }

    /**
     * Imports search results: messages whose remote uid is unknown for the account are
     * bulk-inserted as new rows, and known ones are updated in place without changing their sync
     * status.
     */
    fun insertMailsFromSearchIntoFolder(
        accountId: Long,
        accountUuid: String,
        folder: ImapFolder,
        messagesToAdd: List<RestMessageHeaderResponse>,
        syncPointMillis: Long
    ) {
        // A set gives constant-time lookups while the loop checks each search result.
        val mailsForCurrentAccount = mailSyncRepository.getMailUidsForAccount(accountUuid).toSet()
        val contentValuesList = mutableListOf<ContentValues>()
        messagesToAdd.forEach { messageHeaderResponse ->
            if (!mailsForCurrentAccount.contains(messageHeaderResponse.mailURI)) {
                // With syncPointMillis 1000, an internalDate of 1000 is in range and 999 is not;
                // the flag is passed to the converter twice.
                val isInRange = messageHeaderResponse.attribute.internalDate >= syncPointMillis
                contentValuesList.add(
                    restMessageHeaderResponseConverter.fillMailHeadersContentValues(
                        context,
                        messageHeaderResponse,
                        accountId,
                        accountUuid, folder,
                        isInRange,
                        isInRange,
                        false,
                        2
                    ).apply {
                        // Search results are stored as not hidden.
                        this.put("isHidden", 0)
                    }
                )
            } else {
                // Known messages are looked up one by one; if the row is gone, the message is
                // skipped.
                mailSyncRepository.getMailByRemoteUuid(accountUuid, messageHeaderResponse.mailURI)?.let { mail ->
                    val updatedMail = updateMailEntityWithMessageHeaderResponse(
                        folder,
                        messageHeaderResponse,
                        mail,
                        false
                    )
                    mailSyncRepository.updateNonSuspend(updatedMail)
                }
            }
        }
        // bulkInsert returns the number of rows written, which the log compares with the number
        // attempted.
        val updateCount = context.contentResolver.bulkInsert(
            RoomMailProvider.getMailUriWithNoUpdate(RoomMailProvider.getAuthority(context)),
            contentValuesList.toTypedArray()
        )
        Timber.d("Inserted $updateCount search results into the DB, while we tried to insert ${contentValuesList.size}")

        // Links are rebuilt for all search results, both the newly inserted rows and the updated
        // ones.
        createVirtualFolderXRefs(accountUuid, messagesToAdd)

        messagesToAdd.asSequence()
            .filter { it.hasAttachments() }
            .forEach { insertAttachments(it, folder) }
    }

    /**
     * Skips a message with an empty URI or no attachments, and one whose local id lookup gives
     * zero or less; a constraint error is logged and swallowed, so the callers' loops continue
     * with the next message.
     */
    private fun insertAttachments(messageHeaderResponse: RestMessageHeaderResponse, folder: ImapFolder) {
        val mailUri = messageHeaderResponse.mailURI
        if (!TextUtils.isEmpty(mailUri) && messageHeaderResponse.hasAttachments()) {
            val mailId = mailSyncRepository.getMailId(folder, mailUri)
            if (mailId > 0) {
                try {
                    insertAttachmentsToDatabase(messageHeaderResponse, mailId)
                } catch (e: SQLiteConstraintException) {
                    Timber.e("SQLiteConstraintException while trying to insert mail attachment for ${messageHeaderResponse.mailURI}", e)
                }
            }
        }
    }

    /**
     * Converts the response's attachment list for the given mail id; an empty result skips the
     * repository call.
     */
    private fun insertAttachmentsToDatabase(messageHeaderResponse: RestMessageHeaderResponse, mailId: Long) {
        val attachmentEntities = trinityAttachmentConverter.convertToAttachmentEntity(
            messageHeaderResponse
                .attachments
                .attachment,
            mailId
        )
        if (attachmentEntities.isNotEmpty()) {
            mailSyncRepository.insertAttachmentListBlocking(attachmentEntities)
        }
    }
}
