/*
 * Repository for mail attachments. It inserts, updates and queries attachment rows through a Room
 * DAO that is resolved lazily. Every read that returns Attachment objects first looks up the
 * owning mail's account id and passes it to AttachmentConverter, so a missing mail row makes these
 * reads throw. It also downloads server-rendered PDF previews into the app cache directory and
 * keeps the set of previewable file extensions in SharedPreferences. The remaining methods hand
 * cloud-upload and PGP key import work to injected collaborators. The blocking variants wrap the
 * same lookups in runBlocking.
 */
package com.meltarix.portal.database.repositories

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.utils.QueryUtils
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor
import com.meltarix.portal.event.PublicKeyAttachmentEvent
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.repository.BaseRepository
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.AttachmentConverter
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport
import dagger.Lazy
import dagger.Reusable
import io.reactivex.Observable
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

private const val ATTACHMENT_FILE_PREFIX_PREVIEW = "attachment_preview_"
private const val MIME_PGP_KEYS = "application/pgp-keys"

private const val FILE_TYPE_PREFERENCES = "file_type_prefs"
private const val SUPPORTED_FILE_TYPES_PREF_KEY = "type_list"

@Reusable
class AttachmentRepository(
    private val context: Context,
    private val mailDatabase: Lazy<MailDatabase>,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val attachmentNetworkExecutor: MailViewAttachmentNetworkExecutor,
    private val pgpKeyImport: PgpKeyImport,
    private val ioDispatcher: CoroutineDispatcher,
    private val trackerModulePlugin: TrackingModulePlugin
) : BaseRepository(mailDatabase) {

    /**
     * The DAOs are created on first use, so the Dagger Lazy database is only obtained once a query
     * actually runs.
     */
    private val attachmentDao by lazy { mailDatabase.get().attachmentDao() }
    private val mailDao by lazy { mailDatabase.get().mailDao() }

    /**
     * This private preferences file holds a single string set.
     * storeAttachmentPreviewSupportedFileTypes writes it and isPreviewSupported reads it.
     */
    private val fileTypeSharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(FILE_TYPE_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Used by isPreviewSupported only while no set has been stored under
     * SUPPORTED_FILE_TYPES_PREF_KEY, because getStringSet returns this default when the key is
     * absent.
     */
    private val supportedExtensionsFallback = setOf(
        "doc", "docx", "odt", "rtf", "txt", "xls", "xlsx", "ods", "ppt", "pptx", "odp"
    )

    /**
     * Replaces the whole stored set, and duplicates in the list collapse through toSet. Entries
     * are later matched case-sensitively against the ending passed to isPreviewSupported.
     */
    fun storeAttachmentPreviewSupportedFileTypes(supportedTypes: List<String>) {
        fileTypeSharedPreferences.edit { putStringSet(SUPPORTED_FILE_TYPES_PREF_KEY, supportedTypes.toSet()) }
    }

    fun addAttachment(
        attachmentUri: String?,
        attachmentTempUri: String?,
        mailId: Long,
        name: String?,
        contentType: String?,
        size: Long,
        attachmentId: Int,
        contentDisposition: String?,
        attachmentStoreData: String?,
        status: Int,
        isInline: Boolean,
        localPathUri: String?,
        contentId: String?
    ): Long {
        // A null contentType or attachmentUri is stored as an empty string. The other nullable
        // arguments are stored as given, and 0L is passed as the id.
        val attachment = AttachmentEntity(
            0L,
            mailId,
            contentType ?: "",
            name,
            size,
            status,
            contentDisposition,
            localPathUri,
            attachmentTempUri,
            attachmentStoreData,
            attachmentUri ?: "",
            attachmentId,
            contentId,
            isInline
        )
        return attachmentDao.insertNonSuspend(attachment)
    }

    suspend fun getAllNonInlineAttachmentsToView(mailId: Long): List<Attachment> {
        // The account lookup runs before the attachment query. A missing mail row therefore throws
        // IllegalStateException even when the mail would have had no attachments.
        val accountId = getAccountIdByMailId(mailId)

        val localAttachments = attachmentDao.getAllNonInlineAttachments(mailId)
            .map {
                AttachmentConverter.fromAttachmentEntity(it, accountId)
            }
        return localAttachments
    }

    @Deprecated("Use the suspend version instead", ReplaceWith("getAllAttachmentsToView()"))
    fun getAllAttachmentsToViewBlocking(mailId: Long): List<Attachment> = runBlocking {
        getAllAttachmentsToView(mailId)
    }

    suspend fun getAllAttachmentsToView(mailId: Long): List<Attachment> {
        val accountId = getAccountIdByMailId(mailId)

        val localAttachments = attachmentDao.getAttachments(mailId)
            .map {
                AttachmentConverter.fromAttachmentEntity(it, accountId)
            }
        return localAttachments
    }

    fun getAttachmentIdForMailBlocking(mailId: Long, restAttachmentId: Long): Long {
        return attachmentDao.getAttachmentIdBlocking(mailId, restAttachmentId)
    }

    // this does not account for duplicate content-ids of a single mail (which should be invalid)
    suspend fun getAttachmentByContentId(mailId: Long, contentId: String?): Attachment? {
        // Resolved first, so a missing mail throws even when no attachment matches. When no row
        // has the content id, the method returns null.
        val accountId = getAccountIdByMailId(mailId)
        val result = attachmentDao.getAttachmentForContentId(mailId, contentId)
        return result?.let {
            AttachmentConverter.fromAttachmentEntity(attachmentEntity = result, accountId = accountId)
        }
    }

    fun getNonInlineAttachmentsCountBlocking(mailId: Long): Int =
        attachmentDao.getNonInlineAttachmentsCountBlocking(mailId)

    fun updateAttachmentURI(mailId: Long, attachmentPrimaryId: Long, remoteAttachmentUri: String): Unit =
        attachmentDao.updateAttachmentURI(mailId, attachmentPrimaryId, remoteAttachmentUri)

    fun updateAttachmentLocalPathURI(id: Long, status: Int, attachmentPath: String?): Int =
        attachmentDao.updateAttachmentLocalPathURI(id, status, attachmentPath)


    fun updateAttachmentStatusById(id: Long, status: Int): Int = attachmentDao.updateAttachmentStatusById(id, status)

    fun getAttachmentLocalPathUri(id: Long): Uri = Uri.parse(attachmentDao.getAttachmentLocalPathUri(id))

    fun getInlineAttachmentLocalPathUri(mailId: Long, contentId: String): String =
        attachmentDao.getInlineAttachmentLocalPathUri(mailId, contentId)

    suspend fun downloadAttachmentPdfPreview(attachmentId: Long, accountId: Long): String? =
        withContext(ioDispatcher) {
            val previewTempFile = getFileForPreview(attachmentId)
            if (previewTempFile.exists()) {
                previewTempFile.path
            } else {
                downloadPreviewFile(accountId, attachmentId, previewTempFile)
            }
        }

    private fun getFileForPreview(attachmentId: Long): File =
        File(context.cacheDir, "$ATTACHMENT_FILE_PREFIX_PREVIEW$attachmentId.temp")

    fun getSaveToCloudObservable(mailId: Long, attachmentUri: String, accountId: Long): Observable<String> =
        Observable.fromCallable {
            attachmentNetworkExecutor.getCloudUploadUrlForAttachment(mailId, attachmentUri, accountId)
        }

    fun getAttachmentsBlocking(mailId: Long): List<Attachment>? = runBlocking {
        val accountId = getAccountIdByMailId(mailId)
        val localAttachments = attachmentDao.getAttachments(mailId)
            .map {
                AttachmentConverter.fromAttachmentEntity(it, accountId)
            }
        return@runBlocking localAttachments
    }

    fun getAttachmentBlocking(attachmentId: Long): Attachment? = runBlocking {
        // An unknown attachment id returns null. A known attachment whose mail row is gone throws
        // IllegalStateException from getAccountIdByMailId.
        val localAttachment = attachmentDao.getAttachmentBlocking(attachmentId) ?: return@runBlocking null
        val accountId = getAccountIdByMailId(localAttachment.mailId)

        val remoteAttachment = AttachmentConverter.fromAttachmentEntity(localAttachment, accountId)
        return@runBlocking remoteAttachment
    }

    @Throws(InterruptedException::class)
    fun getAllInlineAttachments(mailId: Long): List<Attachment> = runBlocking {
        val accountId = getAccountIdByMailId(mailId)

        val localInlineAttachments = attachmentDao.getAllInlineAttachmentsBlocking(mailId)
        val remoteInlineAttachments = localInlineAttachments
            .map { AttachmentConverter.fromAttachmentEntity(it, accountId) }
        return@runBlocking remoteInlineAttachments
    }

    private suspend fun getAccountIdByMailId(mailId: Long): Long {
        // error() throws IllegalStateException. Every Attachment-returning read depends on this
        // lookup succeeding.
        val mail = mailDao.getById(mailId) ?: error("Cannot find email belonging to the attachment")
        return mail.accountId
    }

    fun isPreviewSupported(fileEnding: String): Boolean {
        // Matching is exact and case-sensitive. With the fallback set, "docx" returns true, while
        // "DOCX" and "pdf" return false. A null set yields false.
        val supportedExtensions: Set<String>? = fileTypeSharedPreferences
            .getStringSet(SUPPORTED_FILE_TYPES_PREF_KEY, supportedExtensionsFallback)
        return supportedExtensions?.contains(fileEnding) ?: false
    }

    /**
     * Returns null when the account is unknown, when the attachment or mail row is missing, or
     * when the response is unsuccessful. It also returns null on any exception, in which case the
     * partially written file is deleted first.
     */
    private fun downloadPreviewFile(accountId: Long, attachmentId: Long, previewTempFile: File): String? {
        val account = preferences.getAccount(accountId) ?: return null

        return try {
            val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
            val attachmentEntity = attachmentDao.getAttachmentBlocking(attachmentId)
            val associatedMailEntity = attachmentEntity?.let {
                mailDatabase.get().mailDao().getMailBlocking(attachmentEntity.mailId)
            }
            if (attachmentEntity == null || associatedMailEntity == null) {
                return null
            }
            // Only the last URI path segment is sent as the id. For example, ".../attachments/7"
            // gives "7", and a URI without segments gives an empty string.
            val attachmentRestId = Uri.parse(attachmentEntity.uri).lastPathSegment.orEmpty()
            val remoteMailUid = Uri.parse(associatedMailEntity.remoteMailUid).lastPathSegment.orEmpty()
            val accountInfo = trackerModulePlugin.getTrackingAccountInfo(account.id)
            // A missing tracking info object or missing permissions counts as not allowed.
            val brainTrackingAllowed = accountInfo?.trackingPermissions?.isBrainTrackingAllowed ?: false

            // The hashed account id is only sent when tracking is allowed. Otherwise an empty
            // string is passed along with false.
            val previewResponse = mailCommunicator.downloadAttachmentPreview(
                remoteMailUid,
                attachmentRestId,
                if (brainTrackingAllowed) account.hashedAccountId else "",
                brainTrackingAllowed
            )
            if (previewResponse.isSuccessful) {
                // A null body makes `!!` throw. That exception lands in the catch block, which
                // removes the file.
                copyInputStreamToFile(previewTempFile, previewResponse.body()!!.byteStream())
                previewTempFile.path
            } else {
                null
            }
        } catch (e: Exception) {
            // This deletion matters because downloadAttachmentPdfPreview treats any existing
            // preview file as finished. A truncated file left behind would otherwise be served on
            // every later call.
            previewTempFile.delete()
            null
        }
    }

    @Throws(FileNotFoundException::class)
    private fun copyInputStreamToFile(file: File, inputStream: InputStream) {
        // `use` closes only the file output stream. The response input stream is left open here.
        file.outputStream().use { output -> inputStream.copyTo(output) }
    }

    /**
     * The type check ignores case, and the name is lowercased with the default locale. For
     * example, ("TEXT/PLAIN", "Key.ASC") is true, while ("application/pgp-keys", "key.gpg") is
     * false.
     */
    fun isAttachmentPublicKeyFile(contentType: String, fileName: String): Boolean =
        (contentType.equals("text/plain", ignoreCase = true) ||
            contentType.equals(MIME_PGP_KEYS, ignoreCase = true))
            && fileName.lowercase(Locale.getDefault()).endsWith(".asc")

    fun triggerPgpKeyImport(attachment: Attachment): Observable<PublicKeyAttachmentEvent> {
        return pgpKeyImport.triggerPgpKeyImport(attachment)
    }

    fun deleteAttachmentsByMailIds(mailIds: List<Long>) {
        // Deletes in batches of at most SQLITE_QUERY_LENGTH_LIMIT ids. If the limit is N, then
        // 2N+1 ids cause three DAO calls, and an empty list causes none. Each batch is a separate
        // DAO call.
        mailIds.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT) { chunk ->
            attachmentDao.deleteAttachmentsByMailIds(chunk)
        }
    }
}
