/*
 * Turns one attachment, read either from a Room cursor row or from an AttachmentEntity, into a
 * MailListAttachmentView.DataItem for the mail list. Both entry points follow the same path. They
 * resolve a content type through AttachmentConverter, build FileTypeInfoRes from it, take the mini
 * icon attribute, and strip the file extension only when FileTypeInfoRes reports a known format.
 */
package com.meltarix.portal.database.providers.clients

import android.content.Context
import android.database.Cursor
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.mailutils.FileTypeInfoRes
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.ui.attachment.AttachmentConverter
import kotlin.jvm.JvmStatic

object MailListAttachmentConverter {

    @JvmStatic
    fun createFromRoomCursor(context: Context, attachmentCursor: Cursor): MailListAttachmentView.DataItem {

        val fileName = attachmentCursor.getString(attachmentCursor.getColumnIndexOrThrow("name"))
        val mailId = attachmentCursor.getLong(attachmentCursor.getColumnIndexOrThrow("mailId"))

        val contentTypeProvided = attachmentCursor.getString(attachmentCursor.getColumnIndexOrThrow("contentType"))
        val name = attachmentCursor.getString(attachmentCursor.getColumnIndexOrThrow("name"))
        val contentType = AttachmentConverter.getContentType(contentTypeProvided, name)
        val fileTypeInfoRes = FileTypeInfoRes(context, contentType, fileName)

        // Extension stripping only applies to known formats. For example, "invoice.pdf" shows as
        // "invoice" when the format is known, while an unrecognised "data.xyz" keeps its full
        // name.
        val displayName = if (fileTypeInfoRes.isKnownFormat) removeExtension(fileName) else fileName
        val resource = fileTypeInfoRes.iconMiniAttrRes
        // The id comes from AttachmentConverter rather than from a column read here, so the cursor
        // must also carry whatever column that helper reads.
        val id = AttachmentConverter.getAttachmentIdFromRoomCursor(attachmentCursor)

        return MailListAttachmentView.DataItem(displayName, resource, id, mailId)
    }

    @JvmStatic
    fun createFromAttachmentEntity(context: Context, attachmentEntity: AttachmentEntity): MailListAttachmentView.DataItem {
        val name = attachmentEntity.name
        val mailId = attachmentEntity.mailId
        val contentTypeProvided = attachmentEntity.contentType
        // The `!!` requires the entity to have a non-null name. A null name throws
        // NullPointerException before any conversion happens.
        val contentType = AttachmentConverter.getContentType(contentTypeProvided, name!!)
        val fileTypeInfoRes = FileTypeInfoRes(context, contentType, name)

        val displayName = if (fileTypeInfoRes.isKnownFormat) removeExtension(name) else name
        val resource = fileTypeInfoRes.iconMiniAttrRes
        val id = attachmentEntity.id

        return MailListAttachmentView.DataItem(displayName, resource, id, mailId)
    }

    /**
     * Cuts the name at the last dot only. For example, "report.v2.docx" becomes "report.v2" and
     * "README" is returned unchanged. A name whose only dot is its first character, such as
     * ".env", becomes an empty string.
     */
    private fun removeExtension(fileName: String): String {
        val i = fileName.lastIndexOf('.')
        return if (i != -1) {
            fileName.substring(0, i)
        } else {
            fileName
        }
    }
}
