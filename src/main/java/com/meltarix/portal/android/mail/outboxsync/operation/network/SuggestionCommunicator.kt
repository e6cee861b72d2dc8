package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.meltarix.portal.android.lib.RequestException
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The address suggestion calls of the mail service for one account: recipients of a sent mail
 * are added as suggestions, and the compose screen asks for suggestions matching what is typed.
 */
interface SuggestionCommunicator {

    @Throws(RequestException::class)
    fun addSuggestion(requestBody: SuggestionRequestBody): Response<ResponseBody>

    @Throws(RequestException::class)
    fun getSuggestion(searchString: String): Response<ResponseBody>
}
