package com.meltarix.portal.ui.attachment

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One attachment of a mail as the screens show it, built from the database row by
 * AttachmentConverter.fromAttachmentEntity. id is the row id; attachmentId is the attachment's
 * id on the server (the row id where the server gave none). status is the download state of the
 * row (2 = downloaded), action the last user action on it.
 */
@Parcelize
data class Attachment(
    val id: Long,
    val name: String,
    val attachmentUri: String?,
    val temporaryUriFactoryUri: String?,
    var attachmentLocalPathUri: Uri?,
    val size: Long,
    val attachmentId: Long,
    val accountId: Long,
    val status: Int,
    var action: Int,
    val androidStoreData: String?,
    val mailId: Long,
    val contentType: String,
    val contentId: String?,
    val inline: Boolean
) : Parcelable
