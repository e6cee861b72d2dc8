package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.data.FoldersResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The mail service calls of the sync, for one account; each call blocks until it is answered.
 */
interface MailSyncNetworkCommunicator {

    @Throws(RequestException::class)
    fun getFolders(foldersEtag: String?): Response<FoldersResponse>

    @Throws(RequestException::class)
    fun getMessagesHeaders(
        mailsUri: String?,
        numberOfMessages: Int?,
        conditions: List<String>,
        eTag: String?
    ): Response<RestMessagesHeadersListResponse>

    @Throws(RequestException::class)
    fun getMessagesIds(mailsUri: String?, condition: String?, maxAmount: Int?): Response<ResponseBody>
}
