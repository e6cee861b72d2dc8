package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfoResponse
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The draft calls of the mail service for one account, handed out by the host through
 * DraftSyncModuleAdapter. Network and login failures surface as RequestException; HTTP errors
 * come back as an unsuccessful Response.
 */
interface DraftSyncServiceCommunicator {

    @Throws(RequestException::class)
    fun getDraftsBody(mailUid: String): Response<ResponseBody>

    @Throws(RequestException::class)
    fun getDraftPreviewText(mailUid: String): Response<ResponseBody>

    @Throws(RequestException::class)
    fun getDraftHeaders(mailUid: String): Response<MailMetaInfo>

    @Throws(RequestException::class)
    fun uploadDraft(draftUploadRequestBody: DraftUploadRequestBody): Response<ResponseBody>

    @Throws(RequestException::class)
    fun replaceDraft(draftUploadRequestBody: DraftUploadRequestBody, mailUid: String): Response<MailMetaInfo>

    @Throws(RequestException::class)
    fun getDraftsHeaders(numberOfMessages: Int?, conditions: List<String?>, eTag: String?): Response<MailMetaInfoResponse>

    @Throws(RequestException::class)
    fun deleteDrafts(mailUris: List<String>, moveToTrash: Boolean): Response<ResponseBody>
}
