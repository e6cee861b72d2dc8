/*
 * Streams a draft mail into an OkHttp request body as one JSON object, written through a single
 * Jackson generator as mailHeader, then plaintextBody, then attachments. The to, cc and bcc
 * strings are split by the address parser and re-quoted into string arrays. The body text skips
 * the generator's own escaping. Raw quote marks go through the generator, and the file bytes are
 * copied between them through JsonStringOutputStream on the same sink, so the generator must be
 * flushed before each direct write. Each attachment becomes Base64 data, a URI or a reference,
 * depending on its source type.
 */
package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerationException
import com.fasterxml.jackson.core.JsonGenerator
import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URI
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import org.apache.commons.io.IOUtils
import timber.log.Timber

/**
 * Only URIs with this prefix are opened as local files; createFileURI returns null for anything
 * else.
 */
private const val FILE_SCHEMA = "file:"

private const val ESCAPING_CHARACTER = '\\'

private const val JSON_HEADER = "mailHeader"
private const val JSON_HEADER_FROM = "from"
private const val JSON_HEADER_TO = "to"
private const val JSON_HEADER_CC = "cc"
private const val JSON_HEADER_BCC = "bcc"
private const val JSON_HEADER_SUBJECT = "subject"
private const val JSON_HEADER_DATE = "date"
private const val JSON_HEADER_PRIORITY = "priority"
private const val JSON_HEADER_DISPOSITION_NOTIFICATION_TO = "dispositionNotificationTo"

private const val JSON_TEXT_BODY = "plaintextBody"

private const val JSON_ATTACHMENTS = "attachments"
private const val JSON_ATTACHMENT_CONTENT_TYPE = "contentType"
private const val JSON_ATTACHMENT_FILE_NAME = "filename"
private const val JSON_ATTACHMENT_DATA = "base64data"
private const val JSON_ATTACHMENT_URI = "attachmentURI"
private const val JSON_ATTACHMENT_REF = "attachmentRef"

