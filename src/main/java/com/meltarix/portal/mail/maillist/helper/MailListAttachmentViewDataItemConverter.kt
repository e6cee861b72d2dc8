package com.meltarix.portal.mail.maillist.helper

import android.content.Context
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.mailutils.FileTypeInfoRes
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView

/**
 * The chip of a stored attachment in the mail list: its file name and the small icon of its file
 * type (a theme attribute).
 */
fun convertToMailListAttachmentViewDataItem(
    attachmentEntity: AttachmentEntity,
    context: Context
): MailListAttachmentView.DataItem {
    val fileName = attachmentEntity.name ?: ""
    return MailListAttachmentView.DataItem(
        fileName = fileName,
        iconAttrRes = FileTypeInfoRes(context, attachmentEntity.contentType, fileName).iconMiniAttrRes,
        id = attachmentEntity.id,
        mailId = attachmentEntity.mailId
    )
}
