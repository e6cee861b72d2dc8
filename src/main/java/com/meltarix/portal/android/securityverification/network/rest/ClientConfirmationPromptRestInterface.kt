package com.meltarix.portal.android.securityverification.network.rest

import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The prompt service (base URL from the mobile context): the pending confirmation processes of the
 * account of the token.
 */
interface ClientConfirmationPromptRestInterface {

    @GET(".")
    fun getConfirmationProcesses(
        @Header("Authorization") authToken: String
    ): Call<List<UnverifiedLoginObligationBody>>
}
