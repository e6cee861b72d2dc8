/*
 * Declares one Retrofit GET that fills the path with the entry point, sends each SKU as a repeated
 * sellableSkus query parameter and the locale as Accept-Language, and parses the JSON into
 * TemplateDTO.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.TemplateDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Because the result is wrapped in Response, an error status returns with a null body instead of
 * throwing.
 */
interface IAPFacadeService {

    /**
     *  @param entryPoint represents name of IAP ENTRY/CHANNEL
     *  @param sellableSkus is a list of sellable Skus
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("v2/platforms/android/campaigns/{entry-point}/")
    suspend fun getTemplate(@Path("entry-point") entryPoint: String,
                            @Query("sellableSkus") sellableSkus: List<String>,
                            @Header("Accept-Language") localeCode: String
    ): Response<TemplateDTO>
}
