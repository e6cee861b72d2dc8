/*
 * Sends an outbox mail to the server and either returns normally or throws a classified
 * MailSentException. submitMail turns the addresses and attachments into a
 * MailSubmissionRequestBody and checks the HTTP status. It then reads the server-sent event
 * stream, where only the first event decides the result, through
 * OutboxNetworkExecutorFirstEventHandler, parseStatus and handleNegativeStatus. Failures are
 * sorted into permanent and non-permanent exception types. After a successful send, the To
 * recipients are posted to the suggestion service and a success tracking call is made. A failure
 * caught and classified here gets a failure tracking call before it is rethrown.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.helper.Address
import com.meltarix.portal.android.mail.outboxsync.helper.AddressParser
import com.meltarix.portal.android.mail.outboxsync.helper.AtomQuoter
import com.meltarix.portal.android.mail.outboxsync.operation.exception.MailSentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentServerSideEventException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentServerSideEventException
import com.meltarix.portal.android.mail.outboxsync.tracking.MAIL_SEND_FAILURE
import com.meltarix.portal.android.mail.outboxsync.tracking.MAIL_SEND_SUCCESS
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.helper.AttachmentTrackerHelper
import com.meltarix.portal.network.ServerSentEventParser
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URI
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import okhttp3.internal.closeQuietly
import timber.log.Timber

private const val CONNECTION_TYPE_LABEL = "connectiontype="
private const val CONTENT_ATTACHMENT_LABEL = "content_attachment=1"
private const val CONTENT_MAIL_PRIORITY_LABEL = "content_mailpriority="
private const val CONTENT_READ_CONFIRMATION_LABEL = "content_readconfirmation=1"
private const val ERROR_TYPE_LABEL = "errtype="

private const val SERVER_SENT_EVENT = "event:"
private const val SERVER_SENT_EVENT_ERROR = "error"
private const val SERVER_SENT_EVENT_SUCCESS = "success"

/**
 * Wraps URI.create, so malformed input throws IllegalArgumentException instead of returning null.
 */
fun String.toURI(): URI = URI.create(this)

