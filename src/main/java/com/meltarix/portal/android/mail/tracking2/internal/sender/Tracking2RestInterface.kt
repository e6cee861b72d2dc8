/*
 * Retrofit declaration of the batch upload: it POSTs one event batch as the body, with a transfer
 * timestamp header and an optional Authorization header.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender

import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import java.math.BigDecimal

interface Tracking2RestInterface {
    @POST("/events")
    fun sendEvents(
        @Body mailBody: AppEventBatchRepresentationV1,
        @Header("X-UI-TRANSFERTIMESTAMP") transferTimestamp: BigDecimal,
        @Header("Authorization") accessToken: String? = null,
        @Header("Content-Type") contentType: String = "application/vnd.AppEventBatch-v1+json"
    ): Call<ResponseBody>
}