class DraftUploadRequestBody(private val draftRepresentation: DraftRepresentation,
                             private val draftAttachmentRepresentations: List<AttachmentRepresentation>) : RequestBody() {
    /**
     * These helpers are fetched from the module component at construction, so that component must
     * exist before an instance is built.
     */
    private val addressParser: AddressParser = DraftSyncModule.getDraftSyncComponent().addressParser
    private val atomQuoter: AtomQuoter = DraftSyncModule.getDraftSyncComponent().atomQuoter

    @Suppress("ThrowsCount")
    override fun writeTo(bufferedSink: BufferedSink) {
        // The generator is flushed but never closed, so the sink stays open.
        val generator: JsonGenerator = JsonFactory().createGenerator(bufferedSink.outputStream(), JsonEncoding.UTF8)

        try {
            generator.writeStartObject()
            writeMessageHeader(generator)
            writeMessageBody(generator)
            writeMessageAttachments(generator)
            generator.writeEndObject()
            // Without this flush, buffered output such as the closing brace might never reach the
            // sink.
            generator.flush()
        } catch (originException: JsonGenerationException) {
            // Wrapped so writeTo fails only with IOException. IOExceptions from file reads pass
            // through unchanged.
            throw IOException("JsonGenerationException during writing JSON stream", originException)
        }
    }

    override fun contentType(): MediaType? {
        return "application/vnd.ui.trinity.minimalmailmessage+json".toMediaTypeOrNull()
    }

    private fun writeMessageHeader(generator: JsonGenerator) {
        generator.writeFieldName(JSON_HEADER)

        generator.writeStartObject()

        // The from string is written unparsed. It is reused below as the disposition-notification
        // recipient.
        val fromValue: String? = draftRepresentation.from
        generator.writeStringField(JSON_HEADER_FROM, fromValue)

        val toValue: String? = draftRepresentation.to
        val addressesTo: Array<Address>? = addressParser.parseUnencoded(toValue).toTypedArray()

        val ccValue: String? = draftRepresentation.cc
        val addressesCc: Array<Address>? = addressParser.parseUnencoded(ccValue).toTypedArray()

        val bccValue: String? = draftRepresentation.bcc
        val addressesBcc: Array<Address>? = addressParser.parseUnencoded(bccValue).toTypedArray()

        generator.writeFieldName(JSON_HEADER_TO)
        writeAddressArray(generator, addressesTo)

        generator.writeFieldName(JSON_HEADER_CC)
        writeAddressArray(generator, addressesCc)

        generator.writeFieldName(JSON_HEADER_BCC)
        writeAddressArray(generator, addressesBcc)

        generator.writeStringField(JSON_HEADER_SUBJECT, draftRepresentation.subject)
        val dateValue = draftRepresentation.date
        // A missing date falls back to the current epoch milliseconds, so the field is always
        // present.
        generator.writeNumberField(JSON_HEADER_DATE, dateValue?.time ?: System.currentTimeMillis())
        // Sent as a JSON string, so priority 3 becomes "3" and not a number.
        generator.writeStringField(JSON_HEADER_PRIORITY, draftRepresentation.priority.priorityInt.toString())

        // The field is left out entirely unless a receipt is requested.
        if (draftRepresentation.dispositionNotificationRequested) {
            val addressesDispositionTo: Array<Address>? = addressParser.parseUnencoded(fromValue).toTypedArray()
            generator.writeFieldName(JSON_HEADER_DISPOSITION_NOTIFICATION_TO)
            writeAddressArray(generator, addressesDispositionTo)
        }

        generator.writeEndObject()
    }

    private fun writeMessageBody(generator: JsonGenerator) {
        generator.writeFieldName(JSON_TEXT_BODY)

        // A null or non-file body URI gives an empty body string.
        val fileUri: URI? = createFileURI(draftRepresentation.bodyUri)
        // This is the generator's own target stream, so direct writes here must follow a generator
        // flush to keep the output in order.
        val outStream: OutputStream = generator.outputTarget as OutputStream
        val jsonStringOutputStream = JsonStringOutputStream(outStream)

        // A file: URI whose file does not exist also falls back to the empty body.
        if (fileUri != null && File(fileUri).exists()) {
            FileInputStream(File(fileUri)).use { fileInputStream ->
                prepareJsonGenerator(generator)
                // Quotes, backslashes and \r, \n, \t, \b and \f are escaped. Bytes of multibyte
                // UTF-8 characters pass through unchanged.
                IOUtils.copy(fileInputStream, jsonStringOutputStream)
                jsonStringOutputStream.flush()
                generator.writeRaw("\"")
            }
        } else {
            // An empty string is still written as "", so plaintextBody always has a value.
            writeStringValueForBody(generator, jsonStringOutputStream, "")
        }
    }

    private fun createFileURI(uriString: String?): URI? {
        if (uriString != null && uriString.isNotEmpty() && uriString.startsWith(FILE_SCHEMA)) {
            return URI.create(uriString)
        }

        return null
    }

    /**
     * Handles an in-memory string the same way as the file branch of writeMessageBody: a raw
     * quote, then the escaped UTF-8 bytes, then a raw closing quote.
     */
    private fun writeStringValueForBody(generator: JsonGenerator, outStream: JsonStringOutputStream, body: String) {
        prepareJsonGenerator(generator)
        val binaryValue = body.toByteArray(Charsets.UTF_8)
        outStream.write(binaryValue)
        outStream.flush()
        generator.writeRaw("\"")
    }

    private fun prepareJsonGenerator(generator: JsonGenerator?) {
        // The empty raw value marks plaintextBody's value as written in the generator's state, so
        // the next field still gets its comma, while emitting no characters.
        generator?.writeRawValue("")
        generator?.writeRaw("\"")
        // The flush pushes the opening quote to the sink before bytes are written to it directly.
        generator?.flush()
    }

    private fun writeMessageAttachments(generator: JsonGenerator) {
        // An empty list still writes "attachments": [].
        generator.writeArrayFieldStart(JSON_ATTACHMENTS)

        for (attachment: AttachmentRepresentation in draftAttachmentRepresentations) {
            writeMessageAttachment(generator, attachment)
        }

        generator.writeEndArray()
    }

    private fun writeMessageAttachment(generator: JsonGenerator?, attachment: AttachmentRepresentation) {
        generator?.writeStartObject()

        generator?.writeStringField(JSON_ATTACHMENT_CONTENT_TYPE, attachment.contentType)
        generator?.writeStringField(JSON_ATTACHMENT_FILE_NAME, attachment.name)

        // The source type picks the extra field. With a null type, only contentType and filename
        // are written.
        when (attachment.draftSourceType) {
            DraftAttachmentSourceType.LOCAL_FILESYSTEM -> {
                val fileUri: URI? = createFileURI(attachment.attachmentUri)

                // A missing or non-file URI leaves base64data out.
                if (fileUri != null) {
                    generator?.writeFieldName(JSON_ATTACHMENT_DATA)
                    // If the file is gone, opening it throws FileNotFoundException, which
                    // propagates out of writeTo as an IOException.
                    FileInputStream(File(fileUri)).use {
                        // A length of -1 tells Jackson to read the stream to its end and encode it
                        // with the default Base64 variant.
                        fi -> generator?.writeBinary(fi, -1)
                    }
                }
            }
            DraftAttachmentSourceType.SMART_DRIVE -> {
                attachment.attachmentUri?.let { generator?.writeStringField(JSON_ATTACHMENT_URI, it) }
            }
            DraftAttachmentSourceType.FORWARDED -> {
                attachment.attachmentUri?.let {
                    // Removes every "Mail/" and then every "../", so "../Mail/INBOX/42" becomes
                    // "../INBOX/42" and then "INBOX/42".
                    generator?.writeStringField(JSON_ATTACHMENT_REF, it.replace("Mail/", "").replace("../", ""))
                }
            }
            // Only logged. The object is still closed below, so the JSON stays well formed.
            null -> Timber.w("Draft source type is null")
        }

        generator?.writeEndObject()
    }

    private fun writeAddressArray(generator: JsonGenerator?, addresses: Array<Address>?) {
        generator?.writeStartArray()

        // A null array still writes an empty JSON array.
        addresses?.forEach { address ->
            val toAddressString: String = generateQuotedAddressString(address)
            generator?.writeString(toAddressString)
        }

        generator?.writeEndArray()
    }

    private fun generateQuotedAddressString(address: Address): String {
        val personal: String? = address.personal

        return if (personal != null) {
            "${atomQuoter.quoteAtoms(personal)} <${address.address}>"
        } else address.address ?: ""
    }
}
