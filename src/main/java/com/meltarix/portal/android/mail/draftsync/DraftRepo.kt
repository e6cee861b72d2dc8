/*
 * Keeps the local draft rows in step with the mail server and serves them to the UI. Downloads
 * merge remote metadata into Draft, Revision and DraftAttachment rows, and previews and bodies are
 * fetched per draft. persistDraft writes each edit as a new revision and either enqueues an upload
 * or stores the state from the size check. uploadDraft sends a stored revision, writes a
 * DraftSyncState and returns SUCCESS, RETRY or FAILED. Deletion runs in two steps:
 * deleteHiddenDrafts marks the hidden drafts and enqueues a delete, and executeDeleteDraft removes
 * drafts remotely and locally.
 */
package com.meltarix.portal.android.mail.draftsync

import android.database.sqlite.SQLiteException
import android.net.Uri
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.draftsync.conversion.RepresentationConverter
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.HiddenState
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.draftsync.file.DraftStorageHandler
import com.meltarix.portal.android.mail.draftsync.helper.DraftDbObserver
import com.meltarix.portal.android.mail.draftsync.helper.DraftSizeCalculator
import com.meltarix.portal.android.mail.draftsync.helper.hashStringWithSHA1
import com.meltarix.portal.android.mail.draftsync.network.Attachment
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor
import com.meltarix.portal.core.restmail.SmartDriveAttachmentException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import org.json.JSONException
import retrofit2.Response
import timber.log.Timber

// Response header names and values
private const val QUOTA_EXCEEDED_HEADER_VALUE = "QUOTA_EXCEEDED"
private const val MAIL_SIZE_EXCEEDED_HEADER_VALUE = "MAIL_SIZE_LIMIT_EXCEEDED"
private const val X_UI_ENHANCED_STATUS_HEADER = "X-UI-Enhanced-Status"
private const val LOCATION_HEADER = "Location"

/**
 * Maps MailMetaInfo to Draft Database Entity
 */
internal fun MailMetaInfo.convertToDraftEntity(accountId: Long): Draft {
    // The draft row gets only these four values; subject, recipients and body go into the revision
    // built by convertToRevisionEntity.
    return Draft(
        uid = attributes.mailIdentifier,
        accountId = accountId,
        isRead = attributes.isRead,
        isFlagged = attributes.isFlagged
    )
}

/**
 * Maps MailMetaInfo to Revision Database Entity
 */
internal fun MailMetaInfo.convertToRevisionEntity(): Revision {
    // The draft id is zero here and must be set to the real parent draft before the revision is
    // stored. A missing from field becomes an empty sender, while from keeps the null. Recipient
    // lists are joined with a comma and space, for example two addresses give "a, b".
    return Revision(
        draftId = 0,
        subject = mailHeader.subject,
        from = mailHeader.from,
        sender = mailHeader.from ?: "",
        to = mailHeader.to.joinToString(),
        cc = mailHeader.cc.joinToString(),
        bcc = mailHeader.bcc.joinToString(),
        priority = createPriorityFromString(mailHeader.priority),
        dispositionNotificationRequested = this.isDispositionNotificationExpected,
        bodyUri = mailBodyURI,
        draftSyncState = DraftSyncState.SYNCED,
        creationDate = Date(attributes.internalDate)
    )
}

/**
 * Maps Attachment to DraftAttachment Database Entity
 */
internal fun Attachment.convertToDraftAttachmentEntity(
    revisionId: Long = 0
): DraftAttachment {
    return DraftAttachment(
        revisionId = revisionId,
        name = filename,
        attachmentUri = "trinity://$attachmentURI",
        size = estimatedSize,
        contentType = contentType,
        thumbnailUri = null,
        draftSourceType = DraftAttachmentSourceType.FORWARDED
    )
}

/**
 * Null, or any value other than "1" and "5" (for example "3"), maps to NORMAL.
 */
private fun createPriorityFromString(priorityString: String?): DraftPriority {
    return when (priorityString) {
        // TODO please add these constants to a more central place
        "1" -> DraftPriority.HIGH
        "5" -> DraftPriority.LOW
        else -> DraftPriority.NORMAL
    }
}

