package com.meltarix.portal.android.cocos

import com.meltarix.portal.android.cocos.model.context.CocosContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Looks up the documents of a bundle for the given context (published or draft versions).
 */
interface CocosRestInterface {

    @POST("{configType}/{bundleId}")
    fun executeCocosRequest(
        @Path("configType") configType: String,
        @Path("bundleId") bundleId: String,
        @Body cocosContext: CocosContext
    ): Call<ResponseBody>

    @POST("{configType}/{bundleId}/draft")
    fun executeCocosRequestDraft(
        @Path("configType") configType: String,
        @Path("bundleId") bundleId: String,
        @Body cocosContext: CocosContext
    ): Call<ResponseBody>
}
