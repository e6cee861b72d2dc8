/*
 * Streams one outgoing mail to the server as a JSON object with header, optional PGP type, body
 * and attachments. writeTo drives those sections in a fixed order through a Jackson generator on
 * the sink. The body file is copied straight into the generator's output stream through
 * JsonStringOutputStream, so it is never held in memory as a string. Local attachment files are
 * base64-encoded by the generator. Missing files surface as the body or attachment not-found
 * exceptions.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerationException
import com.fasterxml.jackson.core.JsonGenerator
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.net.URI

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

import org.apache.commons.io.IOUtils

class MailSubmissionRequestBody internal constructor(
        private val outboxMail: MailSubmissionMail,
        private val attachmentRepresentations: List<MailSubmissionAttachment>
) : RequestBody() {

    override fun contentType(): MediaType? = "application/vnd.ui.trinity.minimalmailmessage+json".toMediaTypeOrNull()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // The generator writes to the sink's stream. writeMessageBody later writes to that same
        // stream directly, bypassing the generator.
        val generator = JsonFactory().createGenerator(sink.outputStream(), JsonEncoding.UTF8)
        try {
            generator.writeStartObject()
            writeMessageHeader(generator)
            writePgpType(generator)
            // Missing body and missing attachment files are reported as distinct exception types.
            // They are not JsonGenerationException, so they pass through the outer catch.
            try {
                writeMessageBody(generator)
            } catch (e: FileNotFoundException) {
                throw MailSubmissionBodyNotFoundException(e)
            }

            try {
                writeMessageAttachments(generator)
            } catch (e: FileNotFoundException) {
                throw MailSubmissionAttachmentNotFoundException(e)
            }

            generator.writeEndObject()
            generator.flush()
        } catch (e: JsonGenerationException) {
            // JsonGenerationException is rewrapped as a plain IOException with the cause kept.
            throw IOException("JsonGenerationException during writing JSON stream", e)
        }
    }

    @Throws(IOException::class, JsonGenerationException::class)
    private fun writeMessageHeader(generator: JsonGenerator) {
        generator.writeFieldName(JSON_HEADER)
        generator.writeStartObject()
        generator.writeStringField(JSON_HEADER_FROM, outboxMail.from)

        generator.writeFieldName(JSON_HEADER_TO)
        writeAddressArray(generator, outboxMail.toAddressArray)

        generator.writeFieldName(JSON_HEADER_CC)
        writeAddressArray(generator, outboxMail.ccAddressArray)

        generator.writeFieldName(JSON_HEADER_BCC)
        writeAddressArray(generator, outboxMail.bccAddressArray)

        // Subject may be null. Priority is sent as a string, e.g. 3 becomes "3", while the date
        // stays numeric.
        generator.writeStringField(JSON_HEADER_SUBJECT, outboxMail.subject)

        generator.writeNumberField(JSON_HEADER_DATE, outboxMail.creationDate)

        generator.writeStringField(JSON_HEADER_PRIORITY, outboxMail.priorityInt.toString())

        // dispositionNotificationTo appears only when a receipt is requested, and it then lists
        // fromAddressArray rather than from.
        if (outboxMail.dispositionNotificationRequested) {
            generator.writeFieldName(JSON_HEADER_DISPOSITION_NOTIFICATION_TO)
            writeAddressArray(generator, outboxMail.fromAddressArray)
        }
        generator.writeEndObject()
    }

    @Throws(IOException::class, JsonGenerationException::class)
    private fun writePgpType(generator: JsonGenerator) {
        val pgpType = outboxMail.pgpType
        // Example: pgpType "pgp/mime" adds "pgpType":{"value":"pgp/mime"}. Any other value omits
        // the field.
        if (isPgpMail(pgpType)) {
            generator.writeFieldName("pgpType")
            generator.writeStartObject()
            generator.writeStringField("value", pgpType)
            generator.writeEndObject()
        }
    }

    @Throws(JsonGenerationException::class, IOException::class, FileNotFoundException::class)
    private fun writeMessageBody(generator: JsonGenerator) {
        if (outboxMail.isHtml) {
            generator.writeFieldName(JSON_HTML_BODY)
        } else {
            generator.writeFieldName(JSON_TEXT_BODY)
        }
        val source = createFileURI(outboxMail.bodyUriString)
        // Wraps the generator's own output stream so raw body bytes go to the same place as the
        // JSON, escaped.
        val escapingStream = JsonStringOutputStream(generator.outputTarget as OutputStream)
        // A non-file URI yields an empty body string rather than an error.
        if (source == null) {
            writeStringValueForBody(generator, escapingStream, "")
        } else {
            // Opening the file may throw FileNotFoundException, which writeTo maps to
            // MailSubmissionBodyNotFoundException. The stream is closed by use.
            FileInputStream(File(source)).use { inputStream ->
                prepareJsonGenerator(generator)
                IOUtils.copy(inputStream, escapingStream)
                escapingStream.flush()

                // Closes the string opened in prepareJsonGenerator. It is written raw, so the
                // generator still treats the value as complete.
                generator.writeRaw("\"")
            }
        }
    }

    private fun isPgpMail(pgpType: String?): Boolean {
        // This is a substring match: any value containing "pgp/inline" or "pgp/mime" counts.
        return (pgpType != null && (pgpType.contains(PGP_TYPE_INLINE) || pgpType.contains(PGP_TYPE_MIME)))
    }

    private fun createFileURI(uriString: String?): URI? {
        // Only strings beginning with "file:" become URIs. Null, empty or other schemes give null.
        return if (!uriString.isNullOrEmpty() && uriString.startsWith(FILE_SCHEMA)) {
            URI.create(uriString)
        } else {
            null
        }
    }

    /**
     * Uses the same framing as the file branch but takes the body from a string. An empty body
     * yields just a pair of quotes.
     */
    private fun writeStringValueForBody(generator: JsonGenerator, outStream: JsonStringOutputStream, body: String) {
        prepareJsonGenerator(generator)

        val bytes = body.toByteArray(Charsets.UTF_8)
        outStream.write(bytes)
        outStream.flush()

        generator.writeRaw("\"")
    }

    /**
     * writeRawValue("") lets the generator emit the separator and record a value for the pending
     * field name, and then the opening quote is written raw. The flush is required: bytes written
     * afterwards go straight to the output target, and anything still in the generator buffer
     * would otherwise appear after them.
     */
    private fun prepareJsonGenerator(generator: JsonGenerator) {
        generator.writeRawValue("")
        generator.writeRaw("\"")
        generator.flush()
    }

    @Throws(IOException::class, JsonGenerationException::class)
    private fun writeMessageAttachments(generator: JsonGenerator) {
        // The attachments array is always written, and it is empty when there are no attachments.
        generator.writeArrayFieldStart(JSON_ATTACHMENTS)
        for (attachmentRepresentation in this.attachmentRepresentations) {
            writeMessageAttachment(generator, attachmentRepresentation)
        }

        generator.writeEndArray()
    }

    @Throws(IOException::class, JsonGenerationException::class, FileNotFoundException::class)
    private fun writeMessageAttachment(generator: JsonGenerator, attachment: MailSubmissionAttachment) {
        generator.writeStartObject()
        generator.writeStringField(JSON_ATTACHMENT_CONTENT_TYPE, attachment.contentType)
        generator.writeStringField(JSON_ATTACHMENT_FILE_NAME, attachment.filename)
        // contentType and filename are always written. The reference field depends on the source
        // type: a SMART_DRIVE ref goes under attachmentURI, and a FORWARDED ref goes under
        // attachmentRef.
        when (attachment.attachmentSourceType) {
            OutboxAttachmentSourceType.SMART_DRIVE -> {
                attachment.attachmentRef?.let {
                    generator.writeStringField(JSON_ATTACHMENT_URI, it)
                }
            }
            OutboxAttachmentSourceType.FORWARDED -> {
                attachment.attachmentRef?.let {
                    generator.writeStringField(JSON_ATTACHMENT_REF, it)
                }
            }
            OutboxAttachmentSourceType.LOCAL_FILESYSTEM -> {
                // If the reference is not a file URI, base64data is left out.
                createFileURI(attachment.attachmentRef)?.let {
                    generator.writeFieldName(JSON_ATTACHMENT_DATA)
                    FileInputStream(File(it)).use {
                        // Length -1 makes Jackson read the stream to its end and base64-encode it.
                        // A missing file raises FileNotFoundException, which writeTo maps to
                        // MailSubmissionAttachmentNotFoundException.
                        generator.writeBinary(it, -1)
                    }
                }
            }
            else -> {
                // nothing to write for other source types
            }
        }
        generator.writeEndObject()
    }

    @Throws(IOException::class, JsonGenerationException::class)
    private fun writeAddressArray(generator: JsonGenerator, addresses: Array<String>) {
        // An empty array is written as [], so to, cc and bcc are always present.
        generator.writeStartArray()
        for (address in addresses) {
            generator.writeString(address)
        }
        generator.writeEndArray()
    }
}

