/*
 * Declares the call that sends a built request body with optional forwarded and replied-to mail
 * ids and returns the raw response.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.meltarix.portal.android.lib.RequestException

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Submits the email to the backend.
 */
interface MailSubmissionCommunicator {

    @Throws(RequestException::class, IOException::class)
    fun submitMail(requestBody: MailSubmissionRequestBody, forwardedMailId: String?, replayedMailId: String?)
            : Response<ResponseBody>
}
