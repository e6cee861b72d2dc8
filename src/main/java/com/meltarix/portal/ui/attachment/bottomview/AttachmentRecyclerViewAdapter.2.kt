package com.meltarix.portal.ui.attachment.bottomview

import androidx.recyclerview.widget.DiffUtil

/**
 * Placeholder for the header row; every id is -1 and every string empty, so it never matches a
 * real attachment.
 */
private val headerListItem = AttachmentListItemRepresentation(
    attachmentId = -1L,
    accountId = -1L,
    mailId = -1L,
    fileName = "",
    fileSize = -1L,
    contentType = "",
    attachmentUri = null,
    localPathUri = null,
    temporaryUri = null,
    saveToFileIconState = SaveToFileIconState.NORMAL
)

private const val HEADER_ITEM_POSITION = 0
/**
 * Adapter positions are offset by this count from positions in the attachment list.
 */
private const val NUMBER_OF_HEADERS = 1

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttachmentListItemRepresentation>() {
    override fun areItemsTheSame(
        oldItem: AttachmentListItemRepresentation,
        newItem: AttachmentListItemRepresentation
    ) = oldItem.attachmentId == newItem.attachmentId

    // Only these fields trigger a rebind; changes to accountId, mailId, localPathUri or
    // temporaryUri alone are not detected as content changes.
    override fun areContentsTheSame(
        oldItem: AttachmentListItemRepresentation,
        newItem: AttachmentListItemRepresentation
    ): Boolean {
        return oldItem.fileName == newItem.fileName &&
                oldItem.fileSize == newItem.fileSize &&
                oldItem.contentType == newItem.contentType &&
                oldItem.attachmentUri == newItem.attachmentUri &&
                oldItem.saveToFileIconState == newItem.saveToFileIconState
    }
}