/**
 * Public PGP markers matched by isPgpMail.
 */
const val PGP_TYPE_INLINE = "pgp/inline"
const val PGP_TYPE_MIME = "pgp/mime"

private const val JSON_HEADER = "mailHeader"
private const val JSON_HEADER_FROM = "from"
private const val JSON_HEADER_TO = "to"
private const val JSON_HEADER_CC = "cc"
private const val JSON_HEADER_BCC = "bcc"
private const val JSON_HEADER_SUBJECT = "subject"
private const val JSON_HEADER_DATE = "date"
private const val JSON_HEADER_PRIORITY = "priority"
private const val JSON_HEADER_DISPOSITION_NOTIFICATION_TO = "dispositionNotificationTo"

private const val JSON_HTML_BODY = "htmlBody"
private const val JSON_TEXT_BODY = "plaintextBody"

private const val JSON_ATTACHMENTS = "attachments"
private const val JSON_ATTACHMENT_CONTENT_TYPE = "contentType"
private const val JSON_ATTACHMENT_URI = "attachmentURI"
private const val JSON_ATTACHMENT_REF = "attachmentRef"
private const val JSON_ATTACHMENT_FILE_NAME = "filename"
private const val JSON_ATTACHMENT_DATA = "base64data"

private const val FILE_SCHEMA = "file:"

private const val ESCAPING_CHARACTER = '\\'
