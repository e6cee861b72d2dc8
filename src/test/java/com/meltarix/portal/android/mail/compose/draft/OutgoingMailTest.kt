package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.helper.InsertionHelper
import com.meltarix.portal.android.mail.compose.helper.TimeProvider
import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionAttachment
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionMail
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionRequestBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Base64

/**
 * Building the outgoing mail: the HTML body (escaped, linkified, the user's text before a quote),
 * the sender and recipients, and the JSON the submission sends with an attachment.
 */
@RunWith(RobolectricTestRunner::class)
class OutgoingMailTest {

    private val context = RuntimeEnvironment.getApplication()
    private val timeProvider = TimeProvider()
    private val creator = RestMailEntityCreator(
        MailBodyPersister(context, timeProvider),
        WebUrlPattern(),
        OutboxRepresentationConverter(AddressParser(Rfc822TokenizerWrapper(), AtomQuoter()), timeProvider)
    )

    private fun mail(body: String, encrypted: Boolean = false) = ComposeMailRepresentation(
        fromIdentity = ComposeIdentity(address = "me@example.org", name = "Doe, John", accountId = 4),
        toAddresses = "ann@example.org, bob@example.org",
        carbonCopyAddresses = "cy@example.org",
        blindCarbonCopyAddresses = "",
        subject = "Plans",
        isEncrypted = encrypted,
        priorityCompose = ComposeMailPriority.HIGH,
        readReceiptEnabled = true,
        composeMailBody = body,
        composeMailData = ComposeMailData(accountId = 4)
    )

    private fun bodyOf(uri: String) = File(java.net.URI(uri)).readText()

    @Test
    fun replyPutsTheEscapedLinkedTextBeforeTheQuote() {
        val quote = InsertionHelper.findInsertionPoints("<html><body><p>old text</p></body></html>")
        val quoted = QuotedMail(7, "remote-7", quote, QuotedMailAction.ANSWERED)

        val outbox = creator.createOutboxRepresentation(mail("See <www.example.org>\nbye"), quoted)

        val body = bodyOf(outbox.bodyUri)
        assertTrue(outbox.isHtmlContent)
        assertTrue(body, body.startsWith("<html><body><div class=\"mail_android_message\""))
        assertTrue(body, body.contains("See &lt;<a href=\"http://www.example.org\">www.example.org</a>&gt;<br/>bye"))
        assertTrue(body, body.indexOf("bye") < body.indexOf("<p>old text</p>"))
        assertEquals("remote-7", outbox.replayedQuotedMailId)
        assertNull(outbox.forwardedQuotedMailId)
        assertEquals("\"Doe, John\" <me@example.org>", outbox.from)
        assertEquals("ann@example.org, bob@example.org", outbox.to)
    }

    @Test
    fun encryptedMailWithoutQuoteStaysPlainText() {
        val outbox = creator.createOutboxRepresentation(mail("a < b"), null)
        assertEquals("<html><body>a &lt; b</body></html>", bodyOf(outbox.bodyUri))

        val encrypted = creator.createOutboxRepresentation(mail("a < b", encrypted = true), null)
        assertFalse(encrypted.isHtmlContent)
        assertEquals("a < b", bodyOf(encrypted.bodyUri))
        assertEquals("pgp/mime", encrypted.pgpContentType)
    }

    @Test
    fun submissionJsonCarriesRecipientsHtmlBodyAndAttachment() {
        val dir = File(context.filesDir, "out").apply { mkdirs() }
        val body = File(dir, "body.html").apply { writeText("<b>\"hi\"</b>") }
        val attachment = File(dir, "a.txt").apply { writeText("abc") }
        val attachments = listOf(
            MailSubmissionAttachment("text/plain", "a.txt", attachment.toURI().toString(), OutboxAttachmentSourceType.LOCAL_FILESYSTEM),
            MailSubmissionAttachment("image/png", "b.png", "Mail/9/Attachment/2", OutboxAttachmentSourceType.FORWARDED)
        )

        val json = submissionJson(body, attachments)

        val header = json.getJSONObject("mailHeader")
        assertEquals("\"Doe, Jane\" <jane@example.org>", header.getJSONArray("to").getString(0))
        assertEquals(0, header.getJSONArray("cc").length())
        assertEquals("x@example.org", header.getJSONArray("bcc").getString(0))
        assertEquals("1", header.getString("priority"))
        assertEquals("me@example.org", header.getJSONArray("dispositionNotificationTo").getString(0))
        assertEquals("<b>\"hi\"</b>", json.getString("htmlBody"))
        assertFalse(json.has("plaintextBody") || json.has("pgpType"))
        val sent = json.getJSONArray("attachments")
        assertEquals("abc", String(Base64.getDecoder().decode(sent.getJSONObject(0).getString("base64data"))))
        assertEquals("Mail/9/Attachment/2", sent.getJSONObject(1).getString("attachmentRef"))
    }

    @Test
    fun submissionJsonStaysWellFormedWithAnAttachmentNotCopiedYet() {
        val dir = File(context.filesDir, "out").apply { mkdirs() }
        val body = File(dir, "body.html").apply { writeText("hi") }
        val attachment = File(dir, "a.txt").apply { writeText("abc") }
        val attachments = listOf(
            MailSubmissionAttachment("text/plain", "picked.txt", "content://picked.files/picked.txt", OutboxAttachmentSourceType.LOCAL_FILESYSTEM),
            MailSubmissionAttachment("text/plain", "a.txt", attachment.toURI().toString(), OutboxAttachmentSourceType.LOCAL_FILESYSTEM)
        )

        val sent = submissionJson(body, attachments).getJSONArray("attachments")

        assertFalse(sent.getJSONObject(0).has("base64data"))
        assertEquals("abc", String(Base64.getDecoder().decode(sent.getJSONObject(1).getString("base64data"))))
    }

    /** The JSON a submission of an html mail with [body] and [attachments] sends. */
    private fun submissionJson(body: File, attachments: List<MailSubmissionAttachment>): JSONObject {
        val mail = MailSubmissionMail(
            from = "me@example.org", fromAddressArray = arrayOf("me@example.org"),
            toAddressArray = arrayOf("\"Doe, Jane\" <jane@example.org>"), ccAddressArray = emptyArray(),
            bccAddressArray = arrayOf("x@example.org"), subject = "Hi", creationDate = 5, priorityInt = 1,
            dispositionNotificationRequested = true, pgpType = "", isHtml = true,
            bodyUriString = body.toURI().toString()
        )
        val buffer = Buffer()
        MailSubmissionRequestBody(mail, attachments).writeTo(buffer)
        return JSONObject(buffer.readUtf8())
    }
}
