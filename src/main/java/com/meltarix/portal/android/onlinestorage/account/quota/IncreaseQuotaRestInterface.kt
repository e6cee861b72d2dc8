package com.meltarix.portal.android.onlinestorage.account.quota

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Asks the storage backend to raise the account's cloud quota (the free upgrade offered in the
 * app). The full URI comes from the account's PACs on every call.
 */
interface IncreaseQuotaRestInterface {

    @POST
    fun increaseQuota(
        @Url increaseQuotaUri: String,
        @Header("Authorization") authHeader: String
    ): Call<ResponseBody>
}
