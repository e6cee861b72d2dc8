/*
 * Turns stored attachment data, from a Room cursor or an AttachmentEntity, into the UI Attachment
 * model. It decides which id to use and cleans up the content type. Both paths treat a negative
 * attachmentId as absent and fall back to the row's own id. getContentType lowercases the declared
 * type, then swaps in the type guessed from the file name's extension when the declared one is
 * unknown or generic.
 */
package com.meltarix.portal.ui.attachment

import android.database.Cursor
import android.net.Uri
import android.webkit.MimeTypeMap
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mimeutils.MimeUtility
import java.util.Locale

object AttachmentConverter {

fun getAttachmentIdFromRoomCursor(attachmentCursor: Cursor): Long {
    val attachmentId =
        attachmentCursor.getLong(attachmentCursor.getColumnIndexOrThrow("attachmentId"))
    // A negative attachmentId means there is none, so the row's "_id" is returned instead; for
    // example, -1 with _id 42 gives 42.
    return if (attachmentId < 0) {
        attachmentCursor.getLong(attachmentCursor.getColumnIndexOrThrow("_id"))
    } else {
        attachmentId
    }
}

fun getContentType(contentTypeString: String, name: String): String {
    val locale = Locale.getDefault()
    var contentType = contentTypeString.lowercase(locale)
    if (MimeTypeMap.getSingleton() != null &&
        !MimeTypeMap.getSingleton().hasMimeType(contentTypeString) ||
        contentTypeString.startsWith("application/octet-stream") ||
        contentTypeString.startsWith("*/*")
    ) {
        val fileName = name
        val mimeType = MimeUtility.getMimeTypeByExtension(fileName)
        // The guess is kept only if the extension gives something more specific than octet-stream;
        // the guessed type is used as returned, without lowercasing.
        if ("application/octet-stream" != mimeType) {
            contentType = mimeType
        }
    }
    return contentType
}

fun fromAttachmentEntity(
    attachmentEntity: AttachmentEntity,
    accountId: Long
): Attachment {
    return Attachment(
        attachmentEntity.id,
        attachmentEntity.name ?: "",
        attachmentEntity.uri,
        attachmentEntity.temporaryUri,
        Uri.parse(attachmentEntity.localPathUri ?: ""),
        attachmentEntity.size,
        if (attachmentEntity.attachmentId < 0) {
            attachmentEntity.id
        } else {
            attachmentEntity.attachmentId.toLong()
        },
        accountId,
        attachmentEntity.status,
        -1,
        attachmentEntity.androidStoreData,
        attachmentEntity.mailId,
        getContentType(attachmentEntity.contentType, attachmentEntity.name ?: ""),
        attachmentEntity.contentId,
        attachmentEntity.inline
    )
}
}
