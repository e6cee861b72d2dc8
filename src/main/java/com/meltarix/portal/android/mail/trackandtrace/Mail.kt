/*
 * Represents one mail as a Shippable that also carries TrustedMail data, built from a stored
 * mail-list row and its attachment rows. The companion factory copies the row's fields, fills
 * defaults for a missing priority and preview-download state, and turns each attachment row of the
 * same mail into an Attachment with a display name and icon. previewDownloaded, contactUri,
 * contactColor and trustedConfiguration are vars with defaults, so they can be filled in after the
 * factory returns.
 */
package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.mailutils.FileTypeInfoRes
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.trusteddialog.TrustedMail

data class Mail(
    val genericOrderId: String,
    val mailId: Long?,
    val mailUid: String,
    val folderId: Long,
    val subject: String?,
    val sender: String?,
    val from: String?,
    val internalDate: Long,
    val priority: Int,
    val preview: String?,
    val hasAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    val isStarred: Boolean,
    override val trustedLogoId: String?,
    override val sealUri: String?,
    override val trustedLogo: String?,
    val pgpType: String?,
    var previewDownloaded: Int = 0,
    var contactUri: Optional<Uri> = Optional.empty(),
    var contactColor: Int = 0,
    val attachments: List<Attachment>,
    var trustedConfiguration: TrustedConfiguration = TrustedConfiguration(),
    override val trustedCheckId: String?
) : Shippable, TrustedMail {

    companion object {
        /**
         * A mail with no entry in attachmentsMap gets an empty list. hasAttachments is copied from
         * the row on its own and is not derived from that list.
         */
        fun fromMailListEntity(
            genericOrderId: String,
            mailListEntity: MailListEntity,
            attachmentsMap: Map<Long, List<AttachmentEntity>>,
            context: Context
        ): Mail {
            return with(mailListEntity) {
                Mail(
                    genericOrderId = genericOrderId,
                    mailId = id,
                    mailUid = remoteMailUid,
                    folderId = folderId,
                    subject = subject,
                    sender = sender,
                    from = from,
                    internalDate = internalDate,
                    // 3 is used when no priority is stored
                    priority = priority ?: 3,
                    preview = preview,
                    hasAttachments = hasAttachments,
                    isUnread = isUnread,
                    isForwarded = isForwarded,
                    isAnswered = isAnswered,
                    isStarred = isStarred,
                    trustedLogoId = trustedLogoId,
                    sealUri = sealUri,
                    trustedLogo = trustedLogo,
                    previewDownloaded = previewDownloaded ?: 0,
                    pgpType = pgpType,
                    attachments = attachmentsMap[mailListEntity.id]?.map {
                        // A null attachment name is passed on as an empty string, so the type
                        // lookup still gets a value.
                        val fileTypeInfo = FileTypeInfoRes(context, it.contentType, it.name ?: "")

                        // A negative attachmentId falls back to the row id. For example,
                        // attachmentId -1 with row id 42 gives 42, and attachmentId 5 gives 5.
                        val id = if (it.attachmentId < 0) it.id else it.attachmentId.toLong()
                        // The last extension is dropped only for known formats, so "invoice.pdf"
                        // becomes "invoice". A name without a dot stays whole, and a null name
                        // becomes "".
                        val shortName = it.name?.let { name -> if (fileTypeInfo.isKnownFormat) name.substringBeforeLast('.') else name } ?: ""

                        // Each Attachment keeps the id of its owning mail next to its own resolved
                        // id.
                        Attachment(
                            shortName,
                            fileTypeInfo.iconMiniAttrRes,
                            id,
                            mailListEntity.id
                        )
                    } ?: listOf(),
                    trustedCheckId = trustedCheckId
                )
            }
        }
    }
}
