package com.meltarix.portal.android.securityverification.network.rest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The answers service (base URL from the mobile context).
 */
interface UserAnswersRestInterface {

    @POST(".")
    fun securityVerificationAnswers(
        @Header("Authorization") authToken: String,
        @Body payload: SecurityVerificationAnswersPayload
    ): Call<Any>
}
