/*
 * Fills in missing preview text and full plain-text bodies for mails kept on the server, either
 * for a folder or for a list of mail uids. Both entry points ask the repository for candidate
 * mails, drop locally created ones, and hand the rest to a batch routine. That routine streams
 * previews as server-sent events and, every five previews, fetches and stores each mail's body.
 * Mails left over get a final body-only attempt, and PGP mails never fetch text, receiving a fixed
 * placeholder instead.
 */
package com.meltarix.portal.commands.mail.rest

import android.content.Context
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.response.MailUriHelper
import com.meltarix.portal.commands.NetworkCommandHelper
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.ServerSentEventParser
import com.meltarix.portal.network.ServerSentEventParser.Event
import dagger.Reusable
import de.web.mobile.android.mail.R
import java.io.IOException
import javax.inject.Inject
import okhttp3.ResponseBody
import org.apache.commons.io.IOUtils
import org.apache.commons.io.input.BoundedInputStream
import retrofit2.Response
import timber.log.Timber

@Reusable
class TextBodyDownloader @Inject constructor(
    private val context: Context,
    private val mailRepository: MailRepository,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
) {

    /**
     * The communicator is only requested when the filtered list is non-empty, so an empty folder
     * never reaches the account lookup that can throw AccountUnavailableException.
     */
    @Throws(QueueException::class)
    fun download(accountUuid: String, accountId: Long, folder: Folder) {
        Timber.d("Start downloading missing text bodies for folder $folder")

        val previewNotDownloadedMails = removeLocalMails(
            mailRepository.getAllMessagesWithPreviewToDownload(
                accountId,
                folder
            )
        )

        if (previewNotDownloadedMails.isNotEmpty()) {
            downloadAndStoreBodies(
                accountUuid = accountUuid,
                previewNotDownloadedMails = previewNotDownloadedMails
            )
        }

        Timber.d("Finished downloading missing text bodies for folder $folder")
    }

    /**
     * Same flow as the folder variant, but candidates come from the given uids of the account
     * identified by accountUuid.
     */
    @Throws(QueueException::class)
    fun download(accountUuid: String, mailUids: List<String>) {
        Timber.d("Start downloading missing text bodies for mail uids $mailUids")

        val previewNotDownloadedMails = removeLocalMails(
            mailRepository.getAllMessagesWithPreviewToDownload(
                accountUuid = accountUuid,
                mailUids = mailUids
            )
        )

        if (previewNotDownloadedMails.isNotEmpty()) {
            downloadAndStoreBodies(
                accountUuid = accountUuid,
                previewNotDownloadedMails = previewNotDownloadedMails
            )
        }

        Timber.d("Finished downloading missing text bodies for mail uids $mailUids")
    }

    @Throws(QueueException::class)
    private fun downloadAndStoreBodies(
        accountUuid: String,
        previewNotDownloadedMails: List<MailEntity>,
    ) {
        // One communicator serves both the preview stream and every body request of this run.
        val mailCommunicator = getCommunicator(accountUuid)

        val previewsBufferForBatchDownload = mutableMapOf<String, String>()
        // Keyed by getIdentifier, it starts with every candidate, including PGP ones, and loses an
        // entry only after that mail was stored, so whatever remains gets the fallback pass at the
        // end.
        val idToMailMapForBatchDelete = previewNotDownloadedMails
            .associateBy { it.getIdentifier() }
            .toMutableMap()

        // PGP mails are not asked for previews; they stay in the map and are handled by the final
        // loop.
        val mailsToDownloadPreview = previewNotDownloadedMails.filter { !it.pgpType.isPGPType() }

        // Bodies are fetched and stored in batches while previews are still streaming in
        downloadPreviews(
            mailCommunicator,
            mailsToDownloadPreview
        ) { event ->
            previewsBufferForBatchDownload[event.mailIdentifier] = event.preview

            // Runs inside the stream callback, so the stream is paused while a full batch
            // downloads; with BATCH_SIZE 5, the fifth distinct identifier triggers five body
            // fetches. A repeated identifier overwrites its entry instead of growing the buffer,
            // and an unknown one maps to null and counts as not stored.
            if (previewsBufferForBatchDownload.size == BATCH_SIZE) {
                for (mail in previewsBufferForBatchDownload.entries) {
                    val didDownloadAndStore = tryDownloadAndStoreBody(
                        mail = idToMailMapForBatchDelete[mail.key],
                        mailCommunicator = mailCommunicator,
                        downloadedPreview = mail.value
                    )
                    if (didDownloadAndStore) {
                        idToMailMapForBatchDelete.remove(mail.key)
                    }
                }

                previewsBufferForBatchDownload.clear()
            }
        }

        // Flushes the partial last batch, e.g. 12 previews give two batches of 5 in the callback
        // and 2 here.
        if (previewsBufferForBatchDownload.isNotEmpty()) {
            for (mail in previewsBufferForBatchDownload.entries) {
                val didDownloadAndStore = tryDownloadAndStoreBody(
                    mail = idToMailMapForBatchDelete[mail.key],
                    mailCommunicator = mailCommunicator,
                    downloadedPreview = mail.value
                )
                if (didDownloadAndStore) {
                    idToMailMapForBatchDelete.remove(mail.key)
                }
            }
            previewsBufferForBatchDownload.clear()
        }

        // Covers mails without a preview event, PGP mails, and mails whose earlier attempt hit a
        // RequestException, each tried once more with no preview.
        for (mail in idToMailMapForBatchDelete.values) {
            tryDownloadAndStoreBody(
                mail = mail,
                mailCommunicator = mailCommunicator
            )
        }
    }

    /**
     * Takes the last slash-separated segment, e.g. "a/b/123" gives "123"; a uid without a slash is
     * returned whole. It is both the id sent for previews and the key matched against preview
     * events.
     */
    private fun MailEntity.getIdentifier() = remoteMailUid.split("/").last()

    /**
     * Returns true only when the mail is non-null and the store finished; a RequestException is
     * handed to NetworkCommandHelper and reported as false, while an IOException is not caught
     * here and propagates.
     */
    private fun tryDownloadAndStoreBody(
        mail: MailEntity?,
        mailCommunicator: MailCommunicator,
        downloadedPreview: String? = null
    ): Boolean {
        try {
            mail?.let {
                downloadAndStore(
                    mailCommunicator = mailCommunicator,
                    mail = it,
                    downloadedPreview = downloadedPreview
                )
                return true
            }
        } catch (e: RequestException) {
            NetworkCommandHelper.handleRequestException(e)
        }
        return false
    }

    @Throws(RequestException::class, IOException::class)
    private fun downloadAndStore(
        mailCommunicator: MailCommunicator,
        mail: MailEntity,
        downloadedPreview: String?
    ) {
        val isProtectedMail = mail.pgpType.isPGPType()
        val mailId = MailUriHelper.parseMailId(mail.remoteMailUid)
        val fullText = if (isProtectedMail) {
            context.getString(R.string.encrypted_message_preview)
        } else {
            downloadBody(mailCommunicator, mailId)
        }

        val preview = if (isProtectedMail) {
            context.getString(R.string.encrypted_message_preview)
        } else {
            // A null or blank preview first stores the body with an empty preview and state 3. For
            // a null preview that is the only write, but a blank one is non-null after take, so a
            // second write below stores it with state 1. For example "" with body "Hi" writes
            // ("Hi","",3) then ("Hi","",1).
            if (downloadedPreview.isNullOrBlank()) {
                mailRepository.updatePreviewText(mail.id, fullText ?: "", "", 3)
            }
            // Previews are cut to at most 300 characters.
            downloadedPreview?.take(300)
        }

        // When the body fetch returned null, this write is skipped, leaving only any state-3 write
        // above.
        if (preview != null && fullText != null) {
            mailRepository.updatePreviewText(mail.id, fullText, preview, 1)
        }
    }

    @Throws(RequestException::class, IOException::class)
    private fun downloadBody(mailCommunicator: MailCommunicator, mailUid: String): String? {
        val response = mailCommunicator.getFullTextBody(mailUid)
        return if (isResponseOk(response)) {
            val body = response.body()
            val stream = body!!.byteStream()
            IOUtils.toString(BoundedInputStream(stream, TEXT_BODY_SIZE_LIMIT))
        } else {
            null
        }
    }

    /**
     * All identifiers go out in one request. The data lines of each event are joined and decoded
     * as JSON, and only Success events reach onEvent, synchronously on the reading thread. A
     * missing body ends the call silently, and a RequestException becomes a QueueException.
     */
    @Throws(QueueException::class)
    private fun downloadPreviews(
        mailCommunicator: MailCommunicator,
        previewNotDownloadedMails: List<MailEntity>,
        onEvent: (PreviewEventData) -> Unit
    ) {
        try {
            val messageIds = previewNotDownloadedMails.map { it.getIdentifier() }
            val response = mailCommunicator.getPreviews(messageIds)

            response.body()?.byteStream()?.bufferedReader()?.let { stream ->
                ServerSentEventParser {
                    it.joinToString("")
                        .let { string -> PreviewEventData.fromString(string) }
                }.parse(stream) { event ->
                    (event as? Event.Success)?.data?.let {
                        onEvent(it)
                    }
                }
            }
        } catch (e: RequestException) {
            throw QueueException("Error while downloading previews", false, e)
        }
    }

    private fun isResponseOk(response: Response<ResponseBody>): Boolean {
        // Any status other than exactly 200, including other 2xx codes, counts as failure.
        return response.code() == HTTP_OK && response.body() != null
    }

    /**
     * Null is not PGP, and matching is a case-sensitive substring check, so "pgp/MIME" does not
     * match.
     */
    private fun String?.isPGPType() =
        this != null && (this.contains(PGP_INLINE) || this.contains(PGP_MIME))

    @Throws(AccountUnavailableException::class)
    private fun getCommunicator(accountUuid: String) =
        mailCommunicatorProvider.getMailCommunicator(accountUuid)

    private fun removeLocalMails(mails: List<MailEntity>) =
        mails.filterNot { it.remoteMailUid.startsWith(K9_MAIL_PREFIX) }

    companion object {
        const val BATCH_SIZE = 5
        private const val HTTP_OK = 200
        private const val PGP_INLINE = "pgp/inline"
        private const val PGP_MIME = "pgp/mime"
        private const val K9_MAIL_PREFIX = "K9LOCAL:"

        /**
         * 800 * 1024 = 819,200 bytes.
         */
        const val TEXT_BODY_SIZE_LIMIT = 800 * 1024L
    }

    /**
     * Both fields default to empty strings, so a JSON object missing a key still yields a value
     * instead of null.
     */
    private data class PreviewEventData(
        @JsonProperty("mailIdentifier")
        val mailIdentifier: String = "",

        @JsonProperty("preview")
        val preview: String = ""
    ) {
        companion object {
            fun fromString(body: String): PreviewEventData {
                return ObjectMapper().readValue(body, PreviewEventData::class.java)
            }
        }
    }
}
