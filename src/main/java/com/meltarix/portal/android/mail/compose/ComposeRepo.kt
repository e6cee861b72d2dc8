/*
 * Asks the network executor for an attachment's thumbnail and reports the outcome as an
 * AttachmentDownloadResult.
 */
package com.meltarix.portal.android.mail.compose

import android.net.Uri
import com.meltarix.portal.android.mail.compose.data.AttachmentDownloadResult
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.di.ComposeScope
import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor

@ComposeScope
class ComposeRepo(
    private val composeNetworkExecutor: ComposeNetworkExecutor
) {
    internal suspend fun downloadThumbnailForAttachment(
        accountId: Long,
        mailUri: String,
        attachment: ComposeAttachmentRepresentation,
        width: Int = 0,
        height: Int = 0
    ): AttachmentDownloadResult {
        // Passes the text after the last slash of the attachment uri plus the full uri string,
        // e.g. a uri ending in /att/7 yields 7; width and height default to 0.
        val uri = composeNetworkExecutor.downloadAttachmentThumbnail(
            accountId,
            mailUri,
            attachment.uri.toString().substringAfterLast("/"),
            attachment.uri.toString(),
            width,
            height
        )
        // A null result and Uri.EMPTY both count as failure.
        if (uri == null || uri == Uri.EMPTY) {
            return AttachmentDownloadResult(false)
        }
        // Success carries a copy of the attachment whose uri is the one returned by the executor.
        return AttachmentDownloadResult(true, attachment.copy(uri = uri))
    }
}
