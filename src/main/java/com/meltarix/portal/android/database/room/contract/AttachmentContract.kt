/*
 * Defines the attachment table's column names as constants so that queries and mappings share one
 * spelling. It also joins them into a single column list and gives a path-only Uri for
 * attachments.
 */
package com.meltarix.portal.android.database.room.contract

import android.net.Uri

object AttachmentContract {
    const val id = "_id"
    const val mailId = "mailId"
    const val contentType = "contentType"
    const val name = "name"
    const val size = "size"
    const val status = "status"
    const val contentDescription = "contentDescription"
    const val localPathUri = "localPathUri"
    const val temporaryUri = "temporaryUri"
    const val androidStoreData = "androidStoreData"
    const val uri = "uri"
    const val attachmentId = "attachmentId"
    const val contentId = "contentId"
    const val inline = "inline"

    /**
     * Lists all fourteen columns in declaration order, ready to drop into a SELECT. A column added
     * above must also be added here.
     */
    const val allFields =
        "$id, $mailId, $contentType, $name, $size, $status, $contentDescription" +
                ", $localPathUri, $temporaryUri, $androidStoreData, $uri, $attachmentId, $contentId, $inline"

    internal val ATTACHMENT_URI = Uri.parse("/attachment")
}