class OutboxNetworkExecutor(
    private val outboxSyncModuleAdapter: OutboxSyncModuleAdapter,
    private val tracker: Tracker,
    private val addressParser: AddressParser,
    private val atomQuoter: AtomQuoter,
    private val networkStateTrackingHelper: NetworkStateTrackingHelper
) {
    // A null header is parsed as an empty string, and each parsed address is re-rendered by
    // generateQuotedAddressString.
    private fun createAddressArray(addressString: String?): Array<String> =
        addressParser.parseUnencoded(addressString.orEmpty()).map { address ->
            generateQuotedAddressString(address)
        }.toTypedArray()

    // Returns normally only when the server answers 200 with a body and the event stream reports
    // no failure. Classified failures are tracked once and rethrown after the stream is closed.
    // Network IOExceptions are thrown at once as NO_NETWORK, without a failure tracking call.
    @Throws(MailSentException::class)
    fun submitMail(outboxMail: OutboxMail, attachments: List<OutboxAttachment>) {
        // Holds the failure chosen by the catch branches, so the tracking call and the rethrow
        // happen once, after finally has closed the stream.
        var mailSentException: MailSentException? = null
        var inputStream: InputStream? = null
        try {
            val communicator =
                outboxSyncModuleAdapter.getOutboxSyncServiceCommunicator(outboxMail.accountId)
            // Runs inside the try, so a failing SMART_DRIVE lookup or a malformed attachment URI
            // is classified by the catch branches below.
            val filteredAndProcessedAttachments = updateAndValidateAttachments(
                outboxMail.accountId,
                attachments
            )
            val mailSubmissionMail = with(outboxMail) {
                MailSubmissionMail(
                    from = from,
                    fromAddressArray = createAddressArray(from),
                    toAddressArray = createAddressArray(to),
                    ccAddressArray = createAddressArray(cc),
                    bccAddressArray = createAddressArray(bcc),
                    subject = subject,
                    creationDate = creationDate.time,
                    priorityInt = priority.priorityInt,
                    dispositionNotificationRequested = dispositionNotificationRequested,
                    pgpType = pgpType,
                    isHtml = isHtml,
                    bodyUriString = bodyUri
                )
            }

            val submitMailResponse = communicator.submitMail(
                requestBody = MailSubmissionRequestBody(
                    outboxMail = mailSubmissionMail,
                    attachmentRepresentations = filteredAndProcessedAttachments
                ),
                forwardedMailId = outboxMail.forwardedQuotedMailId,
                replayedMailId = outboxMail.replayedQuotedMailId
            )

            val statusCode = submitMailResponse.code()
            val responseBody = submitMailResponse.body()
            // Responses that are not 200, or that have no body, never reach the event stream. For
            // example, 404 gives the permanent exception, while 503 or 204 give the non-permanent
            // one, both with status UNKNOWN.
            if (statusCode != 200 || responseBody == null) {
                val status = ResponseStatus(statusCode, "UNKNOWN")
                if (isUnrecoverableClientError(statusCode)) {
                    throw PermanentServerSideEventException(status)
                } else {
                    throw NonPermanentServerSideEventException(status)
                }
            }

            // Kept in inputStream so that finally can close it however the parsing ends.
            val stream = responseBody.byteStream()
            inputStream = stream
            // Throws when the first event reports a failure, so the suggestion and success
            // tracking steps below run only after a successful send.
            handleServerSentEvent(
                outboxMail.accountId,
                stream.bufferedReader(Charset.forName("UTF-8")),
                statusCode
            )

            // Recipients are split on commas without trimming, so "a@x, b@y" sends "a@x" and "
            // b@y". A null To field sends nothing.
            addSuggestion(outboxMail.accountId, outboxMail.to?.split(",") ?: emptyList())

            tracker.callTracker(
                outboxMail.accountId,
                MAIL_SEND_SUCCESS,
                getPixelLabels(outboxMail, attachments)
            )
        } catch (exception: RequestException) {
            Timber.e(exception, "RequestException while sending a mail")
            // The wrapped cause decides the class, and the branches are tried in order, so
            // FileNotFoundException is matched before the general IOException. A login failure
            // becomes non-permanent NO_AUTH. Any other IOException is thrown straight out as
            // NO_NETWORK.
            when (exception.innerException) {
                is FileNotFoundException -> mailSentException = PermanentFailureException("UNKNOWN", exception.innerException)
                is MailSubmissionAttachmentNotFoundException -> mailSentException = PermanentFailureException("ATTACHMENT_NOT_FOUND", exception.innerException)
                is MailSubmissionBodyNotFoundException -> mailSentException = PermanentFailureException("UNKNOWN", exception.innerException)
                is IOException -> throw NonPermanentFailureException("NO_NETWORK", exception.innerException)
                is LoginException -> mailSentException = NonPermanentFailureException("NO_AUTH", exception.innerException)
                else -> mailSentException = PermanentFailureException("UNKNOWN", exception.innerException)
            }
        } catch (exception: FileNotFoundException) {
            // FileNotFoundException extends IOException, so this branch must stay ahead of the
            // IOException one to keep a missing file a permanent failure.
            Timber.e(exception, "FileNotFoundException while sending a mail")
            mailSentException = PermanentFailureException("UNKNOWN", exception)
        } catch (exception: IOException) {
            Timber.e(exception, "IOException while sending a mail")
            // Thrown directly, so it skips the failure tracking call below.
            throw NonPermanentFailureException("NO_NETWORK", exception)
        } catch (exception: MailSentException) {
            Timber.e(exception, "MailSentException while sending a mail")
            // Failures that are already classified, such as the PermanentFailureException from
            // parseStatus, are kept unchanged.
            mailSentException = exception
        } catch (exception: Exception) {
            Timber.e(exception, "Error while sending a mail")
            // Any other Exception becomes a permanent UNKNOWN failure. This includes the
            // IllegalArgumentException that toURI throws for a malformed attachment URI.
            mailSentException = PermanentFailureException("UNKNOWN", exception)
        } finally {
            // inputStream is set only once a 200 response body exists, so failures before that
            // point leave nothing to close.
            inputStream?.closeQuietly()
        }

        if (mailSentException != null) {
            tracker.callTracker(
                outboxMail.accountId,
                MAIL_SEND_FAILURE,
                getPixelLabels(outboxMail, attachments, mailSentException)
            )
            throw mailSentException
        }
    }

    // Best-effort: any Exception is logged at warn level and swallowed, so a suggestion problem
    // does not turn a sent mail into a failure.
    private fun addSuggestion(accountId: Long, emailList: List<String>) {
        try {
            if (emailList.isNotEmpty()) {
                val suggestionRequestBody = SuggestionRequestBody(ceps = emailList)
                val addSuggestionResponse = outboxSyncModuleAdapter.getSuggestionCommunicator(accountId)
                    .addSuggestion(suggestionRequestBody)

                if (addSuggestionResponse.isSuccessful()) {
                    Timber.d("Suggestions ${emailList.joinToString(",")} added successfully")
                } else {
                    Timber.d("Suggestions ${emailList.joinToString(",")} failed to be added")
                }
            }
        } catch (exception: RequestException) {
            Timber.w("RequestException during addSuggestions : ${exception.localizedMessage}")
        } catch (exception: IOException) {
            Timber.w("IOException during addSuggestions : ${exception.localizedMessage}")
        } catch (exception: Exception) {
            Timber.w("Exception during addSuggestions : ${exception.localizedMessage}")
        }
    }

    // Renders the quoted personal name followed by the address in angle brackets when a personal
    // name exists. Otherwise it returns the bare address, or an empty string if that is null too.
    private fun generateQuotedAddressString(address: Address): String =
        address.personal?.let { person ->
            "${atomQuoter.quoteAtoms(person)} <${address.address}>"
        } ?: address.address.orEmpty()

    // Builds the '&'-joined tracking label string in a fixed order: attachment flag and size
    // cluster, read confirmation, priority, the error type if there is one, and connection type.
    // For example, a failed mail without attachments or read confirmation gives
    // content_mailpriority=<priority>&errtype=<type>-<status>&connectiontype=<label>.
    private fun getPixelLabels(
        outboxMail: OutboxMail,
        attachments: List<OutboxAttachment>,
        mailSentException: MailSentException? = null
    ): String {
        val pixelLabels = mutableListOf<String>()

        if (attachments.isNotEmpty()) {
            pixelLabels.add("content_attachment=1")
            // Null sizes count as zero, so sizes of 1000, null and 500 sum to 1500 before
            // clustering. This is the unfiltered list passed to submitMail.
            val aggregatedAttachmentSizeInBytes = attachments.fold(0L) { acc, attachment ->
                acc + (attachment.size ?: 0L)
            }
            pixelLabels.add(
                AttachmentTrackerHelper.clusterAttachmentSize(
                    aggregatedAttachmentSizeInBytes
                )
            )
        }

        if (outboxMail.dispositionNotificationRequested) {
            pixelLabels.add("content_readconfirmation=1")
        }

        // Lowercased with the default locale, so the label text follows the device locale.
        val priorityLabel = outboxMail.priority.toString()
            .lowercase(Locale.getDefault())
        pixelLabels.add("content_mailpriority=$priorityLabel")

        if (mailSentException != null) {
            val mailSentErrorType = mailSentException.errorType
            val enhancedStatus = mailSentException.enhancedStatusMessage
            pixelLabels.add("errtype=$mailSentErrorType-$enhancedStatus")
        }

        val connectionType = networkStateTrackingHelper.getNetworkConnectionLabel()
        pixelLabels.add("connectiontype=$connectionType")

        return pixelLabels.joinToString(separator = "&")
    }

    // Keeps only attachments that have a URI, a content type and a name, which is why the !! below
    // cannot fail. Each kept attachment is mapped to a MailSubmissionAttachment whose URI depends
    // on the source type.
    private fun updateAndValidateAttachments(
        accountId: Long,
        smartDriveAttachments: List<OutboxAttachment>
    ): List<MailSubmissionAttachment> =

        smartDriveAttachments.filter { smartDriveAttachment ->
            smartDriveAttachment.attachmentUri != null &&
                smartDriveAttachment.contentType != null &&
                smartDriveAttachment.name != null
        }.map { smartDriveAttachment ->
            when (smartDriveAttachment.attachmentSourceType) {
                // Local files pass their stored URI through unchanged.
                OutboxAttachmentSourceType.LOCAL_FILESYSTEM -> MailSubmissionAttachment(
                    smartDriveAttachment.contentType!!,
                    smartDriveAttachment.name!!,
                    smartDriveAttachment.attachmentUri!!,
                    smartDriveAttachment.attachmentSourceType
                )

                // The stored URI's host and path are joined into a resource id and exchanged for a
                // download URI through the adapter. For example, host abc and path /def give the
                // resource id abc/def.
                OutboxAttachmentSourceType.SMART_DRIVE -> MailSubmissionAttachment(
                    smartDriveAttachment.contentType!!,
                    smartDriveAttachment.name!!,
                    smartDriveAttachment.attachmentUri?.let { uri ->
                        uri.toURI()?.let { validUri ->
                            outboxSyncModuleAdapter
                                .requestSmartDriveAttachmentDownloadUri(
                                    accountId = accountId,
                                    resourceId = validUri.host + validUri.path
                                )
                        }
                    },
                    smartDriveAttachment.attachmentSourceType
                )

                OutboxAttachmentSourceType.FORWARDED -> {
                    val uri = smartDriveAttachment.attachmentUri?.toURI()
                    // A URI with a host becomes host plus path. Without a host, "../Mail/123"
                    // becomes "../123" after the first replace and "123" after the second.
                    val uriUnwrapped: String? = if (uri?.host != null) {
                        uri.host + uri.path
                    } else {
                        // Without a host, strip "Mail/" and "../" from the path
                        uri?.path?.replace("Mail/", "")?.replace("../", "")
                    }

                    MailSubmissionAttachment(
                        smartDriveAttachment.contentType!!,
                        smartDriveAttachment.name!!,
                        uriUnwrapped,
                        smartDriveAttachment.attachmentSourceType
                    )
                }
            }
        }

    // Seeds the status as (statusCode, ""), which is (200, "") because submitMail calls this only
    // after a 200. The AtomicReferences act as boxes that the handler writes during parse and this
    // method reads afterwards. A stream with no events, or with a Success first, leaves the seed
    // unchanged and returns normally.
    @Throws(NonPermanentServerSideEventException::class, PermanentServerSideEventException::class)
    private fun handleServerSentEvent(
        accountId: Long,
        bufferedReader: BufferedReader,
        statusCode: Int
    ) {
        val parser = ServerSentEventParser(OutboxNetworkExecutorDataLinesIdentityMapper)
        val enhancedStatus = AtomicReference<ResponseStatus?>(ResponseStatus(statusCode, ""))
        val isEvent = AtomicReference<Boolean?>(false)
        parser.parse(
            bufferedReader,
            OutboxNetworkExecutorFirstEventHandler(
                isEvent,
                enhancedStatus,
                this
            )
        )
        return handleNegativeStatus(enhancedStatus.get()!!, accountId)
    }

    // Reads the code from the first data line and the reason from the second, both trimmed. For
    // example, [" 550 ", "QUOTA_EXCEEDED"] gives (550, "QUOTA_EXCEEDED"). Fewer than two lines
    // give (-1, ""), which handleNegativeStatus treats as permanent, and a non-integer code throws
    // PermanentFailureException. It is internal so that the event handler can call it.
    @Suppress("MagicNumber")
    internal fun parseStatus(dataLines: List<String>): ResponseStatus {
        if (dataLines.size < 2) {
            return ResponseStatus(-1, "")
        }

        val reason = dataLines[1].trim()
        val code = try {
            dataLines[0].trim().toInt()
        } catch (exception: NumberFormatException) {
            throw PermanentFailureException("UNKNOWN", exception)
        }

        return ResponseStatus(code, reason)
    }

    // Only (200, "") counts as success. Any other code, or any non-empty reason, throws the
    // non-permanent exception when isNonPermanentFailureException accepts the reason and the
    // permanent one otherwise. For example, (200, "MAILCL_ERR") still throws, as non-permanent.
    private fun handleNegativeStatus(enhancedStatus: ResponseStatus, accountId: Long) {
        Timber.d("handleNegativeStatus enhancedStatus: $enhancedStatus")
        val enhancedStatusString = enhancedStatus.status
        if (enhancedStatus.code == 200 && enhancedStatusString.isEmpty()) {
            return
        }

        if (
            isNonPermanentFailureException(enhancedStatusString, accountId)
        ) {
            throw NonPermanentServerSideEventException(enhancedStatus)
        }
        throw PermanentServerSideEventException(enhancedStatus)
    }

    // && binds tighter than ||, so MAILCL_ERR and MSG_SEND_PROC are always non-permanent.
    // QUOTA_EXCEEDED and MAIL_SIZE_LIMIT_EXCEEDED are non-permanent only after a recent upsell,
    // and the adapter is queried only for those two.
    private fun isNonPermanentFailureException(
        enhancedStatusString: String,
        accountId: Long
    ): Boolean = enhancedStatusString == "MAILCL_ERR" ||
        enhancedStatusString == "MSG_SEND_PROC" ||
        enhancedStatusString == "QUOTA_EXCEEDED" &&
        accountRecentlyUpselled(accountId) ||
        enhancedStatusString == "MAIL_SIZE_LIMIT_EXCEEDED" &&
        accountRecentlyUpselled(accountId)

    private fun accountRecentlyUpselled(
        accountId: Long
    ) = outboxSyncModuleAdapter.hasAccountRecentlyUpselled(accountId)

    // True for 400 through 499; every other code leads to the non-permanent exception in
    // submitMail.
    private fun isUnrecoverableClientError(statusCode: Int) = statusCode >= HttpURLConnection.HTTP_BAD_REQUEST &&
        statusCode < HttpURLConnection.HTTP_INTERNAL_ERROR
}
