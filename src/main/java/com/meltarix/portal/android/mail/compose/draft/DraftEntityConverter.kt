/*
 * Turns a stored draft MailEntity into the ComposeMailRepresentation that the compose screen
 * edits, taking the body from a file URI or from the inline text. Recipients, subject, account id
 * and draft id are asserted non-null, so a draft missing any of them throws NullPointerException.
 * Failures while reading the body file propagate as IOException.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import dagger.Reusable
import java.io.File
import java.io.IOException
import java.net.URI

@Reusable
class DraftEntityConverter {

    @Throws(IOException::class)
    fun convertToComposeMailRepresentation(
        mailEntity: MailEntity,
        fromIdentity: ComposeIdentity
    ): ComposeMailRepresentation {
        val to = mailEntity.to!!
        val cc = mailEntity.cc!!
        val bcc = mailEntity.bcc!!
        val subject = mailEntity.subject!!
        // A missing priority falls back to 3 before the enum lookup.
        val priority: ComposeMailPriority =
            ComposeMailPriority.fromInt(mailEntity.priority ?: 3)
        val requestDispositionNotification = mailEntity.dispositionNotificationExpected
        val messageBody: String = loadDraftMailBodyText(mailEntity)
        val accountId = mailEntity.accountId!!
        val draftMailId = mailEntity.id!!
        val draftMailUid = mailEntity.remoteMailUid
        // Only the account id, draft id and remote uid come from the entity. The two other ids are
        // 0L, and isEncrypted is always false below.
        val composeMailData =
            ComposeMailData(0L, accountId, 0L, draftMailId, draftMailUid)
        return ComposeMailRepresentation(
            fromIdentity = fromIdentity,
            toAddresses = to,
            carbonCopyAddresses = cc,
            blindCarbonCopyAddresses = bcc,
            subject = subject,
            isEncrypted = false,
            priorityCompose = priority,
            readReceiptEnabled = requestDispositionNotification,
            composeMailBody = messageBody,
            composeMailData = composeMailData
        )
    }

    @Throws(IOException::class)
    private fun loadDraftMailBodyText(mail: MailEntity): String {
        // A non-empty bodyUri takes precedence over textBody. When there is neither, the body is
        // an empty string.
        return if (mail.hasBodyUri()) {
            mail.readBodyUri()
        } else {
            mail.textBody ?: ""
        }
    }

    private fun MailEntity.hasBodyUri() = !this.bodyUri.isNullOrEmpty()

    @Throws(IOException::class)
    private fun MailEntity.readBodyUri(): String {
        // The stored string must be an absolute file-scheme URI, because File(URI) throws
        // IllegalArgumentException for any other form. The whole file is then read as UTF-8.
        val uri = URI.create(this.bodyUri!!)
        return File(uri).readText()
    }
}
