/*
 * Wraps the per-account draft sync service communicator, fetched from DraftSyncModuleAdapter on
 * each call, and turns each RequestException into a DraftSyncException. Download, upload and
 * replace calls pick the message from the inner exception (IO, login, other), while header fetch
 * and delete use one message for all. The header download sends the ETag kept in
 * DraftSyncPreference and saves the new one on success. Body and preview downloads give null or
 * empty text for non-2xx replies, and the remaining calls return the raw Response for the caller
 * to check.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference
import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfoResponse

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

private const val IO_EXCEPTION = "IO exception"
private const val LOGIN_FAILED = "Login failed"
/**
 * Limit on the length of the preview text.
 */
private const val PREVIEW_TEXT_MAX_LENGTH = 500

class DraftNetworkExecutor(
    private val draftSyncModuleAdapter: DraftSyncModuleAdapter,
    private val draftSyncPreference: DraftSyncPreference
) {

    @Throws(DraftSyncException::class)
    fun downloadDraftsMetaInfo(accountId: Long, numberOfMessages: Int?, conditions: List<String>): MailMetaInfoResponse {

        // This empty response is what callers get when the reply is not successful or has no body.
        var response = MailMetaInfoResponse(0, null, null, false)

        try {
            val communicator = draftSyncModuleAdapter.getDraftSyncServiceCommunicator(accountId)
            // Sending the stored ETag lets the server answer 304 when the drafts list has not
            // changed.
            val metaInfoResponseResponse =
                communicator.getDraftsHeaders(numberOfMessages, conditions, draftSyncPreference.getEtag(accountId))

            val metaInfoResponse = metaInfoResponseResponse.body()

            // Retrofit counts only 2xx as successful, so a 304 neither replaces the stored ETag
            // nor yields a body.
            if (metaInfoResponseResponse.isSuccessful && metaInfoResponse != null) {
                draftSyncPreference.setEtag(accountId, metaInfoResponseResponse.headers().get("ETag"))
                response = metaInfoResponse
            }

            // A 304 always yields the empty response.
            if (metaInfoResponseResponse.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                response = MailMetaInfoResponse(0, null, null, false)
            }

        } catch (ex: RequestException) {
            Timber.e(ex, "Error while downloading drafts")
            // The inner exception sets the message: IOException gives IO_EXCEPTION and
            // LoginException gives LOGIN_FAILED, and the RequestException stays attached as the
            // cause.
            when (ex.innerException) {
                is IOException -> throw DraftSyncException(IO_EXCEPTION, ex)
                is LoginException -> throw DraftSyncException(LOGIN_FAILED, ex)
                else -> throw DraftSyncException("Other exception while synchronizing drafts.", ex)
            }
        }

        return response
    }

    @Throws(DraftSyncException::class)
    fun downloadDraftBody(accountId: Long, mailUid: String): InputStream? {

        val inputStream: InputStream?

        try {
            val communicator = draftSyncModuleAdapter.getDraftSyncServiceCommunicator(accountId)
            // takeIf drops non-2xx replies, so the method returns null instead of throwing. The
            // stream is returned open and is not closed here.
            val response = communicator.getDraftsBody(mailUid).takeIf { it.isSuccessful }

            inputStream = response?.body()?.byteStream()

        } catch (ex: RequestException) {
            Timber.e(ex, "Error while downloading body for draft $mailUid")

            when (ex.innerException) {
                is IOException -> throw DraftSyncException(IO_EXCEPTION, ex)
                is LoginException -> throw DraftSyncException(LOGIN_FAILED, ex)
                else -> throw DraftSyncException("Other exception while synchronizing draft's body.", ex)
            }
        }

        return inputStream
    }

    @Throws(DraftSyncException::class, IOException::class)
    fun downloadDraftPreviewText(accountId: Long, mailUid: String): String {

        try {
            val communicator = draftSyncModuleAdapter.getDraftSyncServiceCommunicator(accountId)
            val response = communicator.getDraftPreviewText(mailUid).takeIf { it.isSuccessful }

            // use closes the stream after reading. A failed reply or missing body yields an empty
            // string, and an IOException from reading is not caught here.
            val text = response?.body()?.byteStream()?.use {
                it.bufferedReader().readText()
            } ?: ""

            // The end index is clamped to the text. For example, "abc" gives min(500, 2) = 2 and
            // range 0..2, so the whole text is kept; empty text gives range 0..-1, which yields
            // "".
            return text.substring(0..Math.min(PREVIEW_TEXT_MAX_LENGTH, text.length - 1))

        } catch (ex: RequestException) {
            Timber.e(ex, "Error while downloading body for draft $mailUid")

            when (ex.innerException) {
                is IOException -> throw DraftSyncException(IO_EXCEPTION, ex)
                is LoginException -> throw DraftSyncException(LOGIN_FAILED, ex)
                else -> throw DraftSyncException("Other exception while synchronizing draft's body.", ex)
            }

        }
    }

    @Throws(DraftSyncException::class)
    fun uploadDraftRevision(
        accountId: Long,
        draftRepresentation: DraftRepresentation,
        attachments: List<AttachmentRepresentation>
    ): Response<ResponseBody> {

        try {
            val communicator = draftSyncModuleAdapter.getDraftSyncServiceCommunicator(accountId)
            val uploadRequestBody = DraftUploadRequestBody(draftRepresentation, attachments)
            // The response is returned unchecked, so HTTP errors reach the caller as a Response,
            // not as an exception.
            return communicator.uploadDraft(uploadRequestBody)
        } catch (ex: RequestException) {
            Timber.e(ex, "Error while uploading a draft")
            when (ex.innerException) {
                is IOException -> throw DraftSyncException(IO_EXCEPTION, ex)
                is LoginException -> throw DraftSyncException(LOGIN_FAILED, ex)
                else -> throw DraftSyncException("Other exception while uploading draft.", ex)
            }
        }
    }

    @Throws(DraftSyncException::class)
    fun replaceDraftRevision(
        accountId: Long,
        draftRepresentation: DraftRepresentation,
        attachments: List<AttachmentRepresentation>
    ): Response<MailMetaInfo> {

        try {
            val communicator = draftSyncModuleAdapter.getDraftSyncServiceCommunicator(accountId)
            val uploadRequestBody = DraftUploadRequestBody(draftRepresentation, attachments)
            // Replacing needs the draft's server uid; a null uid throws a NullPointerException
            // that the RequestException handler does not catch.
            return communicator.replaceDraft(uploadRequestBody, draftRepresentation.uid!!)
        } catch (ex: RequestException) {
            Timber.e(ex, "Error while uploading a draft")
            when (ex.innerException) {
                is IOException -> throw DraftSyncException(IO_EXCEPTION, ex)
                is LoginException -> throw DraftSyncException(LOGIN_FAILED, ex)
                else -> throw DraftSyncException("Other exception while uploading draft.", ex)
            }
        }
    }

    @Throws(DraftSyncException::class)
    fun getDraftHeaders(accountId: Long, mailUid: String): Response<MailMetaInfo> {
        try {
            val communicator = draftSyncModuleAdapter.getDraftSyncServiceCommunicator(accountId)
            return communicator.getDraftHeaders(mailUid)
        } catch (ex: RequestException) {
            Timber.e(ex, "Error while fetching a draft")
            // Unlike the methods above, the inner exception is not sorted here, so the message
            // does not tell IO from login failures.
            throw DraftSyncException("Exception while fetching draft.", ex)
        }
    }

    @Throws(DraftSyncException::class)
    fun deleteDrafts(accountId: Long, mailUids: List<String>, moveToTrash: Boolean): Response<ResponseBody> {
        try {
            val communicator = draftSyncModuleAdapter.getDraftSyncServiceCommunicator(accountId)
            // moveToTrash is passed straight through to the server request.
            return communicator.deleteDrafts(mailUids, moveToTrash)
        } catch (ex: RequestException) {
            Timber.e(ex, "Error while deleting a draft")
            throw DraftSyncException("Exception while deleting draft.", ex)
        }
    }
}