/**
 * Keeps no state beyond its collaborators; all draft state lives in rows reached through the two
 * DAOs. draftDao is internal so that the flow helpers in this package can read the latest
 * revisions.
 */
class DraftRepo(
    private val draftNetworkExecutor: DraftNetworkExecutor,
    internal val draftDao: DraftDao,
    private val draftAttachmentDao: DraftAttachmentDao,
    private val draftStorageHandler: DraftStorageHandler,
    private val representationConverter: RepresentationConverter,
    private val draftOperationEnqueuer: DraftOperationEnqueuer,
    private val moduleAdapter: DraftSyncModuleAdapter,
    private val draftSizeCalculator: DraftSizeCalculator
) {

    /**
     * Downloads the remote Drafts meta info and persists the information to the local DB
     * taking care of the eventual initial sync.
     */
    @Throws(DraftSyncException::class, IOException::class)
    fun downloadDrafts(accountId: Long) {
        val draftMetaResponse = draftNetworkExecutor.downloadDraftsMetaInfo(accountId, null, emptyList())
        val allLocalDrafts = draftDao.getAllDrafts(accountId)
        val remoteDrafts = draftMetaResponse.getMails()

        // An empty local table means a first sync: every remote draft is inserted without looking
        // at isModified.
        if (allLocalDrafts.isEmpty()) {
            moduleAdapter.addBreadCrumb("downloadDrafts - empty local db", emptyMap())
            insertDraftsToDb(remoteDrafts, accountId)
        } else {
            // With local drafts present, nothing is changed unless the server reports a
            // modification.
            if (draftMetaResponse.isModified) {
                moduleAdapter.addBreadCrumb("downloadDrafts - response is modified", emptyMap())
                // Local drafts with a null or empty uid are left out, so drafts that were never
                // uploaded are neither deleted nor matched. Example: local uids A, B and one
                // empty, remote B and C: A is deleted, C is inserted, B gets its read and flag
                // state, and the empty one stays.
                val localDraftUUIDs = allLocalDrafts.mapNotNull { it.uid?.takeIf { uid -> uid.isNotEmpty() } }
                val remoteDraftUUIDs = remoteDrafts.mapNotNull { it.attributes.mailIdentifier }
                val localDraftsNotInRemote = localDraftUUIDs.minus(remoteDraftUUIDs)
                Timber.v("Drafts to remove from local: %s", localDraftsNotInRemote)

                draftDao.deleteDraftsByUid(localDraftsNotInRemote)

                // A remote draft with a null identifier never matches a local uid, so it is
                // inserted.
                val remoteDraftsNotInLocal = remoteDrafts.filterNot { localDraftUUIDs.contains(it.attributes.mailIdentifier) }
                insertDraftsToDb(remoteDraftsNotInLocal, accountId)

                val remoteDraftsInLocal = remoteDrafts.filter { localDraftUUIDs.contains(it.attributes.mailIdentifier) }
                val draftsToUpdate = remoteDraftsInLocal.map {
                    // The !! holds because only drafts whose identifier is in localDraftUUIDs,
                    // which holds no nulls, reach this map.
                    draftDao.getDraftByUid(it.attributes.mailIdentifier!!)
                        ?.apply {
                            isFlagged = it.attributes.isFlagged
                            isRead = it.attributes.isRead
                        }
                }
                draftsToUpdate.forEach { Timber.v("Draft to update %s", it) }

                // A draft that is not found by its uid comes back null and is dropped before the
                // update.
                val numberOfUpdatedDrafts = draftDao.updateDrafts(draftsToUpdate.filterNotNull())
                Timber.v("Number of updated drafts %s", numberOfUpdatedDrafts)
            }
        }
    }

    internal fun toDraftRepresentation(draft: Draft, revision: Revision): DraftRepresentation {
        // revision.id must be set, so the revision has to come from the database; the converter
        // gets only whether the revision has any attachment.
        val hasAttachments = draftAttachmentDao.getAttachmentsForRevision(revision.id!!).isNotEmpty()
        return representationConverter.convertToDraftRepresentation(draft, revision, hasAttachments)
    }

    fun getDrafts(accountId: Long): List<DraftRepresentation> {
        // Only VISIBLE drafts are returned, matched by the enum ordinal stored in the row; a draft
        // without any revision is skipped.
        return draftDao.getAllDraftsWithHiddenState(accountId, HiddenState.VISIBLE.ordinal).mapNotNull {
            draftDao.getLatestRevision(it.id!!)?.let { draftRevision ->
                toDraftRepresentation(it, draftRevision)
            }
        }
    }

    fun getDraftsFlow(accountId: Long): Flow<List<DraftRepresentation>> {
        // The 200 ms debounce folds a burst of table changes into one mapping pass, since each
        // pass reads the latest revision and the attachments of every draft.
        return draftDao.getDraftsFlowWithHiddenState(accountId, HiddenState.VISIBLE.ordinal)
            .debounce(200L)
            .map {
                it.mapNotNull { draft ->
                    draftDao.getLatestRevision(draft.id!!)?.let { draftRevision ->
                        toDraftRepresentation(draft, draftRevision)
                    }
                }
            }
    }

    fun setDraftItemHidden(draftIds: List<Long>, accountId: Long) {
        // The hidden state is stored as the enum ordinal, so reordering HiddenState would change
        // the meaning of existing rows.
        draftDao.updateDraftHiddenState(draftIds, HiddenState.UI_HIDDEN.ordinal, accountId)
    }

    fun setDraftItemNotHidden(draftIds: List<Long>, accountId: Long) {
        draftDao.updateDraftHiddenState(draftIds, HiddenState.VISIBLE.ordinal, accountId)
    }

    fun getDraft(draftId: Long): DraftWithAttachments {
        val draft = draftDao.getDraftById(draftId)
        // Throws a NullPointerException when the draft has no revision.
        val revision = draftDao.getLatestRevision(draftId)!!
        val attachments = draftAttachmentDao.getAttachmentsForRevision(revision.id!!)
        val draftRepresentation = representationConverter.convertToDraftRepresentation(draft, revision)
        val attachmentRepresentations = representationConverter.convertToAttachmentRepresentations(attachments)

        return DraftWithAttachments(draftRepresentation, attachmentRepresentations)
    }

    @Throws(DraftSyncException::class, IOException::class)
    private fun insertDraftsToDb(remoteDrafts: List<MailMetaInfo>, accountId: Long) {
        // Each draft is inserted and then has its preview fetched before the next one starts, so
        // an exception part way through stops the loop with the earlier drafts already stored.
        remoteDrafts.forEach { meta ->
            val draftAttachments = meta.attachments.attachment.map {
                it.convertToDraftAttachmentEntity()
            }
            // The returned id is the new draft's id, which the preview download uses to find its
            // latest revision.
            val draftId = draftDao.insertDraftWithAttachments(
                meta.convertToDraftEntity(accountId),
                draftAttachments,
                meta.convertToRevisionEntity()
            )

            Timber.v("Draft %s inserted with Id %s", meta, draftId)
            Timber.v("Attachments to insert for draftId %s : %s", draftId, draftAttachments)

            downloadDraftPreview(accountId, draftId)
        }
    }

    /**
     * Downloads the body of the draft from the server if the revision has no local body uri
     * or if the local body file does not exist.
     */
    @Throws(DraftSyncException::class, IOException::class)
    fun downloadDraftBody(accountId: Long, draftId: Long) {
        moduleAdapter.addBreadCrumb("downloadDraftBody", emptyMap())

        // Throws a NullPointerException when the draft has no revision.
        val revision = draftDao.getLatestRevision(draftId)!!
        val bodyExists = revision.hasLocalBodyUri() && draftStorageHandler.doesFileExist(revision.bodyUri)

        if (!bodyExists) {
            val draft = draftDao.getDraftById(draftId)
            // A draft with no uid is skipped, and a null stream from the executor also leaves the
            // revision unchanged.
            draft.uid?.let { uid ->
                draftNetworkExecutor.downloadDraftBody(accountId, uid)?.let {
                    // A failed write still returns Uri.EMPTY, and its string form is written as
                    // the body uri.
                    val mailBodyUri = saveMailBodyToFileSystem(uid, it)
                    updateBodyInDraftDataBase(uid, mailBodyUri.toString())
                }
            }
        }
    }

    @Throws(DraftSyncException::class, IOException::class)
    private fun downloadDraftPreview(accountId: Long, draftId: Long) {
        val revision = draftDao.getLatestRevision(draftId)!!
        // Any stored preview, even a blank one, stops a new request; only null triggers the
        // download, and a draft without a uid is skipped.
        if (revision.previewText == null) {
            draftDao.getDraftById(draftId).uid?.also { uid ->
                draftNetworkExecutor.downloadDraftPreviewText(accountId, uid)?.let {
                    draftDao.updateDraftRevisionPreviewText(revision.id!!, it)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun saveMailBodyToFileSystem(mailUid: String, mailBody: InputStream): Uri =
        with(draftStorageHandler.writeBodyToFile(mailBody.readBytes())) {
            when {
                throwable != null -> {
                    Timber.e(throwable, "Error saving the body of the draftId %s into the file system", mailUid)
                    Uri.EMPTY
                }
                success -> uri ?: Uri.EMPTY
                else -> {
                    Timber.w("Unsuccessful while saving the body of the draftId %s into the file system", mailUid)
                    Uri.EMPTY
                }
            }
        }

    private fun updateBodyInDraftDataBase(draftUid: String, mailBodyUri: String) {
        // Looks the draft up again by uid and writes to its latest revision. When no local draft
        // has that uid nothing happens, and the log line runs even when the draft has no revision.
        draftDao.getDraftByUid(draftUid)?.let { draft ->
            val revisionId = draftDao.getLatestRevisionIdForDraft(draft.id!!)
            if (revisionId != null) {
                draftDao.updateBodyUriForDraft(revisionId, mailBodyUri)
            }
            Timber.v("Draft body uri inserted for draft Id %s", draftUid)
        }
    }

    /**
     * Stores the current state of a draft in the DB, creating a new revision for existing drafts.
     * If the expected sync state of the draft is not pending, it is stored on the latest revision
     * and there will be no upload operation scheduled.
     * Returns the stored DraftRepresentation, containing the draftId field.
     */
    @Throws(SQLiteException::class)
    fun persistDraft(
        draftRepresentation: DraftRepresentation,
        attachmentRepresentations: List<AttachmentRepresentation>
    ): DraftRepresentation {
        moduleAdapter.addBreadCrumb("persistDraft", mapOf(Pair("hasAttachments", attachmentRepresentations.isNotEmpty().toString())))

        // Read before any insert, so for an existing draft this is the revision the edit was based
        // on; the converter receives it together with the representation.
        val currentRevisionId = draftDao.getLatestRevisionIdForDraft(draftRepresentation.draftId)
        val currentRevision = representationConverter.convertDraftRepresentationToRevision(draftRepresentation, currentRevisionId)
        val newAttachments = representationConverter.convertAttachmentRepresentations(attachmentRepresentations)

        // A positive draftId means the draft exists and gets a new revision; zero or less creates
        // the draft row with its first revision.
        val persistedDraftId: Long = if (draftRepresentation.draftId > 0) {
            // An attachment that matches one of the parent revision's attachments keeps that
            // attachment's stored uri and source type.
            val updatedAttachments = updateAttachmentsBeforeUpload(currentRevisionId, newAttachments)
            draftDao.insertNewRevisionForDraft(draftRepresentation.draftId, updatedAttachments, currentRevision)
        } else {
            val newDraft = representationConverter.convertDraftRepresentationToDraft(draftRepresentation)
            draftDao.insertDraftWithAttachments(newDraft, newAttachments, currentRevision)
        }

        val expectedDraftSyncState = draftSizeCalculator.getExpectedDraftSyncState(
            draftRepresentation.accountId,
            currentRevision,
            newAttachments
        )

        if (expectedDraftSyncState == DraftSyncState.PENDING) {
            draftOperationEnqueuer.enqueueUploadDraftOperation(
                draftRepresentation.accountId,
                persistedDraftId,
                draftDao.getLatestRevisionIdForDraft(persistedDraftId)!!
            )
        } else {
            setDraftRevisionSyncState(draftDao.getLatestRevisionIdForDraft(persistedDraftId)!!, expectedDraftSyncState)
        }

        // Only draftId changes in the returned copy; for a new draft it becomes the generated id.
        return draftRepresentation.copy(draftId = persistedDraftId)
    }

    /**
     * Reuses the attachment uri and source type of the matching attachments of the parent revision.
     */
    private fun updateAttachmentsBeforeUpload(parentRevisionId: Long?, attachments: List<DraftAttachment>): List<DraftAttachment> {
        // Without a parent revision the map is empty and every attachment passes through
        // unchanged. When two old attachments share a hash, associateBy keeps the last one.
        val existingAttachmentsByUniqueHash = parentRevisionId?.let {
            draftAttachmentDao.getAttachmentsForRevision(it)
                .associateBy { attachment -> getUniqueHash(attachment) }
        } ?: emptyMap()

        return attachments.map { currentAttachment ->
            val uniqueHash = getUniqueHash(currentAttachment)
            if (existingAttachmentsByUniqueHash.containsKey(uniqueHash)) {
                currentAttachment.copy(
                    attachmentUri = existingAttachmentsByUniqueHash[uniqueHash]?.attachmentUri,
                    draftSourceType = existingAttachmentsByUniqueHash[uniqueHash]?.draftSourceType
                )
            } else {
                currentAttachment
            }
        }
    }

    /**
     * Name, content type and size are joined with no separator before hashing, for example
     * "a.pdf", "application/pdf" and 1024 give "a.pdfapplication/pdf1024", so a change to any one
     * of them makes the attachment count as new.
     */
    private fun getUniqueHash(draftAttachment: DraftAttachment): String =
        hashStringWithSHA1(draftAttachment.name + draftAttachment.contentType + draftAttachment.size)

    /**
     * Uploads the stored draft state to the server.
     *
     * @param accountId the account id
     * @param draftId the draft id
     * @param revisionId the revision id
     *
     * @return {@link UploadDraftResult} representing successful upload,
     * error that should be retried in the future, or drop, should result in the draft not being uploaded again
     */
    @Throws(DraftSyncException::class, LoginException::class, SmartDriveAttachmentException::class)
    internal fun uploadDraft(
        accountId: Long,
        draftId: Long,
        revisionId: Long
    ): UploadDraftResult {
        moduleAdapter.addBreadCrumb("uploadDraft", emptyMap())
        Timber.v("uploadDraft - Started: accountId %s, draftId %s, revisionId %s", accountId, draftId, revisionId)

        val draftEntity = draftDao.getDraftById(draftId)
        // The revision is loaded by the id passed in, not as the latest, so that revision is sent
        // even when a newer one exists.
        val revisionEntity = draftDao.getRevisionById(revisionId)
        val attachments = draftAttachmentDao.getAttachmentsForRevision(revisionId)
        val draftRepresentation = representationConverter.convertToDraftRepresentation(
            draftEntity,
            revisionEntity
        )
        val attachmentRepresentations = createAttachmentRepresentationsForUpload(attachments, accountId)
        // A draft without a remote uid is created on the server, and one with a uid is replaced;
        // the same test lets handleUploadDraftErrorResponse tell the two cases apart on a 404.
        val response = if (draftRepresentation.uid.isNullOrEmpty()) {
            draftNetworkExecutor.uploadDraftRevision(accountId, draftRepresentation, attachmentRepresentations)
        } else {
            draftNetworkExecutor.replaceDraftRevision(
                accountId,
                draftRepresentation,
                attachmentRepresentations
            )
        }
        // Only 201 counts as success; any other code, 200 included, goes to the error handler,
        // where 200 ends as GENERIC_ERROR and FAILED.
        return if (response.code() == 201) {
            handleUploadDraftSuccessResponse(response, draftId, attachments, revisionId, accountId)
        } else {
            Timber.e("uploadDraft - Failed: %s", response.code())
            handleUploadDraftErrorResponse(response, revisionId, draftRepresentation, draftId)
        }
    }

    /**
     * Handles a successful draft upload response, returning a {@link UploadDraftResult}
     * to indicate whether the upload succeeded or failed.
     *
     * @param response the Http response object from the server
     * @param draftId the draft id
     * @param attachments the local attachments that were uploaded to the remote
     * @param revisionId the id of the uploaded revision
     * @param accountId the account id
     *
     * @return {@link UploadDraftResult} representing successful upload,
     * or a failure if the response contains no remote UID
     */
    @Throws(DraftSyncException::class)
    private fun handleUploadDraftSuccessResponse(
        response: Response<out Any>,
        draftId: Long,
        attachments: List<DraftAttachment>,
        revisionId: Long,
        accountId: Long
    ): UploadDraftResult {
        // The remote id is the last path segment of the Location header, for example
        // ".../Mail/abc123" gives "abc123"; a missing or empty header gives null.
        val remoteId = response.headers().get("Location")?.takeIf { it.isNotEmpty() }?.split("/")?.last()
        return if (remoteId != null) {
            // The uid is stored before the attachment work, so if a later step throws, the draft
            // is still linked to the server copy and the next upload takes the replace path.
            draftDao.updateUidForDraft(draftId, remoteId)
            if (attachments.isNotEmpty()) {
                // A mail metadata body supplies the attachment list directly; otherwise the new
                // remote draft's headers are fetched, and if that request fails the local
                // attachments stay as they are.
                if (response.body() is MailMetaInfo) {
                    val attachmentsFromUploadResponse = (response.body() as MailMetaInfo).attachments.attachment
                    updateLocalDraftAttachments(attachments, revisionId, attachmentsFromUploadResponse)
                } else {
                    val headerResponse = draftNetworkExecutor.getDraftHeaders(accountId, remoteId)
                    if (headerResponse.isSuccessful) {
                        val attachmentsFromHeaderResponse = headerResponse.body()?.attachments?.attachment ?: emptyList()
                        updateLocalDraftAttachments(attachments, revisionId, attachmentsFromHeaderResponse)
                    }
                }
            }
            val deletedRevisions = draftDao.cleanRevisionsForDraft(revisionId, draftId)
            Timber.d("uploadDraft - Deleted $deletedRevisions for draft with id $draftId")
            // The revision is marked SYNCED only after its attachments and the other revisions
            // have been handled.
            setDraftRevisionSyncState(revisionId, DraftSyncState.SYNCED)
            UploadDraftResult.SUCCESS
        } else {
            Timber.w("uploadDraft - Failed with no remote UID in header, response code: %s", response.code())
            setDraftRevisionSyncState(revisionId, DraftSyncState.GENERIC_ERROR)
            UploadDraftResult.FAILED
        }
    }

    /**
     * Handles a failed draft upload response, returning a {@link UploadDraftResult}
     * to indicate whether the upload should be retried or not.
     *
     * @param response the Http response object from the server
     * @param revisionId the id of the uploaded revision
     * @param draftRepresentation the draft which was uploaded
     * @param draftId the draft id
     *
     * @return {@link UploadDraftResult} representing an upload that should be retried,
     * or the fact that the upload failed and should not be retried
     */
    private fun handleUploadDraftErrorResponse(
        response: Response<out Any>,
        revisionId: Long,
        draftRepresentation: DraftRepresentation,
        draftId: Long
    ): UploadDraftResult {
        return when (response.code()) {
            //Don't retry the upload if the authorization has failed
            401 -> {
                setDraftRevisionSyncState(revisionId, DraftSyncState.AUTHORIZATION_ERROR)
                UploadDraftResult.FAILED
            }
            //Retry the upload if 404 was returned while trying to replace the draft
            404 -> {
                // Without a uid the create itself failed and is not retried. With a uid the server
                // copy is gone, so the uid is cleared and the retry in uploadDraft creates a new
                // remote draft.
                if (draftRepresentation.uid.isNullOrEmpty()) {
                    setDraftRevisionSyncState(revisionId, DraftSyncState.GENERIC_ERROR)
                    UploadDraftResult.FAILED
                } else {
                    draftDao.updateUidForDraft(draftId, "")
                    setDraftRevisionSyncState(revisionId, DraftSyncState.PENDING)
                    UploadDraftResult.RETRY
                }
            }
            //Don't retry the upload on a conflict, e.g. if the draft exceeds the quota
            409 -> {
                val enhancedStatus = response.headers().get("X-UI-Enhanced-Status")
                // A missing or unknown X-UI-Enhanced-Status value falls back to GENERIC_ERROR.
                val draftSyncState = when (enhancedStatus) {
                    "QUOTA_EXCEEDED" -> DraftSyncState.MAILBOX_QUOTA_EXCEEDED
                    "MAIL_SIZE_LIMIT_EXCEEDED" -> DraftSyncState.DRAFT_TOO_BIG
                    else -> DraftSyncState.GENERIC_ERROR
                }
                setDraftRevisionSyncState(revisionId, draftSyncState)
                UploadDraftResult.FAILED
            }
            //Retry the upload if any failures are caused by the server (5xx error codes)
            in 500..Int.MAX_VALUE -> {
                setDraftRevisionSyncState(revisionId, DraftSyncState.PENDING)
                UploadDraftResult.RETRY
            }
            else -> {
                setDraftRevisionSyncState(revisionId, DraftSyncState.GENERIC_ERROR)
                UploadDraftResult.FAILED
            }
        }
    }

    private fun updateLocalDraftAttachments(
        attachments: List<DraftAttachment>,
        revisionId: Long,
        updatedAttachmentsList: List<Attachment>
    ) {
        val numberOfDeletedAttachment = draftAttachmentDao.deleteAttachments(attachments)
        Timber.d("uploadDraft - Deleted $numberOfDeletedAttachment for revision with id $revisionId")
        val updatedAttachmentEntity = updatedAttachmentsList.map { updatedAttachment ->
            updatedAttachment.convertToDraftAttachmentEntity(
                revisionId
            )
        }
        draftAttachmentDao.insertAttachments(updatedAttachmentEntity)
    }

    @Throws(SmartDriveAttachmentException::class)
    private fun createAttachmentRepresentationsForUpload(
        attachments: List<DraftAttachment>,
        accountId: Long
    ): List<AttachmentRepresentation> {
        return representationConverter
            .convertToAttachmentRepresentations(attachments)
            .map { representation ->
                if (representation.draftSourceType == DraftAttachmentSourceType.SMART_DRIVE && !representation.attachmentUri.isNullOrBlank()) {
                    // URI.create throws IllegalArgumentException when the stored uri is malformed.
                    val smartDriveUri = URI.create(representation.attachmentUri!!)
                    representation.attachmentUri = moduleAdapter.requestSmartDriveAttachmentDownloadUri(
                        accountId,
                        smartDriveUri.host + smartDriveUri.path
                    )
                } else if (representation.draftSourceType == DraftAttachmentSourceType.FORWARDED && !representation.attachmentUri.isNullOrBlank()) {
                    val forwardedUri: URI = URI.create(representation.attachmentUri!!)
                    // A uri without a host contributes only its path.
                    representation.attachmentUri = (forwardedUri.host ?: "") + forwardedUri.path
                }
                representation
            }
    }

    /**
     * Sets the sync state of the given revision.
     */
    internal fun setDraftRevisionSyncState(
        revisionId: Long,
        draftSyncState: DraftSyncState
    ) {
        draftDao.updateSyncState(revisionId, draftSyncState)
    }

    fun recreateDraftUploadOperationsForPreviouslyUnsyncedDrafts(accountId: Long) {
        // getDrafts returns only visible drafts that have a revision, so hidden ones are never
        // queued again here. A draft in one of the three states is enqueued only when the size
        // check on its latest revision now gives PENDING. Otherwise nothing is written, so its
        // stored state stays as it was.
        val allDrafts = getDrafts(accountId)
        allDrafts
            .filter { draft ->
                draft.draftSyncState == DraftSyncState.DRAFT_TOO_BIG ||
                    draft.draftSyncState == DraftSyncState.MAILBOX_QUOTA_EXCEEDED ||
                    draft.draftSyncState == DraftSyncState.AUTHORIZATION_ERROR
            }
            .forEach { draft ->
                val latestRevision = draftDao.getLatestRevision(draft.draftId)!!
                val attachments = draftAttachmentDao.getAttachmentsForRevision(latestRevision.id!!)
                if (draftSizeCalculator.getExpectedDraftSyncState(accountId, latestRevision, attachments) == DraftSyncState.PENDING) {
                    draftOperationEnqueuer.enqueueUploadDraftOperation(
                        draft.accountId,
                        draft.draftId,
                        latestRevision.id
                    )
                }
            }
    }

    /**
     * Executes the delete operation for the given draft ids.
     */
    @Throws(DraftSyncException::class)
    fun executeDeleteDraft(draftMailIds: List<Long>, accountId: Long) {
        moduleAdapter.addBreadCrumb("executeDeleteDraft", emptyMap())
        Timber.v("executeDeleteDraft for account id %s and ids %s", accountId, draftMailIds)

        // Builds a relative path for each remote draft, for example uid abc gives
        // "../../Mail/abc". The local delete of a draft without a uid happens during this mapping,
        // before any network call.
        val draftMailRemoteIds = draftMailIds.mapNotNull { id ->
            val mailUuid = draftDao.getDraftById(id).uid
            if (!mailUuid.isNullOrEmpty()) {
                "../../Mail/$mailUuid"
            } else {
                // without a remote uid only the local draft is deleted
                draftDao.deleteDraftById(id)
                null
            }
        }
        Timber.v("executeDeleteDraft for account id %s and draftMailRemoteIds %s", accountId, draftMailRemoteIds)

        try {
            if (draftMailRemoteIds.isNotEmpty()) {
                val response = draftNetworkExecutor.deleteDrafts(
                    accountId,
                    draftMailRemoteIds,
                    true
                )
                // A non-200 code or a missing body throws DraftSyncException, and the drafts that
                // have a uid stay in the database.
                if (response.code() != 200 || response.body() == null) {
                    throw DraftSyncException("Failed to delete mails", Throwable())
                }
                if (response.body() != null) {
                    val objectMapper = ObjectMapper()
                    val resultMap =
                        objectMapper.readValue(
                            response.body()!!.byteStream(),
                            DraftRepoDeleteDraftResponseTypeReference()
                        )
                    // Each key of the parsed result map is deleted locally as a draft uid.
                    val deletedDrafts = resultMap.keys.toList()
                    draftDao.deleteDraftsByUid(deletedDrafts)
                }
            } else {
                Timber.w("No remote drafts deleted, since no UUIDs could be found.")
            }
        } catch (e: JSONException) {
            throw DraftSyncException("Failed to move mails to thrash", e)
        } catch (e: IOException) {
            throw DraftSyncException("IO Exception", e)
        }
    }

    /**
     * Sets a flag on all hidden draft mails, indicating the deletion operation for these mails has been enqueued.
     */
    fun deleteHiddenDrafts(accountId: Long) {
        val draftIds = draftDao
            .getAllDraftsWithHiddenState(accountId, HiddenState.UI_HIDDEN.ordinal)
            .mapNotNull { it.id }
        if (draftIds.isNotEmpty()) {
            draftDao.updateDraftHiddenState(draftIds, HiddenState.QUEUE_FOR_DELETE.ordinal, accountId)
            draftOperationEnqueuer.enqueueDeleteDraftOperation(accountId, draftIds)
        }
    }

    /**
     * Returns a disposable with a subscriber registered for updates regarding draft rows in the DB.
     */
    fun getDraftUpdatesDisposable(draftDbObserver: DraftDbObserver): Disposable {
        // Change events are delivered on the Android main thread. The caller owns the returned
        // Disposable and must dispose it to end the subscription.
        return draftDao.getDraftUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DraftRepoDraftChangeHandler(draftDbObserver),
                DraftRepoDraftChangeErrorHandler(draftDbObserver)
            )
    }

    /**
     * Applies the same uri reuse as persistDraft against the draft's latest revision without
     * writing anything, converting representations to entities and back; when the draft has no
     * revision no uri is replaced.
     */
    fun getUpdatedDraftAttachments(draftRepresentation: DraftRepresentation, attachmentRepresentations: List<AttachmentRepresentation>) =
        representationConverter.convertToAttachmentRepresentations(
            updateAttachmentsBeforeUpload(
                draftDao.getLatestRevisionIdForDraft(draftRepresentation.draftId),
                representationConverter.convertAttachmentRepresentations(
                    attachmentRepresentations
                )
            )
        )

    /**
     * uploadDraft returns these values: every RETRY comes with the revision set to PENDING, every
     * FAILED comes with an error state written, and SUCCESS comes with SYNCED.
     */
    internal enum class UploadDraftResult {
        /**
         * draft uploaded with success.
         */
        SUCCESS,

        /**
         * draft not uploaded with success and should be retried in the future.
         */
        RETRY,

        /**
         * draft not uploaded with success and should not be retried in the future.
         */
        FAILED
    }
}
