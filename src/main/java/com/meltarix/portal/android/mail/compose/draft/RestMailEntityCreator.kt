/*
 * Turns a composed mail into an outbox representation. On the main path, the body is built as HTML
 * with clickable links when the mail is unencrypted or quotes another mail, and otherwise kept as
 * plain text. That body is saved through the body persister, and the returned URI goes to the
 * converter with the HTML flag. The PGP path takes a body that was already saved and always marks
 * it as non-HTML.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.helper.HtmlMailBuilder
import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import java.net.URI

class RestMailEntityCreator(
    private val bodyPersister: MailBodyPersister,
    private val webUrlPattern: WebUrlPattern,
    private val outboxRepresentationConverter: OutboxRepresentationConverter
) {
    fun createOutboxRepresentation(
        composeMailRepresentation: ComposeMailRepresentation,
        quotedMail: QuotedMail? = null
    ): OutboxMailRepresentation {
        val text = composeMailRepresentation.composeMailBody
        // A quoted mail forces HTML even when the mail is encrypted, since the quote is merged by
        // HtmlMailBuilder. An encrypted mail without a quote gives false, and its text is used
        // unchanged.
        val isHtml = !composeMailRepresentation.isEncrypted || quotedMail != null
        val body = if (isHtml) {
            HtmlMailBuilder(webUrlPattern)
                .setText(text)
                .setQuotedMail(quotedMail)
                .shouldLinkify(true)
                .build()
        } else {
            text
        }
        val accountId = composeMailRepresentation.composeMailData.accountId
        // The body is written first so that the converter receives a URI to it rather than the
        // text itself.
        val bodyUri = bodyPersister.saveBody(accountId, body)
        return outboxRepresentationConverter.convertToOutboxRepresentation(
            composeMailRepresentation,
            bodyUri,
            isHtml,
            quotedMail
        )
    }

    fun createPgpOutboxRepresentation(
        composeMailRepresentation: ComposeMailRepresentation,
        bodyUri: URI,
        quotedMail: QuotedMail?
    ): OutboxMailRepresentation {
        // The PGP body is always flagged as non-HTML, whether or not a quoted mail is given.
        return outboxRepresentationConverter.convertToOutboxRepresentation(
            composeMailRepresentation,
            bodyUri,
            false,
            quotedMail
        )
    }
}
