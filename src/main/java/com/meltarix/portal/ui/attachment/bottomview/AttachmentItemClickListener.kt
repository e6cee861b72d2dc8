/*
 * Callbacks a list row raises when it is tapped or when save-to-file or save-to-cloud is chosen;
 * position names the adapter row involved.
 */
package com.meltarix.portal.ui.attachment.bottomview

interface AttachmentItemClickListener {
    fun onItemClicked(
        attachmentId: Long,
        accountId: Long,
        mailId: Long,
        filename: String?,
        contentType: String?
    )

    fun onSaveToFileClicked(attachmentId: Long, position: Int)
    fun onSaveToCloudClicked(
        attachmentId: Long,
        attachmentUri: String?,
        filename: String?,
        temporaryUri: String?,
        position: Int
    )
}
