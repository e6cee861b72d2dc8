package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.helper.InlineAttachmentDownloader
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.attachment.Attachment

/**
 * Downloads the inline attachments of a mail that are not on the device yet, blocking, and returns
 * those downloaded.
 */
class DownloadInlineAttachmentsCommand(
    private val mailId: Long,
    private val inlineAttachmentDownloader: InlineAttachmentDownloader
) : Command<List<Attachment>> {

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doCommand(): List<Attachment> =
        inlineAttachmentDownloader.downloadInlineAttachments(mailId).toList().blockingGet()
}
