/*
 * Makes a provider-authorised Uri for an attachment through the application's
 * TokenBasedAttachmentProvider. Attachments whose local path uses the file scheme get a
 * local-attachment Uri keyed by their row id. All others get one built from their account and
 * attachmentId.
 */
package com.meltarix.portal.ui.attachment

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.providers.TokenBasedAttachmentProvider

class TokenizedAttachmentUriCreator(
    val context: Context,
    application: MailApplication,
    val preferences: Preferences
) {
    private val tokenBasedAttachmentProvider: TokenBasedAttachmentProvider =
        application.attachmentProvider

    fun provideTokenizedUri(attachment: Attachment): Uri {
        // The account is looked up every time, though only the remote branch uses it.
        val account = preferences.getAccount(attachment.accountId)
        val attachmentLocalPathUri = attachment.attachmentLocalPathUri
        // TextUtils.equals handles a null scheme, so a missing path or a path with no scheme takes
        // the remote branch.
        return if (attachmentLocalPathUri != null &&
            TextUtils.equals(attachmentLocalPathUri.scheme, ContentResolver.SCHEME_FILE)
        ) {
            tokenBasedAttachmentProvider.createAuthorizedUriForLocalAttachment(
                context,
                Uri.parse(attachment.id.toString())
            )
        } else {
            tokenBasedAttachmentProvider.createAuthorizedUriForAttachment(
                context,
                account,
                attachment.attachmentId
            )
        }
    }
}
