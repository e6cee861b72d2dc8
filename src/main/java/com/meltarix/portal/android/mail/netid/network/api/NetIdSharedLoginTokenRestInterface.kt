package com.meltarix.portal.android.mail.netid.network.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The shared login service (base URL from the mobile context): trades the account's access token
 * for the URL that continues the netID flow logged in.
 */
interface NetIdSharedLoginTokenRestInterface {

    @POST(".")
    fun sharedLoginUrl(@Body payload: SharedLoginPayload): Call<SharedLoginUrlResponse>
}
