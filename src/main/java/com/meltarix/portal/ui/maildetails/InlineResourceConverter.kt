package com.meltarix.portal.ui.maildetails

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.providers.AttachmentProvider

/**
 * Points the inline images of a mail body ("cid:" references to attachments of the mail) at the
 * app's attachment provider, so the web view can show them.
 */
class InlineResourceConverter(
    private val context: Context,
    private val preferences: Preferences
) {

    /**
     * attachmentIdForContentId gives the attachment row of a content id, or null when the mail
     * has none; such references stay as they are.
     */
    fun convert(html: String, accountId: Long, attachmentIdForContentId: (String) -> Long?): String {
        val account = preferences.getAccount(accountId) ?: return html
        return CID_REFERENCE.replace(html) { match ->
            val attachmentId = attachmentIdForContentId(match.groupValues[2])
            if (attachmentId == null) {
                match.value
            } else {
                match.groupValues[1] + AttachmentProvider.getAttachmentUri(account, attachmentId) + match.groupValues[3]
            }
        }
    }

    private companion object {
        val CID_REFERENCE = Regex("([\"'])cid:([^\"']+)([\"'])", RegexOption.IGNORE_CASE)
    }
}
