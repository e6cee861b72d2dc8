/*
 * Runs one CoCos lookup synchronously and reports it to a CocosCallback. executeCocosRequest picks
 * the draft or normal endpoint and blocks on the call. parseResponse then checks the status and
 * body, and serializeResponse maps the text to DOCUMENT. Any CocosException or IOException raised
 * on that path goes to onError instead of onSuccess.
 */
package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.cocos.configurationtypes.ConfigurationType
import com.meltarix.portal.android.cocos.model.CocosRestResponse
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.cocos.model.context.LookupPayload
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Internal class that executes the HTTP request.
 */
@Suppress("TooManyFunctions")
class CocosBackend<DOCUMENT : Any>(
    private val backendInterface: CocosRestInterface,
    private val configType: ConfigurationType,
    private val bundleId: String,
    private val useDraftCocos: Boolean,
    private val callback: CocosCallback<DOCUMENT>,
    private val cocosType: CocosType
) {

    /**
     * Unknown JSON fields are ignored, and unknown enum constants fall back to the enum's declared
     * default, so payloads with extra content still parse.
     */
    private val mapper = ObjectMapper()
        .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
        .registerKotlinModule()

    private fun parseResponse(response: Response<ResponseBody>): DOCUMENT {
        // Only exactly 200 counts as success. A 204 or any other code, even another 2xx, ends in a
        // CocosException that names the status.
        if (response.code() == 200) {
            val bodyToString = response.body()?.string()
            if (bodyToString != null) {
                return serializeResponse(bodyToString)
            }
            throw CocosException("The CoCos request failed, BODY is null")
        } else {
            throw CocosException("The CoCos request failed, HTTP status: ${response.code()}")
        }
    }

    private fun serializeResponse(bodyToString: String): DOCUMENT {
        // cocosType.javaType supplies the full CocosRestResponse<T> type, because the erased
        // DOCUMENT parameter cannot tell Jackson what to build.
        val response = mapper.readValue<CocosRestResponse<DOCUMENT>>(bodyToString, cocosType.javaType)
        if (response.mergeStatus != "SUCCESS") {
            throw CocosException("The CoCos request failed, merge status not SUCCESS")
        } else {
            // Only the first lookup payload is used. An empty list or a null document there both
            // yield the invalid-response error.
            val cocosResponse = response.lookupPayload.firstOrNull()
            return cocosResponse?.document ?: throw CocosException("The CoCos request failed, invalid response")
        }
    }

    internal fun executeCocosRequest(cocosContext: CocosContext) {
        try {
            val call = if (useDraftCocos) {
                backendInterface.executeCocosRequestDraft(configType.getTypeValue(), bundleId, cocosContext)
            } else {
                backendInterface.executeCocosRequest(configType.getTypeValue(), bundleId, cocosContext)
            }
            // execute() blocks the calling thread. Jackson parse errors are IOExceptions, so they
            // reach onError wrapped in a CocosException, while other runtime exceptions propagate
            // to the caller.
            callback.onSuccess(parseResponse(call.execute()))
        } catch (cocosException: CocosException) {
            callback.onError(cocosException)
        } catch (ioe: IOException) {
            callback.onError(CocosException("Request to cocos failed", ioe))
        }
    }
}
