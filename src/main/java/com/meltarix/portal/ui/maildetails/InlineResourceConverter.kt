package com.meltarix.portal.ui.maildetails

import android.content.Context
import android.util.Base64
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.providers.AttachmentProvider
import com.meltarix.portal.ui.attachment.Attachment

/**
 * Points the inline images of a mail body ("cid:" references to attachments of the mail) at the
 * app's attachment provider, so the web view can show them; each URI ends in the attachment's
 * content id (URL-safe Base64), which the gallery opens it by.
 */
class InlineResourceConverter(
    private val context: Context,
    private val preferences: Preferences
) {

    /**
     * attachmentForContentId gives the attachment of a content id, or null when the mail has
     * none; such references stay as they are.
     */
    fun convert(html: String, accountId: Long, attachmentForContentId: (String) -> Attachment?): String {
        val account = preferences.getAccount(accountId) ?: return html
        return CID_REFERENCE.replace(html) { match ->
            val attachment = attachmentForContentId(match.groupValues[2])
            if (attachment == null) {
                match.value
            } else {
                val encodedContentId = Base64.encodeToString(attachment.contentId.orEmpty().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
                val uri = AttachmentProvider.getAttachmentUri(account, attachment.id).buildUpon().appendPath(encodedContentId).build()
                match.groupValues[1] + uri + match.groupValues[3]
            }
        }
    }

    private companion object {
        val CID_REFERENCE = Regex("([\"'])cid:([^\"']+)([\"'])", RegexOption.IGNORE_CASE)
    }
}
