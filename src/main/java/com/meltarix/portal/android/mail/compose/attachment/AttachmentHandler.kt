/*
 * Builds and loads the compose screen's attachment representations from several kinds of input.
 * Raw streams and picked URIs are copied into the local attachment directory through
 * LocalAttachmentHandler. Cloud-drive files are described only by a resource key. Attachments of
 * an existing mail are read from the database and fetched through the compose module plugin, then
 * passed through AttachmentEntityConverter, so every result comes back as a
 * ComposeAttachmentRepresentation. The class holds no state of its own, and its RxJava methods do
 * no work until subscribed.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri
import androidx.core.net.toUri
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.AttachmentDownloadResult
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import dagger.Reusable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.InputStream
import java.util.Random
import java.util.UUID
import javax.inject.Inject

@Reusable
class AttachmentHandler @Inject constructor(
    private val mailDatabase: MailDatabase,
    private val localAttachmentHandler: LocalAttachmentHandler,
    private val attachmentHelper: AttachmentHelper,
    private val converter: AttachmentEntityConverter,
    private val thumbnailGenerator: ThumbnailGenerator,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin
) {

    fun getAttachmentFromInputStream(
        name: String,
        inputStream: InputStream
    ): ComposeAttachmentRepresentation {
        // use closes the stream once the copy and the representation are done, and also when
        // either step throws, so callers must not reuse the stream afterwards.
        return inputStream.use {
            val file = localAttachmentHandler.copyToAttachmentDir(name, inputStream)
            val uri = file.toUri()
            localAttachmentHandler.createAttachmentRepresentationFromInternalUri(uri)
        }
    }

    fun copyAttachments(uri: List<Uri>): Observable<AttachmentCopyResult> {
        return localAttachmentHandler.copyUrisToAttachmentDir(uri)
    }

    fun removeLocalAttachment(attachment: ComposeAttachmentRepresentation): Boolean {
        return localAttachmentHandler.removeLocalAttachment(attachment)
    }

    fun createSmartDriveAttachment(
        fileName: String,
        resourceKey: String,
        fileSize: Long,
        thumbnailUrl: String
    ): ComposeAttachmentRepresentation {
        val mimeType = attachmentHelper.getMimeTypeFromFileName(fileName)
        // Example: a 3000-byte file gives an encoded size of 4000 through the helper's four-thirds
        // factor.
        val base64Size = attachmentHelper.calculateBase64Size(fileSize)
        val attachmentUri = "${SMARTDRIVE_URI_ATTACHMENT}${resourceKey}".toUri()
        val resourceUri = "${SMARTDRIVE_URI_ATTACHMENT}${resourceKey}".toUri()
        val thumbnail = thumbnailGenerator.completeCloudThumbnailUrl(thumbnailUrl)
        return ComposeAttachmentRepresentation(
            name = fileName,
            id = null,
            contentType = mimeType,
            size = fileSize,
            base64EncodedSize = base64Size,
            uri = attachmentUri,
            localUri = resourceUri,
            thumbnailUri = thumbnail,
            temporaryUuid = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.SMART_DRIVE,
            attachmentStatus = AttachmentStatus.DOWNLOADED
        )
    }

    fun downloadAttachment(
        composeAttachmentRepresentation: ComposeAttachmentRepresentation
    ): Single<AttachmentDownloadResult> {
        // A representation without a server id cannot be fetched, so it yields an unsuccessful
        // result instead of an error. The fallback Single only builds that result when subscribed.
        return composeAttachmentRepresentation.id?.let { id ->
            composeModulePlugin.downloadAttachment(id).map {
                AttachmentDownloadResult(
                    true,
                    converter.convertFromAttachmentEntity(
                        it,
                        composeAttachmentRepresentation.attachmentSource
                    )
                )
            }
        } ?: Single.fromCallable {
            AttachmentDownloadResult(false)
        }
    }

    /**
     * Reads the mail's attachment rows on subscription, downloads each one through the plugin and
     * converts it as FORWARDED. flatMap may emit results in completion order rather than row
     * order, and a single failed download fails the whole list.
     */
    fun downloadMissingAttachments(
        mailId: Long
    ) = Observable.fromCallable { mailDatabase.attachmentDao().getAttachments(mailId) }
        .flatMapIterable { entity -> entity }
        .flatMap { attachmentEntity ->
            composeModulePlugin.downloadAttachment(attachmentEntity.id).toObservable()
        }
        .map { converter.convertFromAttachmentEntity(it, AttachmentSource.FORWARDED) }
        .toList()

    fun downloadMissingAttachmentThumbnails(
        composeAttachments: List<ComposeAttachmentRepresentation>,
        accountId: Long
    ): Observable<AttachmentDownloadResult> = Observable.fromIterable(composeAttachments)
        .filter { it.id != null && it.thumbnailUri == Uri.EMPTY }
        .flatMap { composeAttachment ->
            composeModulePlugin.downloadAttachmentThumbnailUri(composeAttachment.id!!)
                .map { thumbnailUri ->
                    Pair(composeAttachment, thumbnailUri)
                }
        }
        .map { (attachment, thumbnail) ->
            if (thumbnail != Uri.EMPTY) {
                AttachmentDownloadResult(
                    true,
                    attachment.copy(
                        thumbnailUri = thumbnail
                    )
                )
            } else {
                AttachmentDownloadResult(false)
            }
        }

    /**
     * Same database read and conversion as downloadMissingAttachments but with no plugin download,
     * so it only returns what the rows already hold. A mail without attachments gives an empty
     * list.
     */
    fun loadAttachments(
        mailId: Long
    ) = Observable.fromCallable { mailDatabase.attachmentDao().getAttachments(mailId) }
        .flatMapIterable { entity -> entity }
        .map { converter.convertFromAttachmentEntity(it, AttachmentSource.FORWARDED) }
        .toList()

    /**
     * Builds a placeholder shown while a picked URI is still being copied. It has status
     * IN_PROGRESS, keeps the source URI, and gets a fresh temporaryUuid that sets it apart from
     * other placeholders.
     */
    fun createCopyingAttachment(
        uri: Uri
    ): ComposeAttachmentRepresentation {
        return ComposeAttachmentRepresentation(
            name = "placeholder_attachment",
            contentType = null,
            id = null,
            size = -Random().nextLong(),
            base64EncodedSize = -1L,
            uri = uri,
            localUri = "".toUri(),
            thumbnailUri = "".toUri(),
            temporaryUuid = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.LOCAL_FILESYSTEM,
            attachmentStatus = AttachmentStatus.IN_PROGRESS
        )
    }

    companion object {
        /**
         * Prefix shared by both URIs of cloud-drive attachments.
         */
        const val SMARTDRIVE_URI_ATTACHMENT = "smartdrive://"
        const val FILE = "file"
        const val CONTENT = "content"
    }
}
